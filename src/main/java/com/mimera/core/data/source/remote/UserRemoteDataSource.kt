/*
 * Implements the user data source on top of two remote backends: an SSO DataSource for profile,
 * contact, password, address and push-token changes, and a UserApi for app-level info, messages,
 * password checks and UniCard authorization. Each SSO call is a suspend call wrapped in an Rx
 * Single by singleFromSuspend. Its Result is unwrapped by transformToData, which throws the
 * carried error instead of returning data. Results holding a User are then mapped to UserInfo by
 * toUserInfo. The UserApi methods hand back the service's Rx types directly, or convert them with
 * toObservable.
 */
package com.mimera.core.data.source.remote

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.entities.User
import cl.reign.smu.sso.data.getData
import cl.reign.smu.sso.data.getError
import cl.reign.smu.sso.data.isSuccess
import cl.reign.smu.sso.datasource.DataSource

import com.mimera.core.data.entity.Address
import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.data.entity.Message
import com.mimera.core.data.entity.SetNameInfoRequest
import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.entity.SubscribeNotificationRequest
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.entity.UniCardValidation
import com.mimera.core.data.entity.UpdateNotificationsRequest
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.entity.VerifyPasswordRequest
import com.mimera.core.data.entity.ViewLogicState
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.extensions.singleFromSuspend
import com.mimera.core.network.UserApi
import com.mimera.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.io.File

class UserRemoteDataSource(private val userService: UserApi, private val userSso: DataSource) :
    UserDataSource {

    /**
     * Reads the profile from SSO and maps it to UserInfo. toObservable turns the Single into a
     * stream that emits that one item and then completes.
     */
    override fun getUserInfo(): Observable<UserInfo> {
        return singleFromSuspend { userSso.getInfo().toUserInfo() }.toObservable()
    }

    override fun getAppUserInfo(): Observable<UserInfo> =
        userService.getAppUserInfo().toObservable()

    /**
     * Goes to the app backend rather than SSO, so the two sources of UserInfo can differ in
     * content.
     */
    override fun setUserInfo(setUserInfoRequest: SetUserInfoRequest): Single<UserInfo> =
        userService.setUserInfo(setUserInfoRequest)

    override fun setNameInfo(setNameInfoRequest: SetNameInfoRequest): Single<UserInfo> =
        singleFromSuspend {
            userSso.updateNamesInfo(
                setNameInfoRequest.name,
                setNameInfoRequest.familyName,
                setNameInfoRequest.nickname,
                setNameInfoRequest.useNicknameInApp).toUserInfo()
        }

    /**
     * The request's email must be non-null, because !! throws NullPointerException otherwise. A
     * successful Result of Unit yields Unit, and a failed one surfaces its error.
     */
    override fun updateEmailConfirmation(setUserInfoRequest: SetUserInfoRequest): Single<Unit> =
        singleFromSuspend { userSso.updateEmail(setUserInfoRequest.email!!).transformToData() }

    /**
     * Same rule as the email update: phone must be set on the request.
     */
    override fun setUserPhone(setUserInfoRequest: SetUserInfoRequest): Single<Unit> =
        singleFromSuspend { userSso.updatePhone(setUserInfoRequest.phone!!).transformToData() }

    override fun verifyPhone(code: String): Single<UserInfo> =
        singleFromSuspend { userSso.updatePhoneVerify(code).toUserInfo() }

    override fun verifyEmail(code: String): Single<UserInfo> =
        singleFromSuspend { userSso.updateEmailVerify(code).toUserInfo() }

    override fun requestNewCodeEmail(): Single<Unit> =
        singleFromSuspend { userSso.updateEmailResendCode().transformToData() }

    /**
     * newPassword is nullable in the signature but required here. Passing null throws
     * NullPointerException before the SSO call.
     */
    override fun changePassword(oldPassword: String, newPassword: String?): Single<UserInfo> =
        singleFromSuspend { userSso.updatePassword(oldPassword, newPassword!!).toUserInfo() }

    override fun updateAvatar(image: File): Single<Unit> =
        singleFromSuspend { userSso.updateAvatar(image).transformToData() }

    /**
     * The captcha is forwarded separately from the request body and may be null.
     */
    override fun verifyPassword(password: String, captcha: String?): Single<UserInfo> =
        userService.verifyPassword(VerifyPasswordRequest(password), captcha)

    override fun subscribeNotifications(userId: String, channelId: String, appKey: String): Single<UserInfo> =
        userService.subscribeNotifications(
            SubscribeNotificationRequest(userId, channelId, appKey)
        )

    override fun getNotifications(forceRefresh: Boolean): Observable<List<Message>> =
        userService.getMessages().toObservable()

    override fun updateNotifications(notifications: List<String>): Single<String> =
        userService.updateMessages(UpdateNotificationsRequest(notifications))

    override fun getUniCardAuthorization(): Single<UniCardAuthorization> =
        userService.getUniCardAuthorization()

    override fun validateAuthorization(
        authorizeId: String,
        uniCardValidation: UniCardValidation
    ): Single<Unit> =
        userService.validateAuthorization(authorizeId, uniCardValidation)

    override fun requestNewCodePhone(): Single<Unit> =
        singleFromSuspend { userSso.updatePhoneResendCode().transformToData() }

    /**
     * Updates only the given name. The family name, nickname and nickname flag are sent as null.
     */
    override fun updateName(name: String): Single<UserInfo> =
        singleFromSuspend { userSso.updateNamesInfo(name, null, null, null).toUserInfo() }


    /**
     * placeId is required. The formatted address is optional and is read from placeDetail only
     * when both are present.
     */
    override fun createAddress(info: AddressInfo): Single<Unit> =
        singleFromSuspend { userSso.createAddress(info.placeId!!, info.apartment, info.placeDetail?.formatted).transformToData() }

    /**
     * Only the address id is required. placeId and apartment pass through even when null.
     */
    override fun editAddress(info: AddressInfo): Single<Unit> =
        singleFromSuspend { userSso.updateAddress(info.id!!, info.placeId, info.apartment)
            .transformToData() }

    override fun saveNotifications(notifications: List<Message>) {
    }

    override fun saveUserInfo(userInfo: UserInfo, isAppInfo: Boolean) {
    }

    /**
     * Always succeeds with an Optional wrapping null.
     */
    override fun getViewLogicStates(): Single<Optional<ViewLogicState>> {
        return Single.just(Optional(null))
    }

    override fun linkFirebaseToken(token: String): Single<UserInfo> {
        return singleFromSuspend { userSso.linkFirebaseToken(token).toUserInfo() }
    }

    override fun unlinkFirebaseToken(): Single<UserInfo> {
        return singleFromSuspend { userSso.unlinkFirebaseToken().toUserInfo() }
    }


    /**
     * Unwraps the Result first, so a failed call throws before any mapping happens. A null name,
     * phone or safeRut becomes "". Fields with no SSO counterpart are filled with "", 0 or null.
     * Only the first address feeds the single Address slot, while every address is mapped into the
     * addresses list. For example, a user with two addresses gets the first one's formattedAddress
     * as address, and both entries in addresses.
     */
    private fun Result<User>.toUserInfo() : UserInfo {
        val user: User = this.transformToData()
        return UserInfo(
            user.username,
            user.avatar,
            user.name ?: "",
            user.familyName,
            user.nickname,
            user.useNicknameInApp,
            user.email,
            user.emailIsVerified,
            user.phone ?: "",
            user.phoneIsVerified,
            "",
            0,
            null,
            user.safeRut ?: "",
            user.addresses.firstOrNull()?.placeDetail?.formattedAddress?.let {
                Address(
                    it
                )
            },
            user.registrationType,
            0,
            null,
            null,
            null,
            null,
            addresses = user.addresses.map { AddressInfo(it.placeId, it.apartment, it.placeDetail?.formattedAddress?.let { dir -> Address(dir) }, it.id) },
            socialNetworkInfo = user.socialNetworkInfo
        )
    }

    /**
     * Converts the callback-style Result into a plain value, so callers inside singleFromSuspend
     * only see data or a thrown error. With T as Unit, success simply returns Unit.
     */
    private fun <T> Result<T>.transformToData() : T {
        if (!isSuccess()) {
            throw getError()
        }
        return getData()
    }
}

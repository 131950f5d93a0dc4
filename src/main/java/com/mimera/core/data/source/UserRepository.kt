/*
 * Combines a remote and a local user source behind the same interface. Most calls go straight to
 * the remote source. getUserInfo, getAppUserInfo, setUserInfo and verifyEmail save each returned
 * UserInfo locally inside map before passing it on, so the cache updates only while someone
 * subscribes. Notifications read the cache first and then the remote source. View-logic state
 * reads the local source and blocks on the remote app user info when the local data is missing.
 */
package com.mimera.core.data.source

import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.data.entity.Message
import com.mimera.core.data.entity.SetNameInfoRequest
import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.entity.UniCardValidation
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.entity.ViewLogicState
import com.mimera.core.extensions.doBefore
import com.mimera.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.io.File

/**
 * The constructor takes remote before local, the reverse of TermsOfServiceRepository.
 */
class UserRepository(private val remote: UserDataSource,
                         private val local: UserDataSource) : UserDataSource {

        /**
         * Each record is saved with isAppInfo false on the thread map runs on; an exception thrown
         * by the save becomes an error on this stream.
         */
        override fun getUserInfo(): Observable<UserInfo> = remote.getUserInfo()
                .map {
                    saveUserInfo(it, false)
                    it
                }

        override fun getAppUserInfo(): Observable<UserInfo> = remote.getAppUserInfo()
                .map {
                    saveUserInfo(it, true)
                    it
                }

        override fun saveUserInfo(userInfo: UserInfo, isAppInfo: Boolean) = local.saveUserInfo(userInfo, isAppInfo)

        override fun setUserInfo(setUserInfoRequest: SetUserInfoRequest) = remote.setUserInfo(setUserInfoRequest).map {
                saveUserInfo(it, false)
                it
        }

        /**
         * Unlike setUserInfo, the returned record is not saved locally here.
         */
        override fun setNameInfo(setNameInfoRequest: SetNameInfoRequest): Single<UserInfo> = remote.setNameInfo(setNameInfoRequest)

        override fun updateEmailConfirmation(setUserInfoRequest: SetUserInfoRequest) = remote.updateEmailConfirmation(setUserInfoRequest)

        override fun setUserPhone(setUserInfoRequest: SetUserInfoRequest) = remote.setUserPhone(setUserInfoRequest)

        /**
         * Unlike verifyEmail, the returned record is not saved locally.
         */
        override fun verifyPhone(code: String) = remote.verifyPhone(code)

        override fun verifyEmail(code: String) = remote.verifyEmail(code).map {
                saveUserInfo(it, false)
                it
        }

        override fun linkFirebaseToken(token: String) = remote.linkFirebaseToken(token)

        override fun unlinkFirebaseToken() = remote.unlinkFirebaseToken()

        override fun requestNewCodeEmail() = remote.requestNewCodeEmail()

        override fun changePassword(oldPassword: String, newPassword: String?) = remote.changePassword(oldPassword, newPassword)

        override fun updateAvatar(image: File) = remote.updateAvatar(image)

        override fun verifyPassword(password: String, captcha: String?) = remote.verifyPassword(password, captcha)

        override fun subscribeNotifications(userId: String,
                                            channelId: String,
                                            appKey: String): Single<UserInfo> = remote.subscribeNotifications(userId, channelId, appKey)

        /**
         * After remote success, local.updateNotifications is called with the same list, and the
         * remote string is emitted unchanged.
         */
        override fun updateNotifications(notifications: List<String>) = remote.updateNotifications(notifications).map {
                local.updateNotifications(notifications)
                it
        }

        /**
         * The cached list passes only if it is non-empty and forceRefresh is false. concatWith
         * subscribes to the remote source only after the local stream completes. For example, with
         * 3 cached messages and forceRefresh false, the subscriber gets those 3, then the remote
         * list, which the doBefore lambda saves locally. With an empty cache or forceRefresh true,
         * only the remote list arrives.
         */
        override fun getNotifications(forceRefresh: Boolean) = local.getNotifications(forceRefresh)
                .filter { it.isNotEmpty() && !forceRefresh }
                .concatWith(remote.getNotifications(forceRefresh).doBefore {
                    saveNotifications(it)
                    it
                })

        override fun saveNotifications(notifications: List<Message>) = local.saveNotifications(notifications)

        override fun getUniCardAuthorization(): Single<UniCardAuthorization> = remote.getUniCardAuthorization()

        override fun validateAuthorization(authorizeId: String,
                                           uniCardValidation: UniCardValidation): Single<Unit> = remote.validateAuthorization(authorizeId, uniCardValidation)

        override fun updateName(name: String): Single<UserInfo> = remote.updateName(name)

        override fun requestNewCodePhone(): Single<Unit> = remote.requestNewCodePhone()

        override fun createAddress(info: AddressInfo): Single<Unit> = remote.createAddress(info)

        override fun editAddress(info: AddressInfo): Single<Unit> = remote.editAddress(info)

    /**
     * fromCallable defers both blocking calls until subscription and runs them on the subscriber's
     * thread. The fallback also saves the app info locally through getAppUserInfo, and an error
     * from either call fails this Single.
     */
    override fun getViewLogicStates(): Single<Optional<ViewLogicState>> =
        Single.fromCallable {
            Optional(local.getViewLogicStates().blockingGet()?.data
                ?: getAppUserInfo().blockingFirst().viewLogicState)
        }
    }

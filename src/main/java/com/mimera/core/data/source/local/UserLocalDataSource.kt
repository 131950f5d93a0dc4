/*
 * Serves the current user and notification messages from UserPreferences as RxJava Observables and
 * Singles for callers of UserDataSource. When nothing is stored, user reads fall back to an empty
 * default user. Writes go straight to preferences, and saveUserInfo picks one of two stored slots.
 * A notification update reads the stored list, flags the matching messages as read and writes the
 * whole list back. No state is held here beyond the injected preferences.
 */
package com.mimera.core.data.source.local

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.data.entity.Message
import com.mimera.core.data.entity.PartnerItemLevel
import com.mimera.core.data.entity.SetNameInfoRequest
import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.entity.UniCardValidation
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.entity.ViewLogicState
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.io.File

class UserLocalDataSource(
    private val preferences: UserPreferences
) : UserDataSource {

    /**
     * Observable.just reads preferences when this method is called, not on subscribe, so a
     * subscriber sees the user as it was stored at call time. With nothing stored, it gets the
     * default user below.
     */
    override fun getUserInfo(): Observable<UserInfo> =
        Observable.just(preferences.userInfo ?: getDefaultUser())

    /**
     * Reads the same stored user as getUserInfo, so both methods emit identical data here.
     */
    override fun getAppUserInfo(): Observable<UserInfo> =
        Observable.just(preferences.userInfo ?: getDefaultUser())

    /**
     * Used when no user is stored. Strings are empty, flags false, numbers zero and optional
     * fields null, with the BRONZE partner level.
     */
    private fun getDefaultUser() =
        UserInfo(
            userId = "",
            avatar = null,
            name = "",
            familyName = null,
            nickname = null,
            email = "",
            emailVerified = false,
            phone = "",
            phoneVerified = false,
            firebaseUID = "",
            totalBalance = 0,
            profileEditable = null,
            safeRut = "",
            addressObject = null,
            registrationType = "",
            customizationLevel = 0,
            partnerLevel = PartnerItemLevel.BRONZE,
            viewLogicState = null,
            emailPendingChange = null
        )

    /**
     * isAppInfo picks the slot: true writes through saveUserInfo and false through
     * saveCognitoUserInfo. Only the userInfo property is read back in this class.
     */
    override fun saveUserInfo(userInfo: UserInfo, isAppInfo: Boolean) {
        if (isAppInfo) {
            preferences.saveUserInfo(userInfo)
        } else {
            preferences.saveCognitoUserInfo(userInfo)
        }
    }

    override fun setNameInfo(setNameInfoRequest: SetNameInfoRequest): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun setUserInfo(setUserInfoRequest: SetUserInfoRequest): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun updateEmailConfirmation(setUserInfoRequest: SetUserInfoRequest): Single<Unit> {
        TODO("not implemented")
    }

    override fun setUserPhone(setUserInfoRequest: SetUserInfoRequest): Single<Unit> {
        TODO("not implemented")
    }

    override fun verifyPhone(code: String): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun verifyEmail(code: String): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun changePassword(oldPassword: String, newPassword: String?): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun updateAvatar(image: File): Single<Unit> {
        TODO("not implemented")
    }

    override fun verifyPassword(password: String, captcha: String?): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun subscribeNotifications(userId: String, channelId: String, appKey: String): Single<UserInfo> {
        TODO("not implemented")
    }

    /**
     * Emits exactly one empty list, whatever the value of forceRefresh.
     */
    override fun getNotifications(forceRefresh: Boolean): Observable<List<Message>> =
        Observable.just<List<Message>>(emptyList())

    /**
     * The stored messages whose ids are passed in are flagged and saved, and the Single emits an
     * empty string.
     */
    override fun updateNotifications(notifications: List<String>): Single<String> {
        // Marks the stored messages as read in place
        val messages: List<Message> = preferences.getNotifications().map {
            // Membership is checked per message, so ids absent from storage are ignored and a
            // duplicated id acts only once. The flag is only ever set to true, so a message that
            // is already read stays read.
            if (it.inboxMessageId in notifications) it.isRead = true
            it
        }
        // The whole list is written back, including unchanged messages, so an empty id list saves
        // the list exactly as it was read.
        preferences.saveNotifications(messages)
        return Single.just("")
    }

    override fun saveNotifications(notifications: List<Message>) {
        preferences.saveNotifications(notifications)
    }

    override fun getUniCardAuthorization(): Single<UniCardAuthorization> {
        TODO("Not yet implemented")
    }

    override fun validateAuthorization(authorizeId: String, uniCardValidation: UniCardValidation): Single<Unit> {
        TODO("Not yet implemented")
    }

    override fun updateName(name: String): Single<UserInfo> {
        TODO("Not yet implemented")
    }

    override fun requestNewCodePhone(): Single<Unit> {
        TODO("not implemented")
    }

    override fun requestNewCodeEmail(): Single<Unit> {
        TODO("not implemented")
    }

    override fun createAddress(info: AddressInfo): Single<Unit> {
        TODO("Not yet implemented")
    }

    override fun editAddress(info: AddressInfo): Single<Unit> {
        TODO("Not yet implemented")
    }

    /**
     * fromCallable defers the preferences read until subscription, unlike getUserInfo. If no user
     * or no view state is stored, the Optional holds null.
     */
    override fun getViewLogicStates(): Single<Optional<ViewLogicState>> =
        Single.fromCallable {
            val user = preferences.userInfo
            Optional(user?.viewLogicState)
        }

    override fun linkFirebaseToken(token: String): Single<UserInfo> {
        TODO("not implemented")
    }

    override fun unlinkFirebaseToken(): Single<UserInfo> {
        TODO("not implemented")
    }
}

/*
 * Contract for user-account data, implemented by both a remote and a local source and combined by
 * UserRepository. Profile and notification reads return Observable, and one-shot server actions
 * such as verification, password change or address edits return Single. Single<Unit> results
 * signal only success or failure. The save methods return nothing and run synchronously on the
 * caller's thread.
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
import com.mimera.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.io.File

interface UserDataSource {

    fun getUserInfo(): Observable<UserInfo>

    fun getAppUserInfo(): Observable<UserInfo>

    /**
     * UserRepository passes true for records from getAppUserInfo and false for those from
     * getUserInfo, setUserInfo and verifyEmail.
     */
    fun saveUserInfo(userInfo: UserInfo, isAppInfo: Boolean)

    fun setUserInfo(setUserInfoRequest: SetUserInfoRequest): Single<UserInfo>

    fun setNameInfo(setNameInfoRequest: SetNameInfoRequest): Single<UserInfo>

    fun setUserPhone(setUserInfoRequest: SetUserInfoRequest): Single<Unit>

    fun updateEmailConfirmation(setUserInfoRequest: SetUserInfoRequest): Single<Unit>

    fun verifyPhone(code: String): Single<UserInfo>

    fun verifyEmail(code: String): Single<UserInfo>

    //Push token changes
    fun linkFirebaseToken(token: String): Single<UserInfo>
    fun unlinkFirebaseToken(): Single<UserInfo>

    fun requestNewCodeEmail(): Single<Unit>

    fun changePassword(oldPassword: String, newPassword: String?): Single<UserInfo>

    fun updateAvatar(image: File): Single<Unit>

    fun verifyPassword(password: String, captcha: String?): Single<UserInfo>

    fun subscribeNotifications(userId: String, channelId: String, appKey: String): Single<UserInfo>

    fun updateNotifications(notifications: List<String>): Single<String>

    /**
     * With forceRefresh true, UserRepository skips the local list and emits only the remote one.
     */
    fun getNotifications(forceRefresh: Boolean): Observable<List<Message>>

    fun saveNotifications(notifications: List<Message>)

    fun getUniCardAuthorization(): Single<UniCardAuthorization>

    fun validateAuthorization(authorizeId: String,
                              uniCardValidation: UniCardValidation): Single<Unit>

    fun updateName(name: String): Single<UserInfo>

    fun requestNewCodePhone(): Single<Unit>

    fun createAddress(info: AddressInfo): Single<Unit>

    fun editAddress(info: AddressInfo): Single<Unit>

    /**
     * UserRepository reads data from the local value and falls back to the app user info's
     * viewLogicState when data is null.
     */
    fun getViewLogicStates() : Single<Optional<ViewLogicState>>
}

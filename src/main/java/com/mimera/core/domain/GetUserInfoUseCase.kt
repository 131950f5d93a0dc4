package com.mimera.core.domain

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.extensions.waitFor
import io.reactivex.rxjava3.core.Observable

class GetUserInfoUseCase(
    private val userRepository: UserDataSource
) : UseCase<UserInfo, GetUserInfoUseCase.Params>() {

    data class Params(val isAppInfo: Boolean = false, val merged: Boolean = false)

    /**
     * merged takes precedence over isAppInfo. The default Params() fetches the Cognito user info.
     */
    override fun run(params: Params): Observable<UserInfo> =
        if (params.merged) {
            /**
             * Fetches both sources. The Cognito result is mutated in place and returned, and only
             * profileEditable is taken from the app record.
             */
            userRepository.getUserInfo().waitFor(
                userRepository.getAppUserInfo()
            ) { cognito, app ->
                cognito.apply { profileEditable = app.profileEditable }
            }
        } else {
            if (!params.isAppInfo) {
                userRepository.getUserInfo()
            } else {
                userRepository.getAppUserInfo()
            }
        }
}

/*
 * Updates the user's name fields by copying the params one to one into a SetNameInfoRequest, then
 * emits the UserInfo that the data source returns.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.SetNameInfoRequest
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource

import io.reactivex.rxjava3.core.Observable

class SetNameInfoUseCase(
    private val userRepository: UserDataSource
) : UseCase<UserInfo, SetNameInfoUseCase.Params>() {

    override fun run(params: Params): Observable<UserInfo> {
        return userRepository.setNameInfo(
            SetNameInfoRequest(
                name = params.name,
                familyName = params.familyName,
                nickname = params.nickname,
                useNicknameInApp = params.useNicknameInApp
            )
        ).toObservable()
    }

    /**
     * Every field has a default, so callers set only what they change. Unset names go out as null
     * and useNicknameInApp as false.
     */
    class Params(
        val name: String? = null,
        var familyName: String? = null,
        var nickname: String? = null,
        var useNicknameInApp: Boolean = false
    )
}

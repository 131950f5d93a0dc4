/*
 * Verifies an email through the user data source using the given key and emits the resulting
 * UserInfo as an Observable.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource
import io.reactivex.rxjava3.core.Observable

class UpdateEmailUseCase(private val userRepository: UserDataSource) :
    UseCase<UserInfo, UpdateEmailUseCase.Params>() {

    class Params(val key: String)

    override fun run(params: Params): Observable<UserInfo> = userRepository.verifyEmail(params.key).toObservable()
}

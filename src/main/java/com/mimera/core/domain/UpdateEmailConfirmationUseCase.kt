/*
 * Wraps the given email in a SetUserInfoRequest whose other fields are null and runs the user data
 * source's email-confirmation update as an Observable of Unit.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.source.UserDataSource
import io.reactivex.rxjava3.core.Observable

class UpdateEmailConfirmationUseCase(private val userRepository: UserDataSource) :
    UseCase<Unit, UpdateEmailConfirmationUseCase.Params>() {

    class Params(val email: String)

    override fun run(params: Params): Observable<Unit> = userRepository
        .updateEmailConfirmation(SetUserInfoRequest(null, params.email, null, null)).toObservable()
}

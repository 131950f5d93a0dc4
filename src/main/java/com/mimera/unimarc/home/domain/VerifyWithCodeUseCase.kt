/*
 * Verifies a code through the user data source, choosing email or phone verification from Params,
 * and emits the resulting UserInfo.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class VerifyWithCodeUseCase(private val userDataSource: UserDataSource) :
    UseCase<UserInfo, VerifyWithCodeUseCase.Params>() {

    override fun run(params: Params): Observable<UserInfo> {
        // The bound reference is verifyEmail when isPhone is false, otherwise verifyPhone; its
        // result is converted to an Observable.
        return with(userDataSource) {
            (if (!params.isPhone) ::verifyEmail else ::verifyPhone)
                .invoke(params.code)
                .toObservable()
        }
    }

    class Params(val code: String, val isPhone: Boolean)
}

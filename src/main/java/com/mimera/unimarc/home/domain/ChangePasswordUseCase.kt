/*
 * Changes the user's password through the user data source and emits the resulting UserInfo.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import com.mimera.core.extensions.toSha512
import io.reactivex.rxjava3.core.Observable

class ChangePasswordUseCase(
    private val userDataSource: UserDataSource
) : UseCase<UserInfo, ChangePasswordUseCase.Params>() {

    /**
     * Both the old and new password go through toSha512 first, so the data source receives only
     * those converted forms and never the strings held in Params.
     */
    override fun run(params: Params): Observable<UserInfo> =
        userDataSource.changePassword(
            params.oldPassword.toSha512(),
            params.newPassword.toSha512()
        ).toObservable()

    class Params(val oldPassword: String, val newPassword: String)
}

/*
 * Picks the new-code request by its Boolean parameter: true asks the user data source for a phone
 * code, and false for an email code.
 */
package com.mimera.unimarc.home.myInfo.entrypin.domain

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class RequestNewCodeUseCase(private val userDataSource: UserDataSource) : UseCase<Unit, Boolean>() {
    override fun run(params: Boolean): Observable<Unit> =
            if (params) userDataSource.requestNewCodePhone().toObservable() else userDataSource.requestNewCodeEmail().toObservable()

}

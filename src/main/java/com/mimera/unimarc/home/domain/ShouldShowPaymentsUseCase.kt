/*
 * Emits the UNIMARC_VTEX view-logic flag, read blockingly from the user data source on
 * subscription; a missing state or flag yields false.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class ShouldShowPaymentsUseCase(private val userRepository: UserDataSource) :
    UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Observable<Boolean> =
        Observable.fromCallable {
            userRepository.getViewLogicStates().blockingGet()?.data?.UNIMARC_VTEX
                ?: false
        }
}

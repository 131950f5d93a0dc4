/*
 * Declares the contract for loading the benefit list as an Observable.
 */
package com.mimera.unimarc.home.data.source

import io.reactivex.rxjava3.core.Observable

interface BenefitDataSource {
    fun getBenefits(): Observable<List<Benefit>>
}

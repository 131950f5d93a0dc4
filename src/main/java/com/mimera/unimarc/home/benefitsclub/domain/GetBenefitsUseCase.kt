/*
 * Wraps the benefit data source as a use case that takes no parameters, and whose run forwards to
 * getBenefits and returns its Observable list.
 */
package com.mimera.unimarc.home.benefitsclub.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.data.source.BenefitDataSource
import io.reactivex.rxjava3.core.Observable

class GetBenefitsUseCase(
    private val benefitsRepository: BenefitDataSource
) : UseCase<List<Benefit>, Unit>() {

    override fun run(params: Unit): Observable<List<Benefit>> {
        return benefitsRepository.getBenefits()
    }

}

/*
 * Creates a BenefitDetailsPresenter from the two values the caller passes as Koin definition
 * parameters, a view and the Benefit to show. Nothing is resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.benefitsclub.benefitdetails.BenefitDetailsContract
import com.mimera.unimarc.home.benefitsclub.benefitdetails.BenefitDetailsPresenter
import com.mimera.unimarc.home.data.source.Benefit
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BenefitDetailsPresenterFactory : (Scope, DefinitionParameters) -> BenefitDetailsContract.Presenter {
        override fun invoke(scope: Scope, parameters: DefinitionParameters): BenefitDetailsContract.Presenter {
            // Callers must pass the parameters in this order: the view at index 0, then the
            // Benefit at index 1. Swapping them breaks these lookups.
            val view = parameters.elementAt<BenefitDetailsContract.View>(0, BenefitDetailsContract.View::class)
            val benefit = parameters.elementAt<Benefit>(1, Benefit::class)
            return BenefitDetailsPresenter(view, benefit)
        }
}

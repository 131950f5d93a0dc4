/*
 * Creates the benefits club presenter by pairing the view supplied by the caller with the benefits
 * use case resolved from the Koin scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.benefitsclub.BenefitsClubContract
import com.mimera.unimarc.home.benefitsclub.BenefitsClubPresenter
import com.mimera.unimarc.home.benefitsclub.domain.GetBenefitsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object BenefitsClubPresenterFactory : (Scope, DefinitionParameters) -> BenefitsClubContract.Presenter {
    /**
     * The view must be passed as definition parameter 0, because elementAt reads it by position
     * and type.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = BenefitsClubPresenter(
        parameters.elementAt(0, BenefitsClubContract.View::class),
        factory.get<GetBenefitsUseCase>()
    )
}

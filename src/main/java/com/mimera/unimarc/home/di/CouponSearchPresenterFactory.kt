/*
 * Creates the coupon search presenter from a caller-supplied view plus the coupon use case and
 * home preferences, both resolved from the Koin scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.couponsearch.CouponSearchContract
import com.mimera.unimarc.home.couponsearch.CouponSearchPresenter
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.util.HomePreferences

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object CouponSearchPresenterFactory : (Scope, DefinitionParameters) -> CouponSearchContract.Presenter {
    /**
     * Only index 0 of the parameters is read, so the view is the only value callers must pass.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = CouponSearchPresenter(
        parameters.elementAt(0, CouponSearchContract.View::class),
        factory.get<GetCouponsUseCase>(),
        factory.get<HomePreferences>()
    )
}

/*
 * Creates the single coupon type presenter from both caller values and scope dependencies. The
 * view and two Boolean flags come from the definition parameters, and the coupon use case and home
 * preferences come from Koin.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.singlecoupontype.SingleCouponTypeContract
import com.mimera.unimarc.home.singlecoupontype.SingleCouponTypePresenter
import com.mimera.unimarc.home.util.HomePreferences

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object SingleCouponTypePresenterFactory : (Scope, DefinitionParameters) -> SingleCouponTypeContract.Presenter {
    /**
     * The two Booleans sit at indices 1 and 2 and share a type, so elementAt cannot detect it if a
     * call site swaps them.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = SingleCouponTypePresenter(
        parameters.elementAt(0, SingleCouponTypeContract.View::class),
        factory.get<GetCouponsUseCase>(),
        factory.get<HomePreferences>(),
        parameters.elementAt(1, Boolean::class),
        parameters.elementAt(2, Boolean::class)
    )
}

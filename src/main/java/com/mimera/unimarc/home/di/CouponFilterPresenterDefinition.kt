/*
 * Creates the coupon filter presenter entirely from caller-supplied parameters; nothing is
 * resolved from the scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.filter.coupon.CouponFilterContract
import com.mimera.unimarc.home.filter.coupon.CouponFilterPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponFilterPresenterDefinition : Function2<Scope, DefinitionParameters, CouponFilterContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CouponFilterContract.Presenter {
        // Expects the view, then the width, then the height as Ints, in that order. No range check
        // happens here, so the values reach the presenter unchanged.
        val (view: CouponFilterContract.View, width: Int, height: Int) = parameters
        return CouponFilterPresenter(
            view,
            width,
            height
        )
    }
}

/*
 * Shows the coupon filter screen and turns presenter decisions into navigation. In onCreate it
 * reads the incoming order and filter from its navigation arguments. It then asks Koin's root
 * scope for a CouponFilterContract.Presenter, passing this view followed by those two values. The
 * presenter then attaches itself to the view, as BaseFilterPresenter's constructor does.
 */
package com.mimera.unimarc.home.filter.coupon

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToCoupons
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.filter.BaseFilterFragment

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class CouponFilterFragment : BaseFilterFragment<CouponFilterContract.Presenter>(),
    CouponFilterContract.View {

    private val safeArgs: CouponFilterFragmentArgs by navArgs()

    override fun goToMainCoupons(){
        navigateToCoupons()
    }

    override fun goToFilteredCoupons(selectedOrder: Int, selectedFilter: Int) {
        navigate(
            CouponFilterFragmentDirections.actionCouponFilterFragmentToMyCouponsFilteredFragment(
                selectedOrder,
                selectedFilter
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = this as BaseView<CouponFilterContract.Presenter>
        val params = mutableListOf<Any?>(
            safeArgs.orderType,
            safeArgs.filterType
        ).also {
            // Putting the view first lines the parameters up with the presenter constructor's
            // order: view, then order, then filter.
            it.add(0, view)
        }
        // The presenter binds itself to this view when Koin creates it
        (view as KoinComponent).getKoin().scopeRegistry.rootScope
            .get<CouponFilterContract.Presenter>(null) { parametersOf(*params.toTypedArray()) }
    }
}

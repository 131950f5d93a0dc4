/*
 * A screen that requests its presenter from Koin's root scope, passing this view and its isList
 * and mustShowDiscount flags. It shows coupons in one CouponsContainerFragment child placed in
 * R.id.filtered. The first showCoupons call creates that child and routes its legal and
 * see-details callbacks to the presenter; later calls reuse the child. Opening a coupon navigates
 * to its details by mongoId.
 */
package com.mimera.unimarc.home.singlecoupontype

import android.os.Bundle
import com.mimera.core.extensions.navigateToCouponDetails
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupons.adapter.CouponsContainerFragment
import com.mimera.unimarc.home.data.coupon.Coupon
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

open class SingleCouponTypeFragment :
        SingleCouponTypeBaseFragment<SingleCouponTypeContract.Presenter>(),
        SingleCouponTypeContract.View {

    private var filteredFragment: CouponsContainerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolve the presenter from the root scope, passing this view first and then the flags
        val view: BaseView<SingleCouponTypeContract.Presenter> = this
        val params = mutableListOf<Any?>(isList, mustShowDiscount)
        // Putting the view at index 0 gives the parameters the same order as the presenter's view,
        // isList and mustShowDiscount.
        params.add(0, view)
        (view as KoinComponent).getKoin().scopeRegistry.rootScope
                .get<SingleCouponTypeContract.Presenter>(SingleCouponTypeContract.Presenter::class, null) {
                    parametersOf(*params.toTypedArray())
                }
    }

    override fun showCoupons(coupons: List<Coupon>) {
        val frag = filteredFragment
        if (frag == null) {
            val newFrag = CouponsContainerFragment.createInstance(coupons, true)
            newFrag.setLegalCallback(presenter::onClickLegal)
            childFragmentManager
                .beginTransaction()
                .add(R.id.filtered, newFrag)
                .commit()

            // Keeping the reference sends later deliveries to the else branch, so a second child
            // is never added.
            filteredFragment = newFrag
            newFrag.setCouponSeeDetailsListener(presenter::onSeeDetailsClicked)
        } else {
            frag.showCoupons(coupons, -1)
        }
    }

    override fun goToDetails(coupon: Coupon) {
        navigateToCouponDetails(coupon.mongoId)
    }
}

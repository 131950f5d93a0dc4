/*
 * Base presenter for the single coupon type screens. When created, it binds itself to the view. On
 * subscribe, it starts loading and sets delivery visibility from home preferences. On an order
 * click, it turns couponStorage, which starts empty and is protected so subclasses can fill it,
 * into an item list for the order screen.
 */
package com.mimera.unimarc.home.singlecoupontype

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.getLegalFormatted
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.util.HomePreferences

abstract class SingleCouponTypeBasePresenter<V : SingleCouponTypeBaseContract.View<P>, P : SingleCouponTypeBaseContract.Presenter>(
        private val view: V,
        private val getCouponsUseCase: GetCouponsUseCase,
        private val homePreferences: HomePreferences,
        private val isList: Boolean
) : SingleCouponTypeBaseContract.Presenter {

    protected var couponStorage: List<Coupon> = emptyList()

    init {
        // This cast holds only when the concrete subclass also implements P.
        @Suppress("UNCHECKED_CAST")
        view.presenter = this as P
    }

    override fun subscribe() {
        view.showLoading(true)
        // A missing preference counts as hidden.
        view.toggleDeliveryOption(homePreferences.getHomeItems().deliveryVisible ?: false)
    }

    override fun onClickOrder() {
        if (couponStorage.isEmpty()) {
            view.alertNoCoupons()
        } else {
            view.goCreateOrder(
                couponStorage.fold("") { couponList, coupon ->
                    coupon.vtxId?.let { couponId ->
                        if (couponId.isNotBlank()) {
                            "$couponList${
                                String.format(
                                    "{id:%s,quantity:1,seller:1},",
                                    couponId
                                )
                            }"
                        } else couponList
                    } ?: couponList
                }.removeSuffix(",").let {
                    "[$it]"
                }
            )
        }
    }

    override fun unsubscribe() = getCouponsUseCase.dispose()

    override fun onClickLegal(coupon: Coupon) = view.goToLegal(coupon.getLegalFormatted())

}

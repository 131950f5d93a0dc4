/*
 * Binds the shared filter behaviour to the coupon contract types. All selection and navigation
 * logic comes from BaseFilterPresenter, and this class adds none of its own.
 */
package com.mimera.unimarc.home.filter.coupon

import com.mimera.unimarc.home.filter.BaseFilterPresenter

class CouponFilterPresenter(
    view: CouponFilterContract.View,
    initialSelectedOrder: Int,
    initialSelectedFilter: Int
) : BaseFilterPresenter<CouponFilterContract.View, CouponFilterContract.Presenter>(
    view,
    initialSelectedOrder,
    initialSelectedFilter
), CouponFilterContract.Presenter {

}

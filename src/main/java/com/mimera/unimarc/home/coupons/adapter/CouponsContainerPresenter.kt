package com.mimera.unimarc.home.coupons.adapter

import com.mimera.core.data.UserPreferences
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.setActivationConfirmationState
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import com.mimera.unimarc.home.util.HomePreferences

/**
 * Presenter for [CouponsContainerFragment]. Makes use of
 * common implementation of [CouponsContainerBasePresenter]
 */
class CouponsContainerPresenter(
    private val view: CouponsContainerContract.View,
    private val goToPosition: Int,
    couponStore: List<Coupon>,
    private val activateCouponUseCase: ActivateCouponUseCase,
    preferences: UserPreferences,
    private val homePreferences: HomePreferences
) : CouponsContainerBasePresenter<CouponsContainerContract.View, CouponsContainerContract.Presenter>(
    view,
    couponStore,
    preferences
), CouponsContainerContract.Presenter {

    /**
     * This shadows the base class's private copy. Only this one is changed by updateCoupons and by
     * activation.
     */
    private var couponStore: List<Coupon> = couponStore

    override fun updateCoupons(coupons: List<Coupon>) {
        // An empty list switches to the no-results view.
        view.toggleNoResultsView(coupons.isEmpty())
        this.couponStore = coupons
        // The stored confirmation state is applied to every new list.
        coupons.setActivationConfirmationState(activationConfirmed)
    }

    /**
     * This is 2nd part of the activation of a coupon, preceded by [onConfirmActivate] of the
     * superclass.
     *
     * Activates [coupon]. On failure the view is told the position of the coupon in
     * [couponStore]; on success the coupon is marked as activated and the list is shown again.
     *
     * @param coupon Coupon to be activated
     */
    override fun onConfirmActivate(coupon: Coupon) {
        // The confirmation preference is stored before the activation request, whatever its
        // outcome.
        super.onConfirmActivate(coupon)

        activateCouponUseCase(ActivateCouponUseCase.Params(coupon)) {
            if (!isSuccess()) {
                // indexOfFirst gives -1 if the coupon is no longer in the store.
                view.activationError(couponStore.indexOfFirst { it.mongoId == coupon.mongoId })
                return@activateCouponUseCase
            }

            // marks current coupon as activated
            couponStore = couponStore.map {
                // The list is replaced with copies rather than mutated, and only the matching
                // coupon changes.
                it.copy(activated = if (it.mongoId == coupon.mongoId) true else it.activated)
            }

            view.updateUnseen(homePreferences.getUnseenMyList())

            // -1 keeps the current scroll position after activation.
            view.showCoupons(couponStore, -1)
        }
    }

    override fun subscribe() {
        // Only the first display uses the start position passed at creation.
        view.showCoupons(couponStore, goToPosition)
    }

    override fun unsubscribe() {
        activateCouponUseCase.dispose()
    }
}

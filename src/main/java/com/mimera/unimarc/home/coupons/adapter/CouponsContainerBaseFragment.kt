package com.mimera.unimarc.home.coupons.adapter

import com.mimera.core.application.BaseFragment
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.databinding.CouponsFragmentBinding
import com.mimera.unimarc.home.home.adapter.bigcoupon.BaseListener
import com.mimera.unimarc.home.util.NotificationsView

abstract class CouponsContainerBaseFragment<P : CouponsContainerBaseContract.Presenter> :
    BaseFragment<CouponsFragmentBinding, P>(), CouponsContainerBaseContract.View<P>,
    BaseListener {

    private var legalCallback: ((Coupon) -> Unit)? = null

    /**
     * Stays true until the presenter's init calls setType. It picks which analytics event an
     * activate tap logs.
     */
    protected var personal = true

    override fun getLayout(): CouponsFragmentBinding {
        return CouponsFragmentBinding.inflate(layoutInflater)
    }

    override fun setType(isPersonal: Boolean) {
        personal = isPersonal
    }

    /**
     * Catches a tap on the "activate" action of a coupon. This is the first step to activate a
     * coupon: it logs the tap and calls [CouponsContainerBaseContract.Presenter.onConfirmActivate]
     * of the presenter.
     */
    override fun onActivateCoupon(coupon: Coupon) {
        // Logged before the presenter is called, so the tap is recorded even when activation later
        // fails.
        analyticsTracker.logEvent(
            if (personal) AnalyticsEvent.COUPONS_COUPON_ACTIVATED_TAPPED
            else AnalyticsEvent.OFFERS_COUPON_ACTIVATED_TAPPED
        )
        presenter.onConfirmActivate(coupon)

    }

    /**
     * Catches tap on "Términos y condiciones" of a coupon and calls [Presenter.onClickLegal] so it
     * can manage what happens next.
     */
    override fun onLegalClicked(coupon: Coupon) {
        presenter.onClickLegal(coupon)
    }


    /**
     * Updates number of unseen coupons in the hosting [NotificationsView], so it displays
     * the correct count in the badge.
     *
     * @param unseen number of unseen coupons
     */
    override fun updateUnseen(unseen: Int) {
        (activity as? NotificationsView)?.setUnreadMyListCount(unseen)
    }

    /**
     * Hands the coupon to the parent screen through the legal callback, if one is set.
     *
     * @param coupon [Coupon] whose details are going to be shown in parent.
     */
    override fun goToParent(coupon: Coupon) {
        // With no callback set, the legal tap goes nowhere.
        legalCallback?.invoke(coupon)
    }

    fun setLegalCallback(cb: (Coupon) -> Unit) {
        this.legalCallback = cb
    }

}

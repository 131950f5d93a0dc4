/*
 * Shared view for the single coupon type screens, switching on isList between the "my list" and
 * starred variants. That flag decides the toolbar title and up button, the bottom padding left for
 * the bottom menu, and the back-tap analytics event sent on destroy. The class tints the ticket
 * illustration and forwards unseen counts to the host. The order, alert and delivery hooks are
 * left empty, so subclasses can override them.
 */
package com.mimera.unimarc.home.singlecoupontype

import android.os.Bundle
import android.view.View

import com.mimera.core.application.BaseFragment
import com.mimera.core.constants.Settings
import com.mimera.core.extensions.changeColor
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.getThemeColor
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.SingleCouponTypeFragmentBinding
import com.mimera.unimarc.home.util.NotificationsView

abstract class SingleCouponTypeBaseFragment<P : SingleCouponTypeBaseContract.Presenter> :
        BaseFragment<SingleCouponTypeFragmentBinding, P>(), SingleCouponTypeBaseContract.View<P> {

    protected var isList = false
    protected var mustShowDiscount: Boolean = true

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun getLayout() = SingleCouponTypeFragmentBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Only the starred variant logs this event.
        if (!isList) {
            analyticsTracker.logEvent(AnalyticsEvent.STARRED_BACK_TAPPED)
        }
    }

    /**
     * Does nothing when the host activity is not a NotificationsView.
     */
    override fun updateUnseen(unseen: Int) {
        (activity as? NotificationsView)?.setUnreadMyListCount(unseen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(setupNavigation = true) {
            // The list variant hides the up arrow; the starred variant keeps what setupNavigation
            // sets.
            if (isList) {
                setDisplayHomeAsUpEnabled(false)
            }
            title = if (isList) {
                getString(R.string.my_list)
            } else {
                Settings.CouponTypes.STARRED.value
            }
        }

        with(binding) {
            // The tint comes from the theme's colorPrimaryDark, and R.color.colorAccent is used
            // instead when there is no context.
            image.setImageDrawable(
                image.getDrawableFromResources(R.drawable.ic_ticket)?.changeColor(
                    context?.getThemeColor(R.attr.colorPrimaryDark) ?: R.color.colorAccent
                )
            )

            if (isList) {
                // In list mode, bottom padding keeps the content clear of the bottom menu.
                container.setPadding(0, 0, 0, resources.getDimension(R.dimen.bottom_menu_comp).toInt())
            }
        }
    }

    override fun showEmptyView(show: Boolean) {
        // The empty view and the filtered list are always shown one at a time.
        binding.emptyView.toggleVisibility(show)
        binding.filtered.toggleVisibility(!show)
    }

    override fun goToLegal(legal: String) {
        navigateToTosHome(legal)
    }

    override fun alertNoCoupons() {}

    override fun goCreateOrder(couponParams: String) {}

    override fun toggleDeliveryOption(visible: Boolean) {}

}

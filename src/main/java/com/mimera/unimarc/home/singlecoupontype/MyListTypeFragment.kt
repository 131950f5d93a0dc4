/*
 * Turns the single coupon type screen into the "my list" variant. It sets isList and
 * mustShowDiscount, and shows a delivery menu item only when the presenter enables it. That item
 * goes to the presenter, which either opens order creation or asks the user to go activate
 * coupons.
 */
package com.mimera.unimarc.home.singlecoupontype

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.mimera.core.extensions.navigateToCoupons
import com.mimera.core.extensions.navigateToCreateOrder
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R

class MyListTypeFragment : SingleCouponTypeFragment() {

    private var deliveryVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate, so anything the superclasses read during
        // their own onCreate already sees list mode.
        isList = true
        mustShowDiscount = false

        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun toggleDeliveryOption(visible: Boolean) {
        deliveryVisible = visible
        // Invalidating makes onCreateOptionsMenu run again, so the menu matches the new flag.
        activity?.invalidateOptionsMenu()
    }

    override fun showBottomMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The delivery item is inflated only if toggleDeliveryOption reported it visible; it
        // rebuilds the menu when it reports.
        if (deliveryVisible) {
            inflater.inflate(R.menu.delivery_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun goCreateOrder(couponParams: String) {
        analyticsTracker.logEvent(AnalyticsEvent.MY_LIST_DELIVERY_TAPPED)
        navigateToCreateOrder(couponParams)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.delivery) {
            // Delivery taps go through the presenter, which chooses between goCreateOrder and
            // alertNoCoupons depending on whether it holds coupons.
            presenter.onClickOrder()
            false
        } else {
            true
        }
    }

    override fun alertNoCoupons() {
        showAlertDialog(
            R.string.remember_to_activate_title,
            this.getString(R.string.remember_to_activate_body),
            R.string.ok_label,
            null,
            R.string.go_activate
        ) { approved, _ ->
            if (approved == true) {
                // Only an explicit true leads to the coupons screen; false and null just close the
                // dialog.
                navigateToCoupons()
            }
        }
    }
}

/*
 * Drives the home screen's view side. It draws what the presenter pushes: navigation tiles, a
 * carrousel, highlight buttons, two coupon lists, a saved-money counter and several dialogs. It
 * sends every user action back to the presenter, logging analytics events for some taps.
 * onViewCreated sets up click handlers and builds the cash-coupon carrousel with its adapter,
 * while the personal-coupon adapter is created on the first non-empty showCoupons call and reused
 * after that. Badge counts reach the host activity only when it implements NotificationsView.
 */
package com.mimera.unimarc.home.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.navigation.NavigationView
import com.mimera.core.extensions.getBaseActivity
import com.mimera.core.extensions.launchLogin
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToBenefits
import com.mimera.core.extensions.navigateToBranches
import com.mimera.core.extensions.navigateToCoupons
import com.mimera.core.extensions.navigateToMyAccount
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.onUIThread
import com.mimera.core.extensions.openAppSettings
import com.mimera.core.extensions.openDial
import com.mimera.core.extensions.openUrl
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.CountDownTimer
import com.mimera.core.util.adapter.LayoutAdapter
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.data.NavigationItem
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import com.mimera.unimarc.home.databinding.HomeFragmentBinding
import com.mimera.unimarc.home.home.adapter.CarrouselAdapter
import com.mimera.unimarc.home.home.adapter.HighlightButtonAdapter
import com.mimera.unimarc.home.home.adapter.Listener
import com.mimera.unimarc.home.home.adapter.NavigationItemAdapter
import com.mimera.unimarc.home.home.adapter.coupon.CouponAdapter
import com.mimera.unimarc.home.home.adapter.coupon.Type
import com.mimera.unimarc.home.home.util.InAppNotificationDialog
import com.mimera.unimarc.home.home.util.ItemSnapHelper
import com.mimera.unimarc.home.home.util.VideoDialog
import com.mimera.unimarc.home.home.util.WifiDialog
import com.mimera.unimarc.home.util.NotificationsView
import com.mimera.unimarc.home.util.view.CouponsCarrousel
import kotlin.math.roundToInt

/**
 * Generic over the presenter so subclasses supply a concrete one; the class also acts as drawer
 * menu listener and as the coupon adapters' Listener, since both adapters receive
 * this@HomeBaseFragment.
 */
abstract class HomeBaseFragment<P : HomeBaseContract.Presenter> :
    com.mimera.unimarc.home.HomeBaseFragment<HomeFragmentBinding, P>(),
    HomeBaseContract.View<P>, NavigationView.OnNavigationItemSelectedListener, Listener {

    /**
     * Fine and coarse location are requested together; checkPermissions asks for them only when
     * arePermissionsGranted reports false.
     */
    override val permissionsNeeded: Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Set in onViewCreated; until then showBillCoupons updates nothing.
     */
    private var cashAdapter: CouponAdapter? = null
    /**
     * Stays null until showCoupons gets a non-empty list, so resetAnimation does nothing before
     * that.
     */
    private var personalAdapter: CouponAdapter? = null
    /**
     * Non-null only while an in-app notification dialog is open; showInAppNotification checks it
     * so a second dialog cannot stack on the first.
     */
    private var inAppDialog: InAppNotificationDialog? = null

    /**
     * Looked up by id on each access rather than cached; it finds the carrousel that onViewCreated
     * adds under R.id.moneyCarrousel.
     */
    private val moneyCarrousel: CouponsCarrousel?
        get() = binding.cashCouponsWrapper.findViewById(R.id.moneyCarrousel)

    override fun getLayout(): HomeFragmentBinding = HomeFragmentBinding.inflate(layoutInflater)

    /**
     * The system grant callback and the already-granted branch of checkPermissions both end in
     * this same presenter call.
     */
    override fun onPermissionsGranted() {
        presenter.permissionsGranted()
    }

    override fun checkPermissions() {
        if (arePermissionsGranted()) {
            presenter.permissionsGranted()
        } else {
            requestPermissions()
        }
    }

    /**
     * Ids not listed fall through with no action, yet true is still returned, so every item counts
     * as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> presenter.onLogoutClicked()
            R.id.tos_home -> presenter.onLegalClicked()
            R.id.settings_option -> presenter.onSettingsClicked()
            R.id.tutorial -> presenter.tutorialClicked()
        }
        return true
    }

    private lateinit var storeMenu: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the default pager = false this attaches an ItemSnapHelper, snapping item by item.
        binding.carrousel.setHorizontal()
        binding.errorView.setOnClickListener {
            presenter.retryClicked()
        }
        binding.benefits.setOnClickEvent(AnalyticsEvent.HOME_CLUB_AHORRO_TAPPED) { presenter.onBenefitsClubClicked() }
        binding.coupons.setOnClickEvent(
            AnalyticsEvent.HOME_PERSONALISED_COUPONS_TAPPED,
        ) { presenter.onSeeAllCouponsClicked() }

        // Prepare adapters and carrousel
        binding.cashCouponsWrapper.addView(CouponsCarrousel(requireContext(), null).apply {
            // This id is what the moneyCarrousel getter searches for, so it must match.
            id = R.id.moneyCarrousel
            val moneyAdapter = CouponAdapter(Type.BEST_OFFERS, this@HomeBaseFragment)
            setInfo(moneyAdapter)
            // Kept so later showBillCoupons calls can push lists into this same adapter.
            cashAdapter = moneyAdapter
        })
    }

    private fun setupToolbar() {
        setupToolbar {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_menu)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun hideBackButton() = false

    override fun goToSearch() {
        analyticsTracker.logEvent(AnalyticsEvent.HOME_SEARCH_TAPPED)
        navigate(
            HomeFragmentDirections.actionHomeFragmentToSearchFragment()
        )
    }

    override fun showWifiDialog(success: Boolean) {
        analyticsTracker.logEvent(AnalyticsEvent.HOME_WIFI_TAPPED)
        context?.let {
            // A failed result passes presenter::retryWifiClicked as the retry action; a success
            // passes null, so that dialog has no retry.
            WifiDialog(it, if (success) WifiDialog.Type.SUCCESS else WifiDialog.Type.ERROR, if (!success) presenter::retryWifiClicked else null).show()
        }
    }

    override fun showBenefitsClub(show: Boolean) {
        binding.benefits.toggleVisibility(show)
    }

    override fun resetAnimation(index: Int) {
        personalAdapter?.resetAnimation(index)
    }

    override fun goCallSupport() {
        // The tap is logged before the dialer opens.
        analyticsTracker.logEvent(AnalyticsEvent.HOME_CLIENT_SERVICES_TAPPED)
        openDial("5550100000")
    }

    override fun goToSettings() {
        openAppSettings()
    }

    override fun showUpdateAlert() {
        showAlertDialog(
            R.string.empty,
            getString(R.string.update_please),
            R.string.remind_later,
            null,
            R.string.ok_label
        ) { positiveButton, _ ->
            if (positiveButton == true) {
                // Opens the store page built from the app_store format string and the package id;
                // the callback checks positiveButton == true, so both false and null go to
                // suggestUpdateLater.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(getString(R.string.app_store, "com.mimera.smuunimarcapp"))
                }
                startActivity(intent)
            } else {
                presenter.suggestUpdateLater()
            }
        }
    }

    override fun confirmOpenDelivery() {
        val message = getString(R.string.activate_first)
        // A null activation value in the callback is treated as true before it reaches
        // activateBeforeReminder.
        showAlertDialog(
            getString(R.string.activate_first_title),
            message,
            R.string.go_delivery,
            null,
            R.string.go_activate
        ) { activation, _ ->
            presenter.activateBeforeReminder(activation ?: true)
        }
    }

    override fun showHighlightButtons(buttons: List<HighlightButton>) {
        // Each call builds a new HighlightButtonAdapter on the highlightButtons layout and fills
        // it with the given list.
        binding.highlightButtons.let {
            HighlightButtonAdapter(it, object : LayoutAdapter.ItemListener<HighlightButton> {
                override fun onClick(item: HighlightButton) {
                    presenter.onHighlightClick(item)
                }
            }).setItems(buttons)
        }
    }

    override fun showUserInfo(balance: Int) {
        // The holder is hidden for a balance of zero or less, but the counter animation below
        // still runs.
        binding.moneySavedHolder.toggleVisibility(balance > 0)
        var iteration = 0
        // Each tick adds one twentieth of the balance; for balance 1000, part is 50.0.
        val part = (balance.toFloat() / 20)
        // If the timer runs the block once per 100 ms over 2000 ms, that is 20 ticks showing 50,
        // 100, up to 1000, so the count ends on the full balance.
        CountDownTimer(2000L, 100L) {
            binding.moneySaved.setSavedValue((part * ++iteration).roundToInt())
        }.start()
    }

    override fun goToCoupons(chosenIds: List<String>?) {
        navigateToCoupons(chosenIds)
    }

    override fun goToLogin() {
        // Login is launched and this activity finished, so back does not return to home; nothing
        // happens when no base activity is found.
        getBaseActivity()?.let {
            it.launchLogin()
            it.finish()
        }
    }

    override fun goToBranches() {
        navigateToBranches()
    }

    override fun goToLegalView() {
        navigateToTosHome()
    }

    override fun goToMyaccountView() {
        navigateToMyAccount()
    }

    override fun showNavigationItems(items: List<NavigationItem>, connectedToWifi: Boolean) {
        // Content is made visible here because showErrorView may have hidden it.
        binding.content.toggleVisibility(true)
        // A row-direction Flexbox layout lets the tiles wrap onto further lines.
        binding.navigationItems.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
        }
        binding.navigationItems.adapter = NavigationItemAdapter(
            items,
            connectedToWifi,
            presenter::onNavigationItemClicked
        )
    }

    override fun updateNetworkStatus(connectedToWifi: Boolean) {
        // The update is posted through onUIThread; it only applies once showNavigationItems has
        // installed a NavigationItemAdapter, otherwise the type check skips it.
        onUIThread {
            binding.navigationItems.adapter.let {
                if (it is NavigationItemAdapter) {
                    it.updateConnected(connectedToWifi)
                }
            }
        }
    }

    override fun goToDeepLink(action: String) {
        // A leading slash is stripped before navigating: "/coupons" becomes "coupons", and an
        // action without one is passed unchanged.
        navigate(action.removePrefix("/"))
    }

    override fun goToLink(url: String) {
        openUrl(url)
    }

    override fun showCarrouselItems(items: List<NavigationItem>) {
        binding.carrousel?.run {
            // A new adapter replaces the old one on each call, so the list is fully rebuilt.
            val navAdapter = CarrouselAdapter(items, presenter::onCarrouselItemClicked)
            adapter = navAdapter
        }
    }

    override fun onActivateCoupon(coupon: Coupon) {
        presenter.onActivate(coupon)
    }

    override fun onLegalClicked(coupon: Coupon) {
        presenter.onClickLegalCoupon(coupon)
    }

    override fun onSeeMoreClicked(type: Type) {
        presenter.onShowMorePersonal()
    }

    override fun onUnlikeConfirmed(coupon: Coupon) {
        presenter.onUnlikeConfirmed(coupon)
    }

    override fun showCoupons(items: List<Coupon>, labels: List<CouponsAssetLabel>) {
        binding.coupons.run {
            // The section is hidden for an empty list and the adapter is left as it was.
            toggleVisibility(items.isNotEmpty())
            if (items.isNotEmpty()) {
                // The adapter is reused across calls, so resetAnimation indexes apply to the same
                // instance that holds the list.
                val couponAdapter = personalAdapter ?: CouponAdapter(Type.MAIN, this@HomeBaseFragment).also {
                    personalAdapter = it
                }
                couponAdapter.updateLabelsAndList(items, labels)
                setInfo(couponAdapter)
            }
        }
    }

    override fun activationError() {
        context?.let {
            showErrorMessage(getString(R.string.activate_error))
        }
    }

    override fun showLoading(show: Boolean) {
        // loadingDialog comes from the base fragment; toggle shows or hides it.
        loadingDialog.toggle(show)
    }

    override fun showNotificationsCount(count: Int) {
        // Counts are dropped when the host activity does not implement NotificationsView; the same
        // check guards the other badge updates below.
        if (activity is NotificationsView) {
            (activity as NotificationsView).setNotificationsCount(count)
        }
    }

    override fun showCouponsUnreadCount(count: Int) {
        if (activity is NotificationsView) {
            (activity as NotificationsView).setUnreadCouponsCount(count)
        }
    }

    override fun showErrorView(show: Boolean) {
        // Error view and content are always set to opposite visibility.
        binding.errorView.toggleVisibility(show)
        binding.content.toggleVisibility(!show)
    }

    override fun goToBenefitsClub() {
        navigateToBenefits()
    }

    override fun goToLegal(legal: String) {
        navigateToTosHome(legal)
    }

    // Attaches a snap helper: page-by-page when pager is set, item-by-item otherwise
    private fun RecyclerView.setHorizontal(pager: Boolean = false): SnapHelper {
        val helper = if (pager) PagerSnapHelper() else ItemSnapHelper()
        helper.attachToRecyclerView(this)
        return helper
    }

    override fun showTutorial(url: String) {
        activity?.let {
            VideoDialog(it, url).show()
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        context?.run {
            // Returns early while a dialog is already showing, so notifications arriving meanwhile
            // are not shown.
            if (inAppDialog != null) return@run
            inAppDialog = InAppNotificationDialog(this, notification, presenter::onInAppBackClick)
            inAppDialog!!.run {
                show()
                // On dismiss the field is cleared first, so the next notification can open a
                // dialog, and then the presenter is told which notification closed.
                setOnDismissListener { inAppDialog = null; presenter.onNotificationDismissed(notification) }
            }
        }
    }

    override fun updateUnseen(unseen: Int) {
        if (activity is NotificationsView) {
            (activity as NotificationsView).setUnreadMyListCount(unseen)
        }
    }

    override fun showCouponErrorView() {
        context?.let {
            showErrorMessage(getString(R.string.error_view_subtitle))
        }
    }

    override fun showBillCoupons(items: List<Coupon>, labels: List<CouponsAssetLabel>) {
        // The list goes into the adapter before updateIndicator runs, so the indicator reflects
        // the new item count.
        cashAdapter?.updateLabelsAndList(items, labels)
        moneyCarrousel?.updateIndicator()
        // The whole cash wrapper, carrousel included, is hidden when the list is empty.
        binding.cashCouponsWrapper.toggleVisibility(items.isNotEmpty())
    }
}

/*
 * Home screen fragment that acts as the view of a presenter. It forwards taps on the logo, search,
 * highlight buttons, accumulate banner, custom coupon section and saving-visits card to the
 * presenter, and the presenter calls the show and go methods back to fill the layout or navigate.
 * Dialogs are shown on childFragmentManager. switchStoreView is kept as a field so that only one
 * switch-store dialog is open at a time; onDismiss or onResume clears it. Both the back press and
 * the toolbar home item open the switcher.
 */
package com.mimera.unimarc.home.home

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import com.google.android.material.navigation.NavigationView
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.launchHome
import com.mimera.core.extensions.launchSwitcher
import com.mimera.core.extensions.navigateToCouponDetails
import com.mimera.core.extensions.navigateToSavingVisits
import com.mimera.core.extensions.setHorizontal
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.view.BottomDialog
import com.mimera.core.util.view.DrawerView
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.home.adapter.HighlightCarrouselAdapter
import com.mimera.unimarc.home.home.adapter.HighlightLayoutManager
import com.mimera.unimarc.home.home.adapter.coupon.CouponAdapter
import com.mimera.unimarc.home.myInfo.util.CustomizationLevelHelp
import com.mimera.unimarc.home.util.extension.getLevel
import com.mimera.unimarc.home.util.view.RedemptionAvailableView
import com.mimera.unimarc.home.util.view.SwitchStoreView
import com.mimera.unimarc.home.util.view.customcoupontoaster.CustomCouponToasterView
import com.mimera.unimarc.home.util.view.customcoupontoaster.ViewState as ViewStateCustomCouponToaster
import com.mimera.unimarc.home.util.view.customcouponsection.ViewState
import com.mimera.unimarc.home.util.view.customcoupon.Listener
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class HomeFragment :
    HomeBaseFragment<HomeContract.Presenter>(), HomeContract.View,
    BottomDialog.OnDismissListener,
    Listener {

    /**
     * Non-null while a switch-store dialog is considered open; showOtherStores checks it so it
     * does not stack a second dialog.
     */
    private var switchStoreView: SwitchStoreView? = null
    private var redemptionAvailableView: RedemptionAvailableView? = null
    private var cashAdapter: CouponAdapter? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the presenter from the root Koin scope with this view as first parameter
        val params = mutableListOf<Any?>()
        params.add(0, this)
        (this as KoinComponent).getKoin().scopeRegistry.rootScope
            .get<HomeContract.Presenter>(HomeContract.Presenter::class, null) { parametersOf(*params.toTypedArray()) }
        // The callback is bound to this fragment's lifecycle, so back presses open the switcher
        // only while the fragment is started, and the callback is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) { activity?.launchSwitcher() }
    }

    override
    fun onResume() {
        super.onResume()
        // Cleared on resume when the dialog is no longer shown, so showOtherStores can open the
        // switch-store dialog again after returning to this screen.
        if (switchStoreView?.isAdded != true) {
            switchStoreView = null
        }
    }

    override
    fun onDismiss() {
        // Clearing the reference lets the next showOtherStores call create and show a fresh
        // dialog.
        if (switchStoreView != null) {
            switchStoreView = null
        }
    }

    override
    /**
     * Sets the toolbar level badge from the user's info; a tap is tied to the level-tapped
     * analytics event and opens the customization-level help dialog.
     */
    fun showUserInfo(info: UserInfo) = with(binding.toolbarOptions.level) {
        setLevel(info.getLevel())
        setOnClickEvent(AnalyticsEvent.PROFILE_PERSONALISATION_LEVEL_TAPPED) {
            CustomizationLevelHelp.newInstance().show(childFragmentManager, "")
        }
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            activity?.launchSwitcher()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override
    /**
     * The setup runs after the base class's onViewCreated, and the whole body evaluates to Unit.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).run {
        binding.customToolbar.setCallback(presenter::onLogoClick)

        binding.highlightButtonsCarrousel.apply {
            setHorizontal()
            layoutManager = HighlightLayoutManager(context)
        }

        // The drawer's menu, answered by onNavigationItemSelected; MainActivity drops it off home.
        (activity as? DrawerView)?.addViewToDrawer(NavigationView(requireContext()).apply {
            inflateMenu(R.menu.drawer_menu)
            setNavigationItemSelectedListener(this@HomeFragment)
        })
        binding.toolbarOptions.search.setOnClickListener {
            presenter.onSearchClicked()
        }
    }

    override
    fun showHighlightButtons(buttons: List<HighlightButton>) {
        // The static highlight buttons view is always hidden here; only the carousel below
        // displays buttons.
        binding.highlightButtons.toggleVisibility(
            show = false
        )

        // Buttons whose image is null or blank are dropped. For example, three buttons with one
        // blank image give a carousel of two. If none remain, the carousel is hidden but still
        // gets an adapter with an empty list.
        buttons
            .filter { it.image.isNullOrBlank().not() }
            .run {
                binding.highlightButtonsCarrousel.apply {
                    toggleVisibility(isEmpty().not())
                    adapter = HighlightCarrouselAdapter(this@run, presenter::onHighlightClick)
                }
            }
    }

    override
    /**
     * The count is shown as the banner's number, and a tap sends this same banner back to the
     * presenter.
     */
    fun showAccumulateOffer(banner: HighlightButton, count: Int) {
        binding.accumulate.apply {
            toggleVisibility(true)
            setBanner(banner.image)
            setNumber(count)
            setOnClickListener {
                presenter.onAccumulateClick(banner)
            }
        }
    }

    override
    fun reload() {
        activity?.launchHome()
    }

    override
    fun showRedeemAvailable(images: List<String>, cb: () -> Unit) {
        // Each call overwrites the stored reference; an earlier dialog is not dismissed here.
        redemptionAvailableView = RedemptionAvailableView.newInstance(cb, images)
        redemptionAvailableView?.show(childFragmentManager, "")
    }

    override
    fun onSeeDetailsClicked(coupon: Coupon) {
        presenter.onSeeDetailsClicked(coupon)
    }

    override
    fun showOtherStores(otherStores: Boolean?) {
        // Skips opening when a dialog is already tracked, so repeated calls before a dismiss show
        // nothing new.
        if (switchStoreView == null) {
            switchStoreView = SwitchStoreView.newInstance(presenter::onThemeSelect, otherStores)
            switchStoreView?.show(childFragmentManager, "")
        }
    }

    override
    fun goToSwitcher() {
        activity?.launchSwitcher()
    }

    override fun resetMoneyAnimation(index: Int) {
        cashAdapter?.resetAnimation(index)
    }

    override fun onActivateClicked() {
        presenter.onCustomCouponButtonClicked()
    }

    override fun onLegalClicked() {
        presenter.onCustomLegalClicked()
    }

    override fun showCustomCouponSection(isLoading: Boolean, show: Boolean, coupon: ViewState?) {
        // The safe call skips all of this when the binding has no custom coupon section.
        binding.customCouponSection?.apply {
            toggleVisibility(show)
            listener = this@HomeFragment
            showLoading = isLoading
            // A null coupon keeps the section's previous state while its visibility and loading
            // flag still update.
            if (coupon != null) {
                setState(coupon)
            }
        }
    }

    override
    fun showCustomCouponToaster(info: ViewStateCustomCouponToaster) {
        executeSafely {
            CustomCouponToasterView(info).show(childFragmentManager, "")
        }
    }

    override
    fun onUnicardDiscountClosed() {

    }

    override fun goToDetails(coupon: Coupon) {
        // The coupon is identified to the details screen by its mongoId.
        navigateToCouponDetails(couponId = coupon.mongoId)
    }

    override
    fun showSavingVisitsCard(cardInfo: CardInfo?) {
        // A null card info leaves the card as it was; this method never hides it.
        if (cardInfo != null) {
            with(binding.homeSavingVisits) {
                this.toggleVisibility(
                    show = true
                )
                this.setVisitsButtonClickListener(presenter::onSeeVisitsClicked)
                this.setCardInfo(cardInfo)
            }
        }
    }

    override
    fun goToSavingVisits() {
        navigateToSavingVisits()
    }
}

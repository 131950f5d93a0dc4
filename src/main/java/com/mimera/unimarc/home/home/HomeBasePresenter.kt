/*
 * Runs the home screen: it loads home items with coupons and in-app notifications, then passes the
 * result to the view as coupon lists, sections, buttons, offers and an update alert. `subscribe`
 * shows the spinner, and the `getHomeItems` callback inside `getNavigationItems` hides it. Click
 * handlers fill URL placeholders, send paths starting with '/' to in-app deep links and all other
 * URLs to external links, and log analytics events. `allCoupons`, `couponStore` and `moneyCoupons`
 * are lateinit and are assigned only in that callback, so coupon handlers need a finished load
 * first.
 */
package com.mimera.unimarc.home.home

import com.mimera.core.application.Result
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.entity.shouldShowBanner
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.LogoutUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_ACTIVATE_COUPON_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_APP_EXCLUSIVE_COUPONS_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_APP_STAR_COUPONS_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_BANNER_ITEM_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_CATALOG_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_CUSTOM_URL_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_MY_ACCOUNT_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_MY_LIST_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_STORES_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_SURVEY_ITEM_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_UNICARD_TAPPED
import com.mimera.core.util.analytics.AnalyticsEvent.HOME_VIDEO_TAPPED
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.data.NavigationItem
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.Type.BEST
import com.mimera.unimarc.home.data.coupon.Type.FOR_YOU
import com.mimera.unimarc.home.data.coupon.Type.LIKE_YOU
import com.mimera.unimarc.home.data.coupon.Type.STARRED
import com.mimera.unimarc.home.data.coupon.activateCoupon as activateCouponExt
import com.mimera.unimarc.home.data.coupon.getLegalFormatted
import com.mimera.unimarc.home.data.coupon.getSortValue
import com.mimera.unimarc.home.data.coupon.isFromAnyCategory
import com.mimera.unimarc.home.data.coupon.isFromCategory
import com.mimera.unimarc.home.data.coupon.isMoney
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.data.coupon.setActivationConfirmationState
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.entity.isPersistent
import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import com.mimera.unimarc.home.domain.GetCouponsUseCase.CouponItems
import com.mimera.unimarc.home.domain.GetHomeItemsUseCase
import com.mimera.unimarc.home.domain.GetHomeItemsUseCase.HomeItemsAndCoupons
import com.mimera.unimarc.home.domain.GetNotificationsUseCase
import com.mimera.unimarc.home.domain.UnlikeCouponUseCase
import com.mimera.unimarc.home.home.domain.GetInAppNotificationsUseCase
import com.mimera.unimarc.home.home.domain.GetTutorialUseCase
import com.mimera.unimarc.home.util.FreeWifiConnector
import com.mimera.unimarc.home.util.HomePreferences
import com.mimera.unimarc.home.util.extension.isPendingExchange
import java.util.Date

/**
 * The unchecked cast in `init` requires every subclass to also implement `P`, since the view is
 * typed to receive a `P`.
 */
abstract class HomeBasePresenter<V : HomeBaseContract.View<P>, P : HomeBaseContract.Presenter>(
    internal val view: V,
    private val getHomeItems: GetHomeItemsUseCase,
    private val tokenInfo: TokenInfo?,
    private val getNotifications: GetNotificationsUseCase,
    private val logout: LogoutUseCase,
    private val activateCouponUseCase: ActivateCouponUseCase,
    private val getUserInfo: GetUserInfoUseCase,
    private val wifiConnector: FreeWifiConnector,
    private val preferences: UserPreferences,
    private var profile: Profile,
    private val getTutorial: GetTutorialUseCase,
    private val getInAppNotifications: GetInAppNotificationsUseCase,
    internal val homePreferences: HomePreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val unlikeCoupon: UnlikeCouponUseCase,
    private val formatId: String
) : HomeBaseContract.Presenter, FreeWifiConnector.Listener {

    /**
     * The capped, sorted list of up to three category coupons built by `showCoupons`; `onActivate`
     * and `onUnlikeConfirmed` read and replace it.
     */
    internal lateinit var couponStore: CouponItems
    /**
     * All money coupons built by `showBillCoupon`, with no cap; activation of a money coupon
     * updates this list instead of `couponStore`.
     */
    internal lateinit var moneyCoupons: CouponItems

    /**
     * A delivery link held while the user answers the confirm dialog, so `activateBeforeReminder`
     * can resume it.
     */
    private var selectedAction: String? = null
    /**
     * The full coupon list from the last successful load; the carousel filter, delivery check and
     * offer-link lookup all read it.
     */
    private lateinit var allCoupons: List<Coupon>
    private var highlightButtonStore: List<HighlightButton>? = null
    private var selectedCoupons: List<Coupon>? = null
    /**
     * Starts from the stored preference and becomes true once any coupon is activated; each
     * rebuild in `showCoupons` applies it to the coupons.
     */
    private var activationConfirmed = preferences.activationConfirmed

    init {
        // Binds the view to this presenter as soon as it is built, so the view can call back
        // before `subscribe`.
        @Suppress("UNCHECKED_CAST")
        view.presenter = this as P
    }

    private val notifications = arrayListOf<InAppNotification>()

    /**
     * Registers for Wi-Fi changes and turns the spinner on; the spinner goes off only in the
     * home-items callback of `getNavigationItems`.
     */
    override fun subscribe() {
        wifiConnector.addNetworkListener(this)
        view.showLoading(true)
        // The badge counts unread notifications only; a failed request leaves the badge unchanged.
        getNotifications(null) {
            if (isSuccess)
                view.showNotificationsCount(data.count { !it.isRead })
        }

        view.updateUnseen(homePreferences.unseenMyList)
    }

    /**
     * Disposes every use case and the Wi-Fi connector, so callbacks still in flight should not
     * reach the view after this.
     */
    override fun unsubscribe() {
        getHomeItems.dispose()
        getUserInfo.dispose()
        wifiConnector.unsubscribe()
        getInAppNotifications.dispose()
        getNotifications.dispose()
        activateCouponUseCase.dispose()
        getTutorial.dispose()
        unlikeCoupon.dispose()
        logout.dispose()
    }

    /**
     * Persistent notifications are only removed from the local queue and not marked read, so a
     * later reload can show them again; the next queued one is shown right away.
     */
    override fun onNotificationDismissed(notification: InAppNotification) {
        notifications.remove(notification)
        if (!notification.isPersistent) {
            homePreferences.setNotificationRead(notification)
        }
        showNotification()
    }

    override fun onSearchClicked() {
        view.goToSearch()
    }

    /**
     * Only app-internal paths are followed; external URLs are ignored here.
     */
    override fun onInAppBackClick(url: String) {
        if (url.isPrivateDeeplink())
            view.goToDeepLink(url)
    }

    /**
     * The queue shows one notification at a time, always the head; dismissing it reveals the next.
     */
    private fun showNotification() {
        if (notifications.isNotEmpty()) {
            view.showInAppNotification(notifications.first())
        }
    }

    /**
     * Runs two independent requests; the in-app notification result and the home-items result can
     * arrive in either order.
     */
    fun getNavigationItems(user: UserInfo, logicTypes: List<String>?) {
        // Guards against the callback running more than once: user info is applied only on its
        // first call, whether it succeeded or failed.
        var isFirstReturn = true
        getInAppNotifications(null) {
            if (isSuccess) {
                notifications.clear()
                notifications.addAll(data)
                showNotification()
            } else {
                error.printStackTrace()
            }
        }

        getHomeItems(GetHomeItemsUseCase.Params(user.profile, logicTypes)) {
            if (isSuccess) {
                view.showErrorView(false)
                data.let { coupons ->
                    allCoupons = coupons.coupons.coupons
                    showCoupons(coupons)
                    showSavingVisits(coupons)
                    getBenefitsEnabled(coupons)
                    getMinimumVersion(coupons)
                    getHighlightButtons(coupons)
                    getAccumulateOffer(coupons)
                    // Runs after `showCoupons` and `showBillCoupon` have not both run yet, but it
                    // needs only `allCoupons`, which is already set.
                    coupons.showSections()
                    showBillCoupon(coupons, coupons.coupons.labels)
                    view.showCouponsUnreadCount(allCoupons.count { !it.seen })
                    onCouponsLoaded(coupons.coupons)
                }
            } else {
                error.printStackTrace()
                view.showErrorView(true)
            }
            view.showLoading(false)
            if (isFirstReturn)
                setUserInfo(user)
            isFirstReturn = false
        }
    }

    open fun onCouponsLoaded(coupons: CouponItems) {}

    private fun getBenefitsEnabled(coupons: GetHomeItemsUseCase.HomeItemsAndCoupons) {
        view.showBenefitsClub(coupons.homeItems.benefitsClubVisible)
    }

    /**
     * The alert shows only when the snooze date saved by `suggestUpdateLater` has passed and the
     * server minimum is above the number checked here.
     */
    private fun getMinimumVersion(coupons: GetHomeItemsUseCase.HomeItemsAndCoupons) {
        // 3264 is the version code of this build
        if (preferences.suggestUpdateAfter.time < Date().time
            && coupons.homeItems.minimumAndroidVersion.toInt() > 3264
        ) view.showUpdateAlert()
    }

    private fun getHighlightButtons(coupons: GetHomeItemsUseCase.HomeItemsAndCoupons) {
        highlightButtonStore = coupons.homeItems.highlightButtons

        highlightButtonStore?.run {
            view.showHighlightButtons(this)
        }
    }

    /**
     * Runs only when the offer exists; the count passed is the number of offers still pending
     * exchange.
     */
    private fun getAccumulateOffer(coupons: GetHomeItemsUseCase.HomeItemsAndCoupons) {
        coupons.homeItems.fifthFree?.run {
            val accumulateOffers = coupons.accumulateOffers
            val availables = accumulateOffers.filter { it.isPendingExchange() }
            view.showAccumulateOffer(this, availables.count())
            // The redeem dialog appears once per stored flag, and only if something is redeemable;
            // the flag is set right after showing it.
            if (availables.isNotEmpty() && preferences.redeemDialogWasShown().not()) {
                // The dialog callback follows the offer's own action link, with the same analytics
                // and placeholder filling as a highlight tap.
                view.showRedeemAvailable(availables.mapNotNull { it.icon }) {
                    highlightButtonAction(action)
                }
                preferences.setRedeemDialogShown()
            }
        }
    }

    /**
     * A null action does nothing. Otherwise a specific event is logged for the first substring
     * match in the order below, the custom-URL event is always logged as well, and the link opens
     * with its placeholders filled.
     */
    private fun highlightButtonAction(action: String?) {
        action?.apply {
            when {
                contains("exclusivo") -> HOME_APP_EXCLUSIVE_COUPONS_TAPPED

                contains("estrella") -> HOME_APP_STAR_COUPONS_TAPPED

                contains("catalogo") -> HOME_CATALOG_TAPPED

                contains("coupons-list") -> HOME_MY_LIST_TAPPED

                else -> null
            }?.run {
                analyticsTracker.logEvent(this)
            }

            analyticsTracker.logEvent(HOME_CUSTOM_URL_TAPPED)

            view.goToLink(getToReplacedValues())
        }
    }

    /**
     * Declining the reminder continues to the stored delivery link; accepting sends the user to
     * coupons to activate some first.
     */
    override fun activateBeforeReminder(positive: Boolean) {
        if (!positive) {
            highlightButtonAction(selectedAction)
        } else {
            view.goToCoupons()
        }
    }

    /**
     * Example: if every activated coupon is already used, or none is activated, the user is asked
     * to confirm before opening delivery; otherwise the stored link opens at once.
     */
    private fun checkIfDespachoAlert() {
        if (allCoupons.filter {
                it.activated && !it.isUsed
            }.isEmpty()
        ) {
            view.confirmOpenDelivery()
        } else {
            highlightButtonAction(selectedAction)
        }
    }

    /**
     * Delivery links are stored before the check because the confirm dialog resumes them later
     * through `activateBeforeReminder`.
     */
    override fun onHighlightClick(item: HighlightButton) {
        item.action?.let {
            if (it.contains("despachos.")) {
                selectedAction = item.action
                checkIfDespachoAlert()
            } else {
                highlightButtonAction(item.action)
            }
        }
    }

    override fun onAccumulateClick(item: HighlightButton) {
        highlightButtonAction(item.action)
    }

    /**
     * Called once from the first home-items callback, so the profile reflects the user even if
     * loading failed.
     */
    fun setUserInfo(userInfo: UserInfo) {
        view.showUserInfo(userInfo)
        view.showUserInfo(userInfo.totalBalance)
        profile.updateInfo(userInfo)
    }

    /**
     * Keeps at most the first three coupons; shorter lists pass through whole.
     */
    private fun takeMin(coupons: List<Coupon>): List<Coupon> =
        coupons.take(minOf(3, coupons.size))

    /**
     * Stores the snooze date that `getMinimumVersion` compares against now.
     */
    override fun suggestUpdateLater() {
        preferences.saveSuggestUpdateAfter()
    }

    override fun onLogoutClicked() {
        logout(null) {
            if (isSuccess)
                view.goToLogin()
            else
                view.showErrorView(true)
        }
    }

    /**
     * The URL is filled before matching, so the fixed paths below are compared after substitution.
     * A null URL matches no branch and does nothing.
     */
    override fun onNavigationItemClicked(item: NavigationItem) {
        val value = item.url?.getToReplacedValues()

        when {
            value == "/servicio-al-cliente" -> view.goCallSupport()

            value == "/wifi-mode" -> view.checkPermissions()

            value == "/tutorial" -> showTutorial()

            // Anything not starting with '/' is treated as external.
            value != null && value.isPrivateDeeplink().not() -> {
                view.goToLink(value)
                analyticsTracker.logEvent(HOME_CUSTOM_URL_TAPPED)
            }

            // Remaining values are app paths: the event is chosen by substring, and any path
            // matching neither gets the stores event.
            value != null -> {
                when {
                    value.contains("mi-cuenta") -> HOME_MY_ACCOUNT_TAPPED

                    value.contains("tarjeta-unicard") -> HOME_UNICARD_TAPPED

                    else -> HOME_STORES_TAPPED
                }.also { analyticsTracker.logEvent(it) }
                view.goToDeepLink(value)
            }
        }
    }

    /**
     * The spinner goes off once the connection state is known, without waiting for a `connect`
     * attempt to finish; its outcome arrives through `updateNetworkStatus`.
     */
    override fun permissionsGranted() {
        view.showLoading(true)
        wifiConnector.isConnected { isConnected ->
            if (!isConnected)
                wifiConnector.connect { connected -> view.updateNetworkStatus(connected) }
            view.showLoading(false)
        }
    }

    /**
     * Returns the first category present in the fixed priority order. Example: coupons from
     * STARRED and BEST only give STARRED; no match gives null.
     */
    private fun List<Coupon>.checkForTypes(): Type? =
        listOf(FOR_YOU, LIKE_YOU, STARRED, BEST).firstOrNull { type ->
            any { it.isFromCategory(type) }
        }

    /**
     * A null type yields null rather than an empty list, which `goToCoupons` then receives as is.
     */
    private fun List<Coupon>.getIdsOfType(type: Type?): List<String>? {
        type ?: return null

        return filter {
            it.isFromCategory(type)
        }.mapNotNull { it.id }
    }

    /**
     * A URL containing the hash placeholder logs the survey event; any other URL logs the banner
     * event. A null URL does nothing.
     */
    override fun onCarrouselItemClicked(item: NavigationItem) {
        item.url?.apply {
            contains("{RUT_HASH}").run {
                if (this && item.url.contains("{RUT_HASH}")) HOME_SURVEY_ITEM_TAPPED else null
            }?.also {
                analyticsTracker.logEvent(it)
            } ?: analyticsTracker.logEvent(HOME_BANNER_ITEM_TAPPED)
            // Delivery links are checked first, then external links, then offer links, and any
            // remaining path is treated as a deep link.
            when {
                contains("despachos.") -> {
                    selectedAction = this
                    checkIfDespachoAlert()
                }

                isPrivateDeeplink().not() -> {
                    view.goToLink(getToReplacedValues())
                }

                // Opens coupons filtered to the offer IDs known from the last load and to the
                // highest-priority category among them.
                contains("coupons?offerId=") -> {
                    val validIds = getValidIds()
                    val coupons = allCoupons.filter { it.id in validIds }
                    view.goToCoupons(coupons.getIdsOfType(coupons.checkForTypes()))
                    selectedCoupons = coupons
                }

                else -> view.goToDeepLink(this)
            }
        }
    }

    override fun onLegalClicked() {
        view.goToLegalView()
    }

    override fun onMyAccountClicked() {
        view.goToMyaccountView()
    }

    override fun onSettingsClicked() {
        view.goToSettings()
    }

    override fun onBenefitsClubClicked() {
        view.goToBenefitsClub()
    }

    override fun onSeeAllCouponsClicked() {
        view.goToCoupons()
    }

    override fun retryClicked() {
        subscribe()
    }

    override fun onShowMorePersonal() {
        view.goToCoupons()
    }

    /**
     * The spinner hides whatever the result; the video event is logged only on success.
     */
    private fun showTutorial() {
        view.showLoading(true)

        getTutorial(null) {
            view.showLoading(false)
            if (isSuccess) {
                view.showTutorial(data)
                analyticsTracker.logEvent(HOME_VIDEO_TAPPED)
            }
        }
    }

    /**
     * Marks the target coupon, matched by `id`, as active and keeps every coupon that was already
     * active.
     */
    private fun List<Coupon>.updateActiveCoupon(coupon: Coupon) =
        map { it.activateCouponExt(it.id == coupon.id || it.activated) }

    /**
     * Replaces the list stored in `items` before calling `block`, so later activations start from
     * the updated state.
     */
    protected fun activateCoupon(
        items: CouponItems,
        coupon: Coupon,
        block: (List<Coupon>, List<CouponsAssetLabel>) -> Unit
    ) {
        items.coupons = items.coupons.updateActiveCoupon(coupon)
        block(items.coupons, items.labels)
    }

    /**
     * `indexOfFirst` gives -1 when no coupon matches the `mongoId`; that value is passed to
     * `block` unchanged.
     */
    internal fun handleActivationError(
        items: CouponItems,
        coupon: Coupon,
        block: (index: Int) -> Unit
    ) {
        val index = items.coupons.indexOfFirst {
            it.mongoId == coupon.mongoId
        }
        block(index)
    }

    /**
     * Needs a finished home load, because `couponStore` and `moneyCoupons` are lateinit.
     */
    override fun onActivate(coupon: Coupon) {
        // The analytics event fires only for coupons in the capped top list, matched by `mongoId`;
        // money coupons outside it are not logged.
        if (couponStore.coupons.has(coupon)) {
            analyticsTracker.logEvent(HOME_ACTIVATE_COUPON_TAPPED, hashMapOf("couponId" to coupon.id))
        }
        // Confirmation is saved before the request, so it stays set even if activation fails.
        preferences.setActivationConfirmed()
        activationConfirmed = true
        activateCoupon(coupon) { result ->
            // Money coupons live in their own list and view section
            if (result.isSuccess) {
                if (coupon.isMoney()) activateCoupon(moneyCoupons, coupon, ShowBillCouponsReference(view))
                else activateCoupon(couponStore, coupon, ShowCouponsReference(view))
            } else {
                if (coupon.isMoney()) handleActivationError(moneyCoupons, coupon, ResetMoneyAnimationReference(view))
                else handleActivationError(couponStore, coupon, ResetAnimationReference(view))
            }
        }
    }

    /**
     * Passes the use case's `Result` to `cb` unchanged.
     */
    protected fun activateCoupon(coupon: Coupon, cb: (result: Result<EnabledResponse>) -> Unit) {
        activateCouponUseCase(ActivateCouponUseCase.Params(coupon)) { cb(this) }
    }

    override fun onClickLegalCoupon(coupon: Coupon) {
        view.goToLegal(coupon.getLegalFormatted())
    }

    /**
     * Example: "…coupons?offerId=12&offerId=34" gives ["12","34"]; a string without the marker is
     * returned whole as a single entry.
     */
    private fun String.getValidIds() =
        split("coupons?offerId=").last().replace("&offerId=", ",").split(",")

    private fun HomeItemsAndCoupons.getType(type: NavigationItem.Type) =
        homeItems.navigationItems.filter { it.type == type }

    /**
     * Returns the items of the given type; for the two handled types it also sends them to the
     * view.
     */
    private fun HomeItemsAndCoupons.showSection(type: NavigationItem.Type) = getType(type).also { items ->
        when (type) {
            NavigationItem.Type.NAVIGATION -> {
                wifiConnector.isConnected { isConnected ->
                    view.showNavigationItems(items, isConnected)
                }
            }

            NavigationItem.Type.CARROUSEl -> {
                items.filter {
                    when {
                        // Offer links are kept only if at least one of their IDs is among the
                        // loaded coupons.
                        it.url != null && it.url.contains("coupons?offerId=") -> it.url.getValidIds().any { id ->
                            allCoupons.map { it.id }.contains(id)
                        }

                        // Whether the Unicard banner shows depends on the first loaded coupon's
                        // options; the result of `shouldShowBanner` is used when there are no
                        // coupons.
                        it.isUnicard -> allCoupons.firstOrNull()?.unicardOptions.shouldShowBanner()

                        else -> true
                    }
                }.also { view.showCarrouselItems(it) }
            }

            else -> Unit
        }
    }

    /**
     * Iterates every item type; types without a branch in `showSection` are just looked up.
     */
    private fun HomeItemsAndCoupons.showSections() =
        NavigationItem.Type.values().forEach { showSection(it) }

    private fun showCoupons(coupons: GetHomeItemsUseCase.HomeItemsAndCoupons) {
        showCoupons(coupons.coupons.coupons, coupons.coupons.labels)
    }

    private fun showSavingVisits(coupons: GetHomeItemsUseCase.HomeItemsAndCoupons) {
        if (coupons.homeItems.savingVisitsVisible)
            view.showSavingVisitsCard(coupons.cardInfo)
    }

    /**
     * Shared by the initial load and `onUnlikeConfirmed`, so an unlike result is filtered, sorted
     * and capped the same way.
     */
    private fun showCoupons(coupons: List<Coupon>, labels: List<CouponsAssetLabel>) {
        // `false` sorts before `true`, so inactive coupons come first and are then ordered by sort
        // value. Example: of five category coupons with two active, the three inactive ones are
        // shown.
        val finalCoupons = takeMin(coupons.filter {
            it.isFromAnyCategory(FOR_YOU, LIKE_YOU, STARRED, BEST)
        }.sortedWith(compareBy({ it.activated }, { it.getSortValue() })))
        // Applied to the shown list before `couponStore` wraps it.
        finalCoupons.setActivationConfirmationState(activationConfirmed)
        couponStore = createCouponItems(finalCoupons, labels)
        view.showCoupons(finalCoupons, labels)
    }

    /**
     * Money coupons are not filtered by category or capped, only sorted by sort value.
     */
    private fun showBillCoupon(
        coupons: HomeItemsAndCoupons,
        labels: List<CouponsAssetLabel>
    ) {
        val finalCoupons = coupons.coupons.coupons.filter {
            it.isMoney()
        }.sortedWith(compareBy { it.getSortValue() })
        moneyCoupons = createCouponItems(finalCoupons, labels)
        view.showBillCoupons(moneyCoupons.coupons, moneyCoupons.labels)
    }

    override fun tutorialClicked() {
        showTutorial()
    }

    override fun onConnected() {
        view.updateNetworkStatus(true)
    }

    override fun onDisconnected() {
        view.updateNetworkStatus(false)
    }

    override fun retryWifiClicked() {
        view.checkPermissions()
    }

    /**
     * On success the returned list rebuilds `couponStore` and reuses its previous labels.
     */
    override fun onUnlikeConfirmed(coupon: Coupon) {
        unlikeCoupon(coupon) {
            if (isSuccess) {
                showCoupons(data, couponStore.labels)
            } else {
                view.showCouponErrorView()
            }
        }
    }

    /**
     * Matches by `mongoId`, not by `id`.
     */
    private fun List<Coupon>.has(coupon: Coupon) =
        any { it.mongoId == coupon.mongoId }

    /**
     * A value counts as an in-app path only if its first character is '/'.
     */
    private fun String.isPrivateDeeplink(): Boolean {
        return firstOrNull() == '/'
    }

    protected fun createCouponItems(coupons: List<Coupon>, labels: List<CouponsAssetLabel>) =
        CouponItems(coupons, labels)

    /**
     * Each placeholder is replaced everywhere it occurs; a missing hash or token becomes an empty
     * string. `{TOKEN}` and `{TOKEN_ACCESS_COGNITO}` both receive the access token.
     */
    private fun String.getToReplacedValues(): String {
        val rutHash = tokenInfo?.data?.rutHash ?: ""
        val accessToken = preferences.cognitoAccessToken ?: ""
        val idToken = preferences.cognitoIdToken ?: ""
        return replace("{RUT_HASH}", rutHash).replace(
            "{TOKEN}",
            accessToken
        ).replace("{TOKEN_ACCESS_COGNITO}", accessToken)
            .replace("{TOKEN_ID_COGNITO}", idToken)
            .replace("{CHANNEL}", "CAU")
            .replace("{FORMAT_ID}", formatId)
            .replace("{OS}", "Android")
            .replace("{CLIENT_ID}", "YOUR_COGNITO_CLIENT_ID")
    }
}

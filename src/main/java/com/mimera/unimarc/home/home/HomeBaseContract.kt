/*
 * Declares the home screen's MVP contract: View lists what the presenter can render or navigate
 * to, and Presenter lists the user actions the view reports back. View is generic over its
 * Presenter type, so extending contracts can bind a narrower presenter while reusing every method
 * here. The contract holds no state or logic; behavior lives in the implementations.
 */
package com.mimera.unimarc.home.home

import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.data.NavigationItem
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.source.CouponsAssetLabel

interface HomeBaseContract {

    /**
     * T is bounded by this Presenter, so any presenter bound here must support at least these
     * callbacks.
     */
    interface View<T : Presenter> : BaseView<T> {

        fun showLoading(show: Boolean)

        fun showCoupons(items: List<Coupon>, labels: List<CouponsAssetLabel>)

        fun showBillCoupons(items: List<Coupon>, labels: List<CouponsAssetLabel>)

        fun showErrorView(show: Boolean)

        fun showUserInfo(info: UserInfo)

        /**
         * This overload takes only a balance, separate from the full UserInfo variant.
         */
        fun showUserInfo(balance: Int)

        fun showCarrouselItems(items: List<NavigationItem>)

        fun goToLink(url: String)

        fun goToLegal(legal: String)

        fun goCallSupport()

        fun showInAppNotification(notification: InAppNotification)

        fun goToMyaccountView()

        fun goToLegalView()

        fun goToBranches()

        /**
         * Null is the default; implementations inherit this default and cannot redeclare it, so
         * callers may omit the list.
         */
        fun goToCoupons(chosenIds: List<String>? = null)

        fun goToBenefitsClub()

        fun goToSearch()

        fun goToSettings()

        fun goToDeepLink(action: String)

        fun goToLogin()

        fun confirmOpenDelivery()

        fun checkPermissions()

        fun showUpdateAlert()

        fun activationError()

        fun updateUnseen(unseen: Int)

        fun showTutorial(url: String)

        fun showCouponErrorView()

        fun showBenefitsClub(show : Boolean)

        /**
         * Network state is passed along with the items and can later change on its own through
         * updateNetworkStatus.
         */
        fun showNavigationItems(items: List<NavigationItem>, connectedToWifi: Boolean)

        fun updateNetworkStatus(connectedToWifi: Boolean)

        fun showWifiDialog(success: Boolean)

        fun resetAnimation(index: Int)

        fun resetMoneyAnimation(index:Int)

        fun showHighlightButtons(buttons: List<HighlightButton>)

        fun showAccumulateOffer(banner: HighlightButton, count: Int)

        fun showSavingVisitsCard(cardInfo: CardInfo?)

        /**
         * The view receives cb as a plain callback with no arguments and no result.
         */
        fun showRedeemAvailable(images: List<String>, cb: () -> Unit)

        fun showCouponsUnreadCount(count: Int)

        fun showNotificationsCount(count: Int)
    }

    /**
     * Extends BasePresenter, so these callbacks add to whatever lifecycle methods it declares.
     */
    interface Presenter : BasePresenter {

        fun onCarrouselItemClicked(item: NavigationItem)

        fun onActivate(coupon: Coupon)

        fun onUnlikeConfirmed(coupon: Coupon)

        fun onNotificationDismissed(notification: InAppNotification)

        fun onSearchClicked()

        fun onSettingsClicked()

        fun onMyAccountClicked()

        fun onLegalClicked()

        fun onLogoutClicked()

        fun onSeeAllCouponsClicked()

        fun onClickLegalCoupon(coupon: Coupon)

        fun retryClicked()

        fun retryWifiClicked()

        fun onShowMorePersonal()

        fun activateBeforeReminder(positive: Boolean)

        fun onNavigationItemClicked(item: NavigationItem)

        fun onInAppBackClick(url: String)

        fun onBenefitsClubClicked()

        fun permissionsGranted()

        fun onAccumulateClick(item: HighlightButton)

        fun onHighlightClick(item: HighlightButton)

        fun suggestUpdateLater()

        fun tutorialClicked()

    }
}

/*
 * Drives the coupon detail screen. subscribe loads all coupons and picks the one whose mongoId
 * equals couponId. It then fetches liked coupons and, for coupons that are not money coupons,
 * their products, before drawing everything with one showCouponDetails call. The results are
 * cached in mutable fields, so the like, dislike and activation callbacks can redraw the screen
 * without fetching again. Handlers that read coupon depend on subscribe having found a match
 * first, because coupon is lateinit.
 */
package com.mimera.unimarc.home.coupondetails

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.isMoney
import com.mimera.unimarc.home.data.coupon.legalFormatted
import com.mimera.unimarc.home.data.coupon.type
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.domain.ActivateCouponUseCase
import com.mimera.unimarc.home.domain.DislikeCouponUseCase
import com.mimera.unimarc.home.domain.GetCouponProductsUseCase
import com.mimera.unimarc.home.domain.GetCouponsUseCase
import com.mimera.unimarc.home.domain.GetLikedCouponUseCase
import com.mimera.unimarc.home.domain.LikeCouponUseCase
import com.mimera.unimarc.home.domain.UnlikeCouponUseCase
import com.mimera.unimarc.home.util.HomePreferences
import com.mimera.unimarc.home.util.extension.hasCouponId
import com.mimera.unimarc.home.util.extension.isEmpty

class CouponDetailsPresenter(
    val view: CouponDetailsContract.View,
    val couponId: String,
    private val getCouponsUseCase: GetCouponsUseCase,
    val getCouponProductsUseCase: GetCouponProductsUseCase,
    private val activateCouponUseCase: ActivateCouponUseCase,
    private val unlikeCouponUseCase: UnlikeCouponUseCase,
    private val getLikedCouponUseCase: GetLikedCouponUseCase,
    private val likeCouponUseCase: LikeCouponUseCase,
    private val dislikeCouponUseCase: DislikeCouponUseCase,
    private val preferences: UserPreferences,
    private val homePreferences: HomePreferences
) : CouponDetailsContract.Presenter {

    companion object {
        /**
         * Caps the products shown; a coupon with 9 products shows the first 6.
         */
        private const val MAX_PRODUCTS = 6
        /**
         * Caps the recommendations; with 10 eligible coupons, 4 are picked at random.
         */
        private const val MAX_RECOMMENDED_COUPONS = 4
    }

    /**
     * Assigned only inside subscribe when a matching coupon is found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coupon: Coupon
    /**
     * Remembers a successful local activation, so that a later subscribe whose fetched data still
     * says not activated keeps showing the coupon as activated.
     */
    private var couponActivated = false
    var couponExplanationText = ""
    var couponsRecommendation = listOf<Coupon>()
    var likedCoupons: LikedCoupons = LikedCoupons(emptyList())
    var couponProducts = listOf<SingleProductItem>()
    /**
     * Once true, every coupon loaded by subscribe gets requestActivateConfirm set to false.
     */
    private var activationConfirmed = false

    /**
     * Registers this presenter with the view and reads the stored confirmation flag once, at
     * construction.
     */
    init {
        view.setPresenter(this)
        activationConfirmed = preferences.activationConfirmed
    }

    override fun onClickLegal() {
        view.goToLegal(coupon.legalFormatted)
    }

    override fun onConfirmActivate() {
        // The confirmation is saved before the request runs, so it stays saved even if activation
        // then fails.
        preferences.setActivationConfirmed()
        activationConfirmed = true
        activateCouponUseCase.invoke(ActivateCouponUseCase.Params(coupon)) { result ->
            if (result.isSuccess()) {
                // Sets both the presenter flag and the coupon fields, so a later subscribe keeps
                // the activated state and the redraw uses the cached lists.
                couponActivated = true
                coupon.activated = true
                coupon.requestActivateConfirm = false
                view.updateUnseen(homePreferences.unseenMyList)
                view.showCouponDetails(coupon, couponExplanationText, couponProducts, couponsRecommendation)
            } else {
                view.activationError(coupon)
            }
        }
    }

    /**
     * Closes the details only on success; a failed unlike leaves the screen as it is, with no
     * message.
     */
    override fun onUnlikeConfirmed() {
        unlikeCouponUseCase.invoke(coupon) { result ->
            if (result.isSuccess()) {
                view.closeDetails()
            }
        }
    }

    override fun onClickShare() {
        view.launchShare(coupon)
    }
    override fun onLikeConfirmed() {
        view.showLoading(true)
        // Checks the cached list before the request. It is also empty when the liked fetch in
        // subscribe failed or has not returned yet.
        if (likedCoupons.isEmpty()) {
            view.showFirstLikedDialog()
        }
        likeCouponUseCase.invoke(coupon) { result ->
            view.showLoading(false)
            if (result.isSuccess()) {
                // Replaces the whole cache with the returned list. The shown status comes from
                // whether that list contains couponId, not from assuming the like worked.
                likedCoupons = result.data
                view.updateLikedStatus(likedCoupons.hasCouponId(couponId))
            } else {
                result.error.printStackTrace()
                view.showLikeError()
            }
        }
    }

    override fun onSeeProductsClicked() {
        view.goToProducts(coupon)
    }

    override fun onRecommendedCouponClick(coupon: Coupon) {
        view.goToDetails(coupon)
    }

    override fun onDislikeCoupon() {
        view.showDislikeDialog()
    }

    override fun onDislikeCouponConfirmed() {
        // Only changes the view optimistically and sends no request; onDislikeUndo restores the
        // status from the cached list.
        view.updateLikedStatus(false)
        view.showDislikeSnackBar()
    }

    override fun onDislikeUndo() {
        view.updateLikedStatus(likedCoupons.hasCouponId(couponId))
    }

    override fun onDislikeConfirmed() {
        view.showLoading(true)
        dislikeCouponUseCase.invoke(coupon) { result ->
            view.showLoading(false)
            if (result.isSuccess()) {
                likedCoupons = result.data
                view.updateLikedStatus(likedCoupons.hasCouponId(couponId))
            } else {
                result.error.printStackTrace()
                view.showDislikeError()
                // Restores the status from the unchanged cache, undoing the optimistic false set
                // earlier.
                view.updateLikedStatus(likedCoupons.hasCouponId(couponId))
            }
        }
    }

    override fun onClosePressed() {
        view.closeDetails()
    }

    override fun subscribe() {
        view.showLoading(true)
        getCouponsUseCase.invoke(GetCouponsUseCase.Params(null)) { result ->
            if (result.isSuccess()) {
                val coupons = result.data.coupons
                // If no coupon matches couponId, the let block is skipped and none of the later
                // steps run.
                coupons.firstOrNull { it.mongoId == couponId }?.let { fetchedCoupon ->

                    coupon = if (couponActivated && !fetchedCoupon.activated) {
                        fetchedCoupon.copy(activated = couponActivated)
                    } else {
                        couponActivated = fetchedCoupon.activated
                        fetchedCoupon
                    }

                    coupon.requestActivateConfirm = !activationConfirmed

                    // Takes the text of the label whose id equals the coupon's typeOffer value. If
                    // no label matches, the previous text is kept, which starts as an empty
                    // string.
                    result.data.labels.firstOrNull { it.id == coupon.typeOffer.value }
                        ?.also { couponExplanationText = it.becauseDescription }
                    // Excludes this coupon and money coupons, shuffles the rest and keeps up to 4.
                    couponsRecommendation = coupons
                        .filter { it.mongoId != couponId && !it.isMoney() }
                        .shuffled()
                        .take(MAX_RECOMMENDED_COUPONS)
                    // Passes true only for the FOR_YOU and BEST types.
                    view.setType(coupon.type == Type.FOR_YOU || coupon.type == Type.BEST)
                    // A failed liked fetch is only logged; the product step below still runs.
                    getLikedCouponUseCase.invoke(null) { result ->
                        if (result.isSuccess()) {
                            likedCoupons = result.data
                            view.updateLikedStatus(likedCoupons.hasCouponId(couponId))
                        } else {
                            result.error.printStackTrace()
                        }

                        // Money coupons skip the product fetch and are drawn with empty product
                        // and recommendation lists, even though recommendations were computed
                        // above.
                        if (!coupon.isMoney()) {
                            getCouponProductsUseCase.invoke(GetCouponProductsUseCase.Params(couponId)) { result ->
                                view.showLoading(false)
                                if (result.isSuccess()) {
                                    // Uses the product group whose couponId matches and keeps its
                                    // first 6 products. If there is no match or no products, the
                                    // list is empty.
                                    couponProducts = result.data.firstOrNull {
                                        it.couponId == couponId
                                    }?.products
                                        ?.take(MAX_PRODUCTS)
                                        ?: emptyList()
                                    view.showCouponDetails(coupon, couponExplanationText, couponProducts, couponsRecommendation)
                                } else {
                                    result.error.printStackTrace()
                                    // On failure the screen is still drawn, using whatever
                                    // couponProducts already held, which is empty on the first
                                    // load.
                                    view.showCouponDetails(coupon, couponExplanationText, couponProducts, couponsRecommendation)
                                }
                            }
                        } else {
                            view.showLoading(false)
                            view.showCouponDetails(coupon, couponExplanationText, emptyList(), emptyList())
                        }
                    }
                }
            } else {
                // When the coupon list fails, only the spinner is hidden and no details are drawn.
                result.error.printStackTrace()
                view.showLoading(false)
            }
        }
    }

    /**
     * Disposes every use case this presenter invokes, so pending callbacks do not reach the view;
     * not the unlike, whose request to the service is still on its way when the details close.
     */
    override fun unsubscribe() {
        getCouponsUseCase.dispose()
        activateCouponUseCase.dispose()
        getLikedCouponUseCase.dispose()
        likeCouponUseCase.dispose()
        getCouponProductsUseCase.dispose()
        dislikeCouponUseCase.dispose()
    }
}

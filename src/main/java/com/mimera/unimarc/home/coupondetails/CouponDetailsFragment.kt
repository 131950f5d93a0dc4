/*
 * Shows one coupon or offer in detail and turns taps on it into presenter calls. The presenter
 * pushes state back through the contract methods, and showCouponDetails fills most views. Money
 * coupons and other coupons take separate branches there, and other coupons split again into
 * activable coupons and plain offers. Some fields carry state between callbacks: the liked flag,
 * the in-progress flag for activation, the scroll memory for the header transition and whether the
 * coupon is personal. That state decides which button mode, icon and analytics event are used.
 */
package com.mimera.unimarc.home.coupondetails

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.findNavController
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.launchShareIntent
import com.mimera.core.extensions.navigateToCouponDetails
import com.mimera.core.extensions.navigateToCouponProductDetails
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.loadImageBlur
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.extensions.toCurrency
import com.mimera.core.extensions.setTextSizeAndColor
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupondetails.adapter.CouponProductsAdapter
import com.mimera.unimarc.home.coupondetails.adapter.CouponsRecommendationAdapter
import com.mimera.unimarc.home.coupons.util.setCouponOldValueDetails
import com.mimera.unimarc.home.coupons.util.setCouponValue
import com.mimera.unimarc.home.coupons.util.setTextUnitPriceDetails
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.LineThroughLine
import com.mimera.unimarc.home.data.coupon.TechniqueType
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.getDepthTechnique
import com.mimera.unimarc.home.data.coupon.getDepthTechniqueValues
import com.mimera.unimarc.home.data.coupon.getTechnique
import com.mimera.unimarc.home.data.coupon.getTechniqueValues
import com.mimera.unimarc.home.data.coupon.getUnicardOptions
import com.mimera.unimarc.home.data.coupon.isActivable
import com.mimera.unimarc.home.data.coupon.isFromCatalog
import com.mimera.unimarc.home.data.coupon.isMoney
import com.mimera.unimarc.home.data.coupon.isShareable
import com.mimera.unimarc.home.data.coupon.isUnicard
import com.mimera.unimarc.home.data.coupon.isUnicardExclusive
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.data.coupon.userIsUnicard
import com.mimera.unimarc.home.data.coupon.technique.CashDiscount
import com.mimera.unimarc.home.databinding.CouponDetailsFragmentBinding
import com.mimera.unimarc.home.home.util.couponcashview.UnicardOptions
import com.mimera.unimarc.home.util.NotificationsView
import com.mimera.unimarc.home.util.extension.withImageSizeInUrl
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.truncate

/**
 * The details container starts hidden in onViewCreated and only becomes visible once the presenter
 * calls showCouponDetails, so the user never sees unfilled views.
 */
internal class CouponDetailsFragment :
    BaseFragment<CouponDetailsFragmentBinding, CouponDetailsContract.Presenter>(), CouponDetailsContract.View {

    companion object {
        /**
         * Progress values for the details container's transition: 1 is fully collapsed after
         * scrolling, 0 is the starting position.
         */
        private const val MOTION_TRANSITION_COMPLETED = 1f
        private const val MOTION_TRANSITION_INITIAL = 0f
    }

    /**
     * Navigation arguments; the coupon id is the only value read from them.
     */
    private val safeArgs: CouponDetailsFragmentArgs by navArgs()

    /**
     * Lazy so the navigation arguments are read only when first needed, which happens in onCreate
     * when the presenter is resolved.
     */
    internal val couponId: String by lazy { safeArgs.couponId }

    /**
     * Mirrors what the like button shows and is written only by updateLikedStatus, so a tap sends
     * the opposite action of the icon currently displayed.
     */
    private var couponLiked: Boolean = false

    private lateinit var couponsRecommendationAdapter: CouponsRecommendationAdapter
    private lateinit var couponProductsAdapter: CouponProductsAdapter

    /**
     * Set when the user triggers activation so getMode reports IN_PROGRESS until activationError
     * or updateUnseen clears it.
     */
    private var animating = false
    /**
     * Remembers across pause and resume whether the header transition had moved away from its
     * start.
     */
    private var hasMotionScrolled = false
    /**
     * Chooses between the coupon and offer analytics events for activation; it stays true unless
     * the presenter calls setType.
     */
    private var personal = true

    override fun getLayout() = CouponDetailsFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is resolved with this view as its first parameter, followed by the coupon id.
        val params = mutableListOf<Any?>(couponId)
        params.add(0, this)
        (this as KoinComponent).getKoin()
            .get<CouponDetailsContract.Presenter>(parameters = { parametersOf(*params.toTypedArray()) })
    }

    /**
     * Any progress above zero at pause is restored as fully completed, so a partly scrolled header
     * comes back collapsed rather than half-way.
     */
    override fun onResume() {
        super.onResume()
        if (hasMotionScrolled) {
            binding.detailsContainer.progress = MOTION_TRANSITION_COMPLETED
        }
    }

    override fun onPause() {
        super.onPause()
        hasMotionScrolled = binding.detailsContainer.progress > MOTION_TRANSITION_INITIAL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isInitialized checks keep each adapter across view recreation for the life of the
        // fragment, so returning from the back stack reuses the same adapters.
        if (!::couponsRecommendationAdapter.isInitialized) couponsRecommendationAdapter =
            CouponsRecommendationAdapter(presenter::onRecommendedCouponClick)
        if (!::couponProductsAdapter.isInitialized) couponProductsAdapter = CouponProductsAdapter()

        with(binding) {
            detailsContainer.toggleVisibility(false, true)
            otherCouponsCarrousel.otherCouponsList.adapter = couponsRecommendationAdapter
            couponProductsCarrousel.productsList.adapter = couponProductsAdapter

            // The in-progress flag is set before the presenter is told, so the next button state
            // computed during that flow shows the activation as in progress.
            activate.addActivateListener {
                animating = true
                analyticsTracker.logEvent(if (personal) AnalyticsEvent.COUPONS_COUPON_ACTIVATED_TAPPED else AnalyticsEvent.OFFERS_COUPON_ACTIVATED_TAPPED)
                presenter.onConfirmActivate()
            }

            // The view is scrolled to the explanation block first. The dialog result then decides
            // whether the unlike is sent, and one of two analytics events is logged for either
            // answer.
            explanationUnlike.unlikeButtonClickListener = {
                contentScroll.smoothScrollTo(0, explanationUnlike.top)
                analyticsTracker.logEvent(AnalyticsEvent.DISLIKE_TAPPED, hashMapOf("couponId" to couponId))
                this@CouponDetailsFragment.showAlertDialog(
                    title = R.string.unlike_title_dialog,
                    message = getString(R.string.unlike_message_dialog),
                    cancelLabel = R.string.cancel_label,
                    positiveLabel = R.string.unlike_positive_dialog
                ) { negativeActionTriggered, _ ->
                    if (negativeActionTriggered == true) presenter.onUnlikeConfirmed()
                    analyticsTracker.logEvent(
                        if (negativeActionTriggered == true) AnalyticsEvent.DISLIKE_CONFIRM_TAPPED else AnalyticsEvent.DISLIKE_NEGATIVE_TAPPED,
                        hashMapOf("couponId" to couponId)
                    )
                }
            }
            // The flag passed in is true when the drop-down opens; only then is the view scrolled
            // so the expanded content's bottom comes into view.
            explanationUnlike.dropDownClickListener = {
                if (it) contentScroll.smoothScrollTo(0, explanationUnlike.bottom)
            }

            detailsCloseButton.setOnClickListener {
                presenter.onClosePressed()
            }

            couponShareButton.setOnClickListener {
                presenter.onClickShare()
            }

            // Sends the dislike flow when the coupon is already liked, otherwise the like.
            couponLikeButton.setOnClickListener {
                if (couponLiked) {
                    presenter.onDislikeCoupon()
                } else {
                    presenter.onLikeConfirmed()
                }
            }

            seeLegals.setOnClickListener {
                presenter.onClickLegal()
            }

            couponProductsCarrousel.seeAllProducts.setOnClickListener {
                presenter.onSeeProductsClicked()
            }
        }
    }

    /**
     * A blank or null URL puts the placeholder on both the main image and the blurred header.
     * Otherwise both get the same size-adjusted URL, with the placeholder shown while loading.
     */
    private fun setImage(url: String?, placeHolder: Int = R.drawable.ic_coupon_placeholder) {
        if (url.isNullOrBlank()) {
            binding.apply {
                couponImage.setImageResource(placeHolder)
                couponImageHeader.loadImageBlur(placeHolder, placeHolder)
            }
            return
        }
        val url300 = url.withImageSizeInUrl()
        binding.apply {
            couponImage.loadImage(url300, placeHolder = placeHolder)
            couponImageHeader.loadImageBlur(
                url = url300,
                placeHolder = placeHolder
            )
        }
    }

    /**
     * Used for non-activable offers: the header gets no blur, its drawable is cleared and it is
     * filled with the primary colour. A missing URL shows the coupon placeholder, and the offer
     * placeholder appears while a real image loads.
     */
    private fun setImageOffer(url: String?) {
        binding.apply {
            if (url.isNullOrBlank()) {
                couponImage.setImageResource(R.drawable.ic_coupon_placeholder)
            } else {
                couponImage.loadImage(url.withImageSizeInUrl(), placeHolder = R.drawable.club_ahorro_placeholder)
            }
            couponImageHeader.setImageDrawable(null)
            couponImageHeader.setBackgroundColor(couponImageHeader.getColorFromResources(R.color.unimarcPrimary))
        }
    }

    /**
     * With deepening, both values are shown. The deep value goes in the exclusive slot, the normal
     * value is shown as the old value, and the unit price appears beneath them. Each lineThrough
     * entry controls one of these lines: Title for the deep value, Subtitle for the old value,
     * Lead for the unit price.
     */
    private fun setCouponValue(
        hasDeepening: Boolean,
        value: String,
        technique: TechniqueType,
        valueDeep: String?,
        techniqueDeep: TechniqueType?,
        unitPrice: String?,
        lineThrough: List<LineThroughLine>
    ) {
        if (hasDeepening) {
            binding.exclusiveChip.toggleVisibility(true)
            binding.exclusiveCouponValue.toggleVisibility(true)
            // valueDeep and techniqueDeep are force-unwrapped here, so the deepening branch
            // expects the presenter to supply both.
            executeSafely {
                binding.exclusiveCouponValue.setCouponValue(
                    valueDeep!!,
                    techniqueDeep!!,
                    lineThrough.contains(LineThroughLine.Title)
                )
            }
            binding.couponValue.setCouponOldValueDetails(value, lineThrough.contains(LineThroughLine.Subtitle))
            // A null unit price leaves the unit price view's visibility as it was; a blank one
            // hides it.
            unitPrice?.let {
                binding.couponUnitPrice.apply {
                    toggleVisibility(it.isNotBlank())
                    setTextUnitPriceDetails(it, lineThrough.contains(LineThroughLine.Lead))
                }
            }
        } else {
            // Without deepening, only the normal value is rendered and the exclusive chip and
            // value are not touched.
            binding.couponValue.setCouponValue(value, technique)
        }
    }

    /**
     * The whole discount label is shown in the large cash style. The minimum purchase is set as
     * the description, both amounts formatted as currency.
     */
    private fun setCouponCashValue(value: Int, minValue: Int) {
        SpannableStringBuilder().apply {
            append(getString(R.string.bill_discount_label, value.toCurrency()))
            setTextCombinationCash()
            binding.couponValue.text = this
        }
        binding.couponDescription.text = getString(R.string.bill_discount_description_label, minValue.toCurrency())
    }

    /**
     * A null or blank value hides the row; any other value is formatted into the max units text.
     */
    private fun setMaxUnits(maxUnits: String?) {
        if (maxUnits.isNullOrBlank().not()) {
            binding.couponMaxUnits.text = getString(R.string.max_units_details, maxUnits)
        } else {
            binding.couponMaxUnits.toggleVisibility(false)
        }
    }

    /**
     * The banner shows only when both the caller asks for it and Unicard is enabled globally in
     * Coupon.
     */
    private fun setUnicardDiscount(visible: Boolean) {
        binding.unicardDiscountInfo.toggleVisibility(visible && Coupon.UNICARD_ENABLED)
    }

    private fun setUsedNumber(used: Int, maxNumber: Int) {
        SpannableStringBuilder().apply {
            append(getString(R.string.used_of_max_details, used.toString(), maxNumber.toString()))
            setCouponUseText()
            binding.couponCanjesUsed.text = this
        }
    }

    /**
     * Writes the expiration date as day-month-year. The remaining-days line appears only for a
     * coupon never used, and only when no Unicard options say the user is Unicard; non-money
     * coupons pass no options, so only the used count decides for them.
     */
    private fun setDaysRemaining(date: Long, usedNumber: Int, unicardOptions: UnicardOptions? = null) {
        SpannableStringBuilder().apply {
            append(
                getString(
                    R.string.expiration_details,
                    SimpleDateFormat("dd-MM-yyyy").format(date)
                )
            )
            setCouponUseText()
            binding.couponValidUntil.text = this
        }
        if (usedNumber < 1 && unicardOptions?.isUnicard != true) showRemainingDays(date)
        else binding.couponRemainingDays.toggleVisibility(false)
    }

    /**
     * Whole days are found by integer division, which cuts toward zero. For example, 2.5 days left
     * gives 2 and the plural text, 36 hours gives 1 and the singular text, and 12 hours or a past
     * date gives 0 or less and the zero text.
     */
    private fun showRemainingDays(date: Long) {
        val daysRemaining = ((date - Date().time) / TimeUnit.DAYS.toMillis(1)).toInt()
        SpannableStringBuilder().apply spannable@{
            append(
                getString(
                    when {
                        daysRemaining > 1 -> R.string.time_left_n
                        daysRemaining == 1 -> R.string.time_left_one
                        else -> R.string.time_left_zero
                    },
                    daysRemaining
                )
            )
            // Colour and size are applied over the whole string before the emoji span is added on
            // top.
            setTextSizeAndColor(requireContext(), 0, toString().length, R.color.detailsButtonTextColor, R.dimen.text_default)
            setTextEmoji(daysRemaining)
            binding.couponRemainingDays.apply {
                toggleVisibility(true)
                text = this@spannable
            }
        }
    }

    /**
     * Navigation to another screen may have no controller, in which case nothing happens.
     */
    override fun closeDetails() {
        findNavController()?.popBackStack()
    }

    /**
     * The shared text is built from what is currently shown: the value view lowercased with line
     * breaks removed and the description view. So it depends on showCouponDetails having already
     * filled those views. Catalog coupons use their own template.
     */
    override fun launchShare(coupon: Coupon) {
        analyticsTracker.logEvent(AnalyticsEvent.SHARE_COUPON_TAPPED, hashMapOf("couponId" to couponId))
        launchShareIntent(
            getString(
                if (coupon.isFromCatalog) R.string.shareableCatalog else R.string.shareable,
                getString(R.string.shareable_prefix),
                binding.couponValue.text.toString().lowercase(Locale.getDefault()).replace("\n", ""),
                binding.couponDescription.text,
                coupon.shareLink
            )
        )
    }

    override fun showFirstLikedDialog() {
        showAlertDialog(
            title = R.string.liked_title_dialog,
            message = getString(R.string.liked_message_dialog),
            positiveLabel = R.string.liked_button_dialog
        ) { _, _ -> }
    }

    override fun updateLikedStatus(liked: Boolean) {
        couponLiked = liked
        binding.couponLikeButton.setIconResource(
            if (liked) R.drawable.ic_details_like_active else R.drawable.ic_details_like
        )
    }

    /**
     * Every snackbar here is anchored to the activate button so it appears above it instead of
     * covering it.
     */
    override fun showLikeError() {
        Snackbar.make(requireView(), getString(R.string.like_error_text), Snackbar.LENGTH_LONG)
            .apply {
                view.setBackgroundResource(R.drawable.snackbar_black_background)
            }.setAnchorView(binding.activate).show()
    }

    /**
     * This dialog cannot be dismissed by tapping outside; only the confirming choice moves on to
     * the presenter.
     */
    override fun showDislikeDialog() {
        showAlertDialog(
            title = R.string.dislike_title_dialog,
            message = getString(R.string.dislike_message_dialog),
            cancelLabel = R.string.cancel_label,
            positiveLabel = R.string.dislike_positive_dialog,
            cancelable = false
        ) { negativeActionTriggered, _ ->
            if (negativeActionTriggered == true) {
                presenter.onDislikeCouponConfirmed()
            }
        }
    }

    override fun showDislikeSnackBar() {
        Snackbar.make(requireView(), getString(R.string.dislike_snackbar_text), Snackbar.LENGTH_LONG)
            .apply {
                view.setBackgroundResource(R.drawable.snackbar_black_background)
            }
            .setAnchorView(binding.activate)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                // The dislike is committed on every dismissal except a tap on the undo action:
                // timeout, swipe or replacement by another snackbar all confirm it. The action
                // itself calls undo instead.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (event != DISMISS_EVENT_ACTION) presenter.onDislikeConfirmed()
                    super.onDismissed(transientBottomBar, event)
                }
            })
            .setAction(getString(R.string.dislike_snackbar_action)) { presenter.onDislikeUndo() }
            .show()
    }

    override fun showDislikeError() {
        Snackbar.make(requireView(), getString(R.string.dislike_error_text), Snackbar.LENGTH_LONG)
            .apply {
                view.setBackgroundResource(R.drawable.snackbar_black_background)
            }.setAnchorView(binding.activate).show()
    }

    /**
     * Called with everything needed to render the screen. It shows the container, then updates the
     * share button, the carousels and the activate button before branching on money and non-money
     * coupons.
     */
    override fun showCouponDetails(
        coupon: Coupon,
        couponExplanationText: String,
        couponProducts: List<SingleProductItem>,
        couponsRecommendation: List<Coupon>
    ) {
        binding.detailsContainer.toggleVisibility(true)
        val unicardOptions = coupon.getUnicardOptions()
        binding.apply {
            couponShareButton.toggleVisibility(coupon.isShareable)
            // Both carousels need a non-empty list and an activable coupon; plain offers never
            // show them.
            couponProductsCarrousel.root.toggleVisibility(
                couponProducts.isNotEmpty() && coupon.isActivable()
            )
            otherCouponsCarrousel.root.toggleVisibility(
                couponsRecommendation.isNotEmpty() && coupon.isActivable()
            )
            // For money coupons the Unicard flag comes only from the Unicard options. For other
            // coupons it needs both an exclusive coupon and a Unicard user.
            activate.updateState(
                newMode = coupon.getMode(animating),
                canBeActivated = coupon.isActivable(),
                requireConfirmation = coupon.requestActivateConfirm,
                isUnicardUserAndCoupon = if (coupon.isMoney()) {
                    unicardOptions?.isUnicard == true
                } else {
                    coupon.isUnicardExclusive() && coupon.userIsUnicard()
                },
                unicardOptions = unicardOptions
            )
            // Money coupons use the dollar icon as placeholder, a fixed max units text and the
            // cash value layout.
            if (coupon.isMoney()) {
                setImage(coupon.icon, R.drawable.ic_dollar)
                unicardDiscountInfo.toggleVisibility(false)
                couponCashUnicard.root.toggleVisibility(coupon.isUnicard())
                couponMaxUnits.text = getString(R.string.coupon_cash_max_units_details)
                // When the technique values are not a CashDiscount, the value and description
                // views are left as they were.
                with(coupon.getTechniqueValues() as? CashDiscount) {
                    if (this != null) {
                        setCouponCashValue(value, minValue)
                    }
                }
                setUsedNumber(coupon.countUsed, coupon.maximumUses)
                // The options are force-unwrapped here, so a money coupon is expected to always
                // provide Unicard options.
                setDaysRemaining(coupon.expDate, coupon.countUsed, unicardOptions!!)
            } else {
                val technique = coupon.getTechniqueValues()
                val depth = coupon.getDepthTechniqueValues()
                couponCashUnicard.root.toggleVisibility(false)
                unicardDiscountInfo.toggleVisibility(true)
                // The usage count row shows only for activable coupons; usage numbers are filled
                // in further down for the same case.
                couponCanjesUsed.toggleVisibility(coupon.isActivable())

                couponDescription.text = coupon.description
                explanationUnlike.apply {
                    // The title and button labels switch between coupon and offer wording by
                    // whether the coupon is activable, and a blank explanation falls back to the
                    // generic text.
                    val labelTitle = if (coupon.isActivable()) {
                        R.string.coupon_explanation_unlike_title
                    } else {
                        R.string.offer_explanation_unlike_title
                    }
                    setExplanationTitleText(getString(labelTitle))
                    setExplanationText(
                        couponExplanationText.ifBlank { getString(R.string.explanation_generic_text) }
                    )
                    val labelButton = if (coupon.isActivable()) {
                        R.string.coupon_unlike_button_text
                    } else {
                        R.string.offer_unlike_button_text
                    }
                    setUnlikeButtonText(getString(labelButton))
                }
                setCouponValue(
                    coupon.hasDeepening,
                    technique.string,
                    coupon.getTechnique(),
                    depth?.string,
                    coupon.getDepthTechnique(),
                    coupon.unitPrice,
                    coupon.lineThrough
                )
                setMaxUnits(coupon.maximumUnits)
                // The Unicard discount banner is requested only for offers of type UNIPAY.
                setUnicardDiscount(coupon.typeOffer == Type.UNIPAY)
                setDaysRemaining(coupon.expDate, coupon.countUsed)
                // Activable coupons get the blurred header image, the usage count and both
                // carousels' data. Other offers get the plain coloured header.
                if (coupon.isActivable()) {
                    setImage(coupon.icon)
                    setUsedNumber(coupon.countUsed, coupon.maximumUses)
                    couponProductsAdapter.submitList(couponProducts)
                    couponsRecommendationAdapter.submitList(couponsRecommendation)
                } else {
                    setImageOffer(coupon.icon)
                }
            }
        }
    }

    /**
     * The in-progress flag is cleared before the mode is recomputed, so the button leaves the
     * in-progress state and returns to whatever the coupon data says. The error message is shown
     * only while the fragment has a context.
     */
    override fun activationError(coupon: Coupon) {
        animating = false
        val unicardOptions = coupon.getUnicardOptions()
        with(binding.activate) {
            updateState(
                newMode = coupon.getMode(animating),
                canBeActivated = coupon.isActivable(),
                requireConfirmation = coupon.requestActivateConfirm,
                isUnicardUserAndCoupon = if (coupon.isMoney()) {
                    unicardOptions?.isUnicard == true
                } else {
                    coupon.isUnicardExclusive() && coupon.userIsUnicard()
                },
                unicardOptions = unicardOptions
            )
        }
        context?.let { showErrorMessage(getString(R.string.activate_error)) }
    }

    override fun goToLegal(legal: String) {
        navigateToTosHome(legal)
    }

    /**
     * Both navigation targets are keyed by the coupon's mongoId, not by the id from the navigation
     * arguments.
     */
    override fun goToDetails(coupon: Coupon) {
        navigateToCouponDetails(coupon.mongoId)
    }

    override fun goToProducts(coupon: Coupon) {
        navigateToCouponProductDetails(coupon.mongoId)
    }

    /**
     * Also ends the in-progress state started by an activation tap. The count only reaches the
     * activity when it implements NotificationsView.
     */
    override fun updateUnseen(unseen: Int) {
        animating = false
        (activity as? NotificationsView)?.setUnreadMyListCount(unseen)
    }

    override fun setType(isPersonal: Boolean) {
        personal = isPersonal
    }

    override fun showLoading(show: Boolean) = loadingDialog.toggle(show)

    /**
     * The image is sized to the line height of the remaining-days view while keeping the
     * drawable's own aspect ratio. For example, 48 wide by 32 high with a line height of 30 gives
     * a width of 45. The span runs from length minus 2 to length minus 1, so it covers only the
     * second-to-last character of the text.
     */
    private fun SpannableStringBuilder.setTextEmoji(daysRemaining: Int) {
        val currentText = this.toString()
        val drawable = requireContext().getDrawableFromResources(
            when {
                daysRemaining > 1 -> R.drawable.ic_emoji_u1f60a
                daysRemaining == 1 -> R.drawable.ic_emoji_u1f62e
                else -> R.drawable.ic_emoji_u1f92f
            }
        )
        drawable?.apply {
            val ratio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
            val heightDrawable = binding.couponRemainingDays.lineHeight
            val widthDrawable = truncate(heightDrawable * ratio).toInt()
            setBounds(0, 0, widthDrawable, heightDrawable)
        }
        val startIndex = currentText.length - 1
        val endIndex = currentText.lastIndex
        this.setSpan(
            ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BASELINE),
            startIndex - 1,
            endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Applies the large size and cash colour between the given indices, end exclusive.
     */
    private fun SpannableStringBuilder.setTextHugeCash(startIndex: Int, endIndex: Int) {
        setTextSizeAndColor(
            requireContext(),
            startIndex,
            endIndex,
            R.color.couponCashValueColor,
            R.dimen.text_huge
        )
    }

    private fun SpannableStringBuilder.setTextCombinationCash() {
        setTextHugeCash(0, length)
    }

    /**
     * The text is split at its first colon: everything before it takes the dark label colour and
     * everything after it the button text colour. The colon itself gets neither style.
     */
    private fun SpannableStringBuilder.setCouponUseText() {
        this.apply {
            val text = this.toString()
            setTextSizeAndColor(
                requireContext(),
                0,
                text.indexOf(":"),
                R.color.offBlack,
                R.dimen.text_input
            )
            setTextSizeAndColor(
                requireContext(),
                text.indexOf(":") + 1,
                text.length,
                R.color.detailsButtonTextColor,
                R.dimen.text_input
            )
        }
    }

    /**
     * Order matters. An activated coupon is USED or ACTIVATED by whether it has been used, and
     * animating is checked only when it is not activated. So a tap that has finished activating
     * shows ACTIVATED even while the flag is still set.
     */
    private fun Coupon.getMode(animating: Boolean) = when {
        activated && isUsed() -> ActivateCouponButton.Mode.USED
        activated && !isUsed() -> ActivateCouponButton.Mode.ACTIVATED
        !activated && animating -> ActivateCouponButton.Mode.IN_PROGRESS
        else -> ActivateCouponButton.Mode.UNUSED
    }

    /**
     * The UNICARD button type needs options that are both Unicard and pre-approved; anything else
     * is SIMPLE. When options exist, their isUnicard wins over the passed flag, and the result is
     * always gated by Coupon.UNICARD_ENABLED. All colour and text overrides are left null.
     */
    private fun ActivateCouponButton.updateState(
        newMode: ActivateCouponButton.Mode,
        canBeActivated: Boolean,
        requireConfirmation: Boolean,
        isUnicardUserAndCoupon: Boolean,
        unicardOptions: UnicardOptions? = null
    ) {
        setState(
            object : ActivateCouponButton.ViewState {
                override val mode = newMode
                override val canBeActivated = canBeActivated
                override val requestConfirmation = requireConfirmation
                override val type = if (unicardOptions?.isUnicard == true && unicardOptions.isPreApproved) {
                    ActivateCouponButton.Type.UNICARD
                } else {
                    ActivateCouponButton.Type.SIMPLE
                }
                override val url: String? = unicardOptions?.url
                override val isUnicardUserAndCoupon =
                    ((unicardOptions?.isUnicard ?: isUnicardUserAndCoupon) && Coupon.UNICARD_ENABLED)
                override val color: Int? = null
                override val textColor: Int? = null
                override val text: String? = null
                override val usedColor: Int? = null
                override val usedTextColor: Int? = null
                override val usedText: String? = null
                override val usedIcon: Int? = null
            }
        )
    }
}

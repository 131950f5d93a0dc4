/*
 * A card that shows one coupon and passes its button and placeholder clicks to an optional
 * listener. The init block inflates the layout into the card, sets elevation and corner radius
 * from dimension resources, and wires three click handlers. Each handler reads `listener` when
 * clicked, so the listener can be assigned after construction. `setState` first switches between
 * the placeholder and the main coupon content. It then fills the image, badge, buttons, value and
 * description, and stores the coupon's id, catalog flag, share link and prefix flag in
 * `couponInfo`.
 */
package com.mimera.unimarc.home.util.view.bigcoupon

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.coupons.util.setImage
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.databinding.BigCouponLayoutBinding
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton.Mode
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton.Type

class BigCouponView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Passing this card as the parent means the child views exist before the init block attaches
     * their click handlers.
     */
    private val binding = BigCouponLayoutBinding.inflate(layoutInflater, this)
    /**
     * Stays null until the first `setState` call.
     */
    private var couponInfo: CouponInfo? = null

    /**
     * While null, every click handler below does nothing, because each one uses a safe call.
     */
    var listener: Listener? = null

    init {
        elevation = getDimensionAsPixels(R.dimen.margin_tiny).toFloat()
        radius = getDimensionAsPixels(R.dimen.margin_default).toFloat()

        binding.activate.showShortVersion(true)
        binding.activate.addActivateListener {
            listener?.onActivateClicked()
        }

        binding.details.setOnClickListener {
            listener?.onSeeDetailsClicked()
        }

        binding.dummyTextHolder.setOnClickListener {
            listener?.onSeeMoreClicked()
        }
    }

    /**
     * Builds a fresh state object on every call. `type` is always SIMPLE, and every colour, text,
     * icon and url override is null.
     */
    private fun ActivateCouponButton.updateState(
        newMode: Mode,
        canBeActivated: Boolean,
        requestConfirmation: Boolean,
        isUnicardUserAndCoupon: Boolean
    ) = setState(object : ActivateCouponButton.ViewState {
        override val type: Type = Type.SIMPLE
        // Both flags must be true. For example, an exclusive coupon for a Unicard user still gives
        // false when `Coupon.UNICARD_ENABLED` is false.
        override val isUnicardUserAndCoupon: Boolean = isUnicardUserAndCoupon && Coupon.UNICARD_ENABLED
        override val canBeActivated: Boolean
            get() = canBeActivated
        override val requestConfirmation: Boolean
            get() = requestConfirmation
        override val mode: Mode
            get() = newMode
        override val url = null
        override val color: Int? = null
        override val textColor: Int? = null
        override val text: String? = null
        override val usedIcon: Int? = null
        override val usedText: String? = null
        override val usedColor: Int? = null
        override val usedTextColor: Int? = null

    })

    /**
     * The placeholder text and background are set only on the dummy branch. Leaving dummy mode
     * just swaps which container is visible.
     */
    private fun dummyState(isDummy: Boolean) {
        if (isDummy) {
            binding.couponMain.toggleVisibility(false, true)
            binding.dummyTextHolder.toggleVisibility(true)
            binding.subDummyText.text = context.getString(R.string.more_personalized)
            binding.dummyTextHolder.background = getDrawableFromResources(R.drawable.dummy_background)
        } else {
            binding.dummyTextHolder.toggleVisibility(false)
            binding.couponMain.toggleVisibility(true)
        }
    }

    fun setState(state: ViewState) {
        // The fields below are still applied in dummy mode, so the hidden main content stays up to
        // date.
        dummyState(state.isDummy)
        binding.icon.setImage(state.image)
        binding.exclusiveUnipay.isVisible = state.isUnicardExclusive
        // The top margin view is shown exactly when the exclusive badge is hidden.
        binding.marginTop.isVisible = !state.isUnicardExclusive
        binding.details.setButtonType(state.canBeActivated)
        binding.activate.updateState(
            state.mode,
            state.canBeActivated,
            state.requestActivateConfirm,
            state.isUnicardExclusive && state.isUnicardUser
        )
        binding.couponValue.setCouponValue(
            state.hasDeepening,
            state.title,
            state.technique,
            state.depthTitle,
            state.depthTechnique,
            state.unitPrice,
            state.lineThroughLines
        )
        binding.description.text = state.description
        // A null share link is stored as an empty string, so `CouponInfo.shareLink` is never null.
        couponInfo = CouponInfo(
            state.couponId,
            state.isFromCatalog,
            state.shareLink ?: "",
            state.changePrefix
        )
    }
}

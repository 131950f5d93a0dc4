/*
 * Renders a bill-discount coupon card from a ViewState and forwards user taps to activateListener.
 * The constructor runs init, which styles the card and wires the activate button and details link
 * to the listener. setState then swaps the title layout, loads the image, fills the amount and
 * conditions texts, and configures the activate button. The listener is read only when a tap
 * happens, so it can be assigned after construction. The conditions text ends with a tappable
 * legal link built by getLegalSpan.
 */
package com.mimera.unimarc.home.home.util.couponcashview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.append
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getString
import com.mimera.core.extensions.inflate
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.log
import com.mimera.core.extensions.toCurrency
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.CouponCashLayoutBinding
import com.mimera.unimarc.home.home.adapter.bigcoupon.BaseViewHolder
import com.mimera.unimarc.home.util.extension.withImageSizeInUrl
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton

class CouponCashView : MaterialCardView {

    /**
     * Property initializers run after the super call but before the constructor body, so binding
     * already exists when init runs.
     */
    private val binding: CouponCashLayoutBinding = CouponCashLayoutBinding.inflate(layoutInflater, this)
    private var unicardOptions: UnicardOptions? = null
    /**
     * Every callback reads this with a safe call, so taps made while it is null do nothing.
     */
    var activateListener: BaseViewHolder.Listener? = null

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init()
    }

    private fun init() {
        elevation = getDimensionAsPixels(R.dimen.margin_tiny).toFloat()
        radius = getDimensionAsPixels(R.dimen.margin_default).toFloat()
        binding.activate.apply {
            addActivateListener {
                activateListener?.onActivateClicked()
            }
        }
        binding.details.setOnClickListener {
            activateListener?.onSeeDetailsClicked()
        }
    }

    fun setState(state: ViewState) {
        // titleWrapper is nullable in the binding, and when it is absent the title swap is
        // skipped. Removing the old views first means repeated setState calls leave a single title
        // instead of a stack.
        binding.titleWrapper?.apply {
            removeAllViews()
            addView(
                inflate(
                    if (!state.unicard.isUnicard)
                        R.layout.coupon_cash_title_layout
                    else
                        R.layout.unipay_coupon_title_layout
                )
            )
        }
        this.unicardOptions = state.unicard
        binding.couponImage.loadImage(
            state.image?.withImageSizeInUrl(),
            placeHolder = R.drawable.dollar_image
        )
        binding.title.text =
            context.getString(R.string.bill_discount_label, state.discount.toCurrency())
        binding.description.text = context.getString(
            R.string.bill_discount_description_label,
            state.amount.toCurrency()
        )
        binding.conditions.apply {
            // The Unicard expiration wording is used only when the coupon is both Unicard and
            // pre-approved. Any other combination falls back to the generic bill-discount wording.
            val couponExpirationDateText = context.getString(
                if (
                    state.unicard.isPreApproved &&
                    state.unicard.isUnicard
                )
                    R.string.unicard_discount_expiration_date
                else
                    R.string.bill_discount_expiration_date,
                state.expirationDate
            )
            // The chosen expiration sentence is then inserted into the outer conditions label as
            // its argument.
            val conditionText = context.getString(
                R.string.bill_discount_expiration_label,
                couponExpirationDateText
            )
            text = getLegalSpan(conditionText)
            // Without this movement method, the clickable span added by getLegalSpan would not
            // receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.activate.apply {
            showShortVersion(true)

            setState(object : ActivateCouponButton.ViewState {
                // Used takes precedence over activated, so used=true with activated=true shows
                // USED.
                override val mode = if (state.used) ActivateCouponButton.Mode.USED
                else if (state.activated) ActivateCouponButton.Mode.ACTIVATED
                else ActivateCouponButton.Mode.UNUSED
                override val canBeActivated = true
                override val requestConfirmation = state.requestActivateConfirm
                // This uses the same both-flags test as the expiration text, so the UNICARD button
                // type always appears together with the Unicard expiration wording.
                override val type = if (state.unicard.isUnicard &&
                    state.unicard.isPreApproved
                )
                    ActivateCouponButton.Type.UNICARD
                else
                    ActivateCouponButton.Type.SIMPLE
                override val url = state.unicard.url
                override val isUnicardUserAndCoupon = state.unicard.isUnicard
                override val color: Int? = null
                override val textColor: Int? = null
                override val text: String? = null
                override val usedColor: Int? = null
                override val usedTextColor: Int? = null
                override val usedText: String? = null
                override val usedIcon: Int? = null
            })
        }
        log("coupon info ${state.discount} ${state.unicard} ${state.unicard.isPreApproved}")
    }

    private fun getLegalSpan(text: String): SpannableStringBuilder {
        // The period and space end the conditions sentence before the link, giving "text. "
        // followed by the link label.
        val spanString = SpannableStringBuilder("$text. ")
        // This appends the legal label in subtitle color as a clickable span whose tap calls
        // onLegalClicked.
        spanString.append(
            context!!,
            getString(R.string.view_legal),
            textColorRes = R.color.subtitleColor
        ) {
            activateListener?.onLegalClicked()
        }
        return spanString
    }
}

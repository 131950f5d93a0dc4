/*
 * Styles coupon price texts with spans. The main value is sized and bolded according to the
 * coupon's technique, while old values and unit prices get a colour and one of two sizes,
 * optionally struck through. The private overloads take the size resource, so the list and details
 * variants share one body. For combination coupons, checkSize hooks the pre-draw pass and shrinks
 * text that wraps. setImage loads a coupon picture or falls back to the placeholder.
 */
package com.mimera.unimarc.home.coupons.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.setTextBold
import com.mimera.core.extensions.setTextLineThrough
import com.mimera.core.extensions.setTextSize
import com.mimera.core.extensions.setTextSizeAndColor
import com.mimera.core.extensions.toAbsoluteSizeSpan
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.coupon.TechniqueType
import com.mimera.unimarc.home.util.extension.withImageSizeInUrl

/**
 * Medium means the coupon-value size plus bold over [start, end). The percentage and promo
 * variants apply it to the whole text.
 */
fun SpannableStringBuilder.setTextMedium(start: Int, end: Int, context: Context): SpannableStringBuilder {
    setTextSize(context, start, end, R.dimen.text_coupon_value)
    setTextBold(start, end)
    return this
}

fun SpannableStringBuilder.setTextSmallAndColor(start: Int, end: Int, context: Context): SpannableStringBuilder {
    setTextSizeAndColor(context, start, end, R.color.fixedPriceTextColor, R.dimen.text_note)
    return this
}

fun SpannableStringBuilder.setTextPercentage(context: Context): SpannableStringBuilder {
    return setTextMedium(0, toString().length, context)
}

fun SpannableStringBuilder.setPromo(context: Context): SpannableStringBuilder {
    return setTextMedium(0, toString().length, context)
}

/**
 * Splits at the first space: the part before it gets the medium style and the rest the small
 * coloured style. Example: "$990 c/u" styles "$990" as medium and " c/u" as small. With no space,
 * the whole text is medium.
 */
fun SpannableStringBuilder.setTextFixedPrice(context: Context) {
    val idx = toString().indexOf(' ')
    setTextMedium(0, if (idx != -1) idx else toString().length, context)
    if (idx != -1) {
        setTextSmallAndColor(idx, toString().length, context)
    }
}

fun SpannableStringBuilder.setTextCombination(context: Context): SpannableStringBuilder {
    // A text containing "Antes" is split at its first, case-sensitive match: everything before it
    // is medium, and everything from "Antes" to the end is small and coloured. Without a match,
    // the whole text is medium.
    val isAntes = toString().indexOf("Antes") != -1
    setTextMedium(0, if (isAntes) toString().indexOf("Antes") else length, context)
    if (isAntes) {
        setTextSmallAndColor(toString().indexOf("Antes"), length, context)
    }
    return this
}

/**
 * This function sets the coupon value text.
 */
fun TextView.setCouponValue(
    valueStr: String,
    technique: TechniqueType,
    lineThrough: Boolean = false
) {
    val value = SpannableStringBuilder(valueStr).apply {
        // PLAY and PERCENTAGE both style the whole text as medium. Any unlisted technique falls
        // back to the combination styling, but only COMBINATION also gets the wrap check.
        when (technique) {
            TechniqueType.PLAY -> setPromo(context)
            TechniqueType.PERCENTAGE -> setTextPercentage(context)
            TechniqueType.FIXED_PRICE_DISCOUNT -> setTextFixedPrice(context)
            TechniqueType.COMBINATION -> {
                setTextCombination(context)
                // checkSize resolves to the enclosing TextView, not the builder. It acts on a
                // later draw, after the text below has been set.
                checkSize()
            }
            else -> setTextCombination(context)
        }
        if (lineThrough) {
            apply { setTextLineThrough(0, length) }
        }
    }
    text = value
}

// Old value has different styles than the value
fun TextView.setCouponOldValue(valueStr: String, lineThrough: Boolean = false) {
    setCouponOldValue(valueStr, lineThrough, R.dimen.text_note)
}

// Old value has different styles than the value
fun TextView.setCouponOldValueDetails(valueStr: String, lineThrough: Boolean = false) {
    setCouponOldValue(valueStr, lineThrough, R.dimen.text_medium)
}

// Old value has different styles than the value
private fun TextView.setCouponOldValue(valueStr: String, lineThrough: Boolean, size: Int) {
    val value = SpannableStringBuilder(valueStr).apply {
        setTextSizeAndColor(context, 0, toString().length, R.color.couponOfferColor, size)
        if (lineThrough) {
            setTextLineThrough(0, toString().length)
        }
    }
    text = value
}

/**
 * Coupon has a unit of measurement and a unit price
 */
fun TextView.setTextUnitPrice(unitPrice: String, lineThrough: Boolean = false): TextView =
    setTextUnitPrice(unitPrice, lineThrough, R.dimen.text_note)

/**
 * Coupon has a unit of measurement and a unit price
 */
fun TextView.setTextUnitPriceDetails(unitPrice: String, lineThrough: Boolean = false): TextView =
    setTextUnitPrice(unitPrice, lineThrough, R.dimen.text_medium)

/**
 * Coupon has a unit of measurement and a unit price
 */
private fun TextView.setTextUnitPrice(unitPrice: String, lineThrough: Boolean, size: Int): TextView {
    val value = SpannableStringBuilder().apply {
        append(context.getString(R.string.unit_price, unitPrice))
        // The colour and size cover the whole formatted resource string, not only the price.
        setTextSizeAndColor(context, 0, toString().length, R.color.disabledTexColor, size)
        if (lineThrough) {
            setTextLineThrough(0, length)
        }
    }
    text = value
    return this
}

/**
 * Check on size, if bigger than 1 line, force the smaller size anyway
 */
fun TextView.checkSize() {
    // The listener stays registered while the text spans more than one line, so each pre-draw
    // shrinks the size again and lets the draw go ahead. It removes itself once the text fits on
    // one line or contains a newline.
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Texts with a line break are left as they are
            if (text.contains("\n", ignoreCase = true)) {
                removeObserver()
                return true
            }
            (text as? SpannedString)?.let {
                // layout is null before the first layout pass. In that case the listener stays and
                // checks again on the next pre-draw.
                if (layout != null && layout.lineCount > 1) {
                    // The size comes from the first AbsoluteSizeSpan found; example: 20 becomes
                    // 16. The text is rebuilt from its plain string, so earlier spans are not
                    // passed on. Without any size span nothing changes, and the listener stays
                    // registered.
                    val size = it.getSpans(0, it.length, AbsoluteSizeSpan::class.java)?.find { it != null }?.size
                    size?.let {
                        text = text.toString().toAbsoluteSizeSpan((size * 0.8).toInt())
                    }
                } else {
                    removeObserver()
                }
            }
            return true
        }

        private fun removeObserver() {
            viewTreeObserver.removeOnPreDrawListener(this)
        }
    })
}

/**
 * Load the image with its size in the URL, or the placeholder when there is no URL
 */
fun ImageView.setImage(imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        loadImage(imageUrl.withImageSizeInUrl(), placeHolder = R.drawable.ic_coupon_placeholder)

        // The return stops the placeholder-only load below from replacing the requested image.
        return
    }

    loadImage(R.drawable.ic_coupon_placeholder)
}

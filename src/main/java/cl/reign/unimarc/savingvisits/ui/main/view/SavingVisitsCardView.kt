/*
 * Renders the saving-visits card from a CardInfo. setCardInfo derives the stamp count and the
 * next-visit prize flag through the CardInfo extensions, then picks the title, subtitle, seal
 * text, seal image and button label. The card itself is inert, so only the inner button reacts,
 * and it forwards taps to visitsButtonClickListener. When a prize is due, addTextEmoji draws an
 * emoji over the last character of the styled subtitle.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.SavingVisitsCardLayoutBinding
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import cl.reign.unimarc.savingvisits.util.extension.getSealsText
import cl.reign.unimarc.savingvisits.util.extension.getStampCount
import cl.reign.unimarc.savingvisits.util.extension.hasPrizeOnNextVisit
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.extensions.getString
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.setTextSizeAndColor
import kotlin.math.truncate

class SavingVisitsCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Read on each tap rather than captured, so it can be assigned or replaced at any time; while
     * it is null, taps do nothing.
     */
    var visitsButtonClickListener: (() -> Unit)? = null
    /**
     * Inflated with this card as parent during construction, so the bound views already exist when
     * init wires the button.
     */
    private val binding = SavingVisitsCardLayoutBinding.inflate(layoutInflater, this)

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        isClickable = false
        isFocusable = false
        elevation = 0F
        radius = getDimensionAsPixels(R.dimen.margin_tiny).toFloat()
        strokeWidth = getDimensionAsPixels(R.dimen.border_width)
        setStrokeColor(
            ColorStateList.valueOf(getColorFromResources(R.color.detailsButtonBackgroundColor)))

        val contentPadding = getDimensionAsPixels(R.dimen.margin_medium)
        setContentPadding(contentPadding, contentPadding, contentPadding, contentPadding)

        binding.cardButton.setOnClickListener {
            visitsButtonClickListener?.invoke()
        }
    }

    /**
     * Safe to call again with new data, because each branch sets every text and image it owns and
     * nothing from an earlier call remains.
     */
    fun setCardInfo(cardInfo: CardInfo) {
        val stampCount: Int = cardInfo.getStampCount()
        val hasPrizeOnNextVisit: Boolean = cardInfo.hasPrizeOnNextVisit()

        binding.run {
            stampImage.loadImage(cardInfo.cover)
            visitsCardSeals.text = context.getString(cardInfo.getSealsText(), stampCount)

            // A due prize takes priority over any count. Example: with a count of 0 and a prize
            // due, the card shows the prize title, yet the image and button below still show the
            // initial state.
            if (stampCount <= 0 && !hasPrizeOnNextVisit) {
                visitsCardTitle.text = getString(R.string.visits_card_title_initial)
                visitsCardSubtitle.text = getString(R.string.visits_card_subtitle_initial)
            } else {
                if (hasPrizeOnNextVisit) {
                    visitsCardTitle.text = getString(R.string.visits_card_title_prize)
                    val subtitle =
                        SpannableStringBuilder(getString(R.string.visits_card_subtitle_prize))
                    // Size and color cover the whole subtitle and are applied before the emoji
                    // span is attached.
                    subtitle.setTextSizeAndColor(
                        context,
                        0,
                        subtitle.toString().length,
                        R.color.offBlack,
                        R.dimen.text_input
                    )
                    addTextEmoji(subtitle)
                    visitsCardSubtitle.text = subtitle
                } else {
                    visitsCardTitle.text = getString(R.string.visits_card_title_participating)
                    visitsCardSubtitle.text =
                        getString(R.string.visits_card_subtitle_participating)
                }
            }
            // Depends only on the count, not on the prize flag.
            if (stampCount >= 1) {
                sealsImage.loadImage(cardInfo.imagesInfo.imageVisited)
                cardButton.text = getString(R.string.visits_card_button_participating)
            } else {
                sealsImage.loadImage(cardInfo.imagesInfo.imageNoVisited)
                cardButton.text = getString(R.string.visits_card_button_initial)
            }
        }
    }

    // Replaces the last character of the text with the emoji drawable, scaled to the subtitle line height
    private fun addTextEmoji(spannable: SpannableStringBuilder) {
        val spannableString = spannable.toString()
        val emoji = getDrawableFromResources(R.drawable.ic_emoji_u1f642)!!
        // Keeps the aspect ratio at line height. A 32x24 emoji on a 30px line becomes 32/24*30 =
        // 40px wide, and truncate drops any fraction.
        val desiredWidthInPx: Int =
            truncate(emoji.intrinsicWidth * 1F / emoji.intrinsicHeight * binding.visitsCardSubtitle.lineHeight).toInt()
        val desiredHeightInPx: Int = binding.visitsCardSubtitle.lineHeight
        // ImageSpan sizes itself from these bounds, so they must be set before the span is
        // attached.
        emoji.setBounds(0, 0, desiredWidthInPx, desiredHeightInPx)
        spannable.setSpan(
            ImageSpan(emoji, ImageSpan.ALIGN_BASELINE),
            spannableString.length - 1,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

}

/*
 * A vertical home-screen section that hosts the saving-visits card from its inflated layout. It
 * forwards card data and the visits-button callback straight to that card. The init block fixes
 * full width, wrapping height, default padding and a white background.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.SavingVisitsHomeLayoutBinding
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.setPadding

class HomeSavingVisits(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = SavingVisitsHomeLayoutBinding.inflate(layoutInflater, this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        orientation = VERTICAL
        setPadding(R.dimen.margin_default)
        setBackgroundColor(getColorFromResources(R.color.white))
    }

    fun setVisitsButtonClickListener(cb: () -> Unit) {
        // The callback is stored on the card itself, replacing any earlier one.
        binding.savingVisitsCard.visitsButtonClickListener = cb
    }

    /**
     * Property form of setCardInfo, as the home screen assigns it; null leaves the card as it is.
     */
    var cardInfo: CardInfo? = null
        /**
         * JvmName keeps this setter from compiling to the same JVM signature as
         * setCardInfo(CardInfo).
         */
        @JvmName("assignCardInfo") set(value) {
            field = value
            value?.let { setCardInfo(it) }
        }

    fun setCardInfo(cardInfo: CardInfo) {
        binding.savingVisitsCard.setCardInfo(cardInfo)
    }
}

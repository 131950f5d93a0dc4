/*
 * Binds a MonthVisits section into the month card row. The card's stamps and images go to
 * VisitsAdapter on the nested visits list, and stamp taps from that list are passed on to the
 * outer Listener. It also wires taps on the title, the legals link and the details button. It then
 * fills three texts: the stamp count, colored by whether the count is positive, the expiry date,
 * and the days left until the end date. The days are counted between the end date and today, both
 * cut to midnight.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import android.text.SpannableStringBuilder

import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.ItemMonthVisitsBinding
import cl.reign.unimarc.savingvisits.ui.main.adapter.visits.VisitsAdapter
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.util.extension.sealsText
import cl.reign.unimarc.savingvisits.util.extension.stampCount

import com.mimera.core.extensions.getString
import com.mimera.core.extensions.setTextSizeAndColor
import com.mimera.core.extensions.toggleVisibility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MonthVisitsViewHolder(
    private val binding: ItemMonthVisitsBinding
) : SectionViewHolder(binding.root) {

    override fun bind(section: Section, listener: Listener) {
        // The section must be Section.MonthVisits, because the cast throws ClassCastException for
        // any other subtype; the adapter has to route only that subtype to this holder.
        val sectionData = (section as Section.MonthVisits)

        VisitsAdapter.attachVisitsAdapter(
            with(binding) { visits },
            sectionData.cardInfo.imagesInfo,
            sectionData.cardInfo.stamps,
            object : cl.reign.unimarc.savingvisits.ui.main.adapter.visits.Listener {
                override fun onStampClicked(stamp: Stamp) {
                    listener.onStampClicked(stamp)
                }
            }
        )

        with(binding) {
            title.setOnClickListener {
                listener.onVisitsPrizeInfoClicked()
            }

            // An empty legals list joins to an empty string, which hides the link on the next
            // line; several legals become one text separated by newlines.
            val legal = sectionData.cardInfo.legals.joinToString("\n")
            seeLegals.toggleVisibility(legal.isNotEmpty())
            seeLegals.setOnClickListener {
                listener.onSeeCardLegalsClicked(legal)
            }

            detailsButton.setOnClickListener {
                listener.onDetailsClicked()
            }

            val stampsCount = sectionData.cardInfo.stampCount

            // The stampsCount value fills the format string that sealsText picks, and the whole
            // text gets the same size. The color is the primary one only when the count is above
            // zero, so zero or a negative count uses the disabled color.
            sealsQuantity.text = SpannableStringBuilder(
                getString(
                    sectionData
                        .cardInfo
                        .sealsText,
                    stampsCount
                )
            ).also { text ->
                if (stampsCount > 0) {
                    text.setTextSizeAndColor(
                        root.context,
                        0,
                        text.length,
                        R.color.unimarcPrimary,
                        R.dimen.text_input
                    )
                } else {
                    text.setTextSizeAndColor(
                        root.context,
                        0,
                        text.length,
                        R.color.disabledTexColor,
                        R.dimen.text_input
                    )
                }
            }

            expireDate.text = getString(R.string.card_expiration_date, sectionData.cardInfo.endDate)

            // Both instants are cut to midnight before subtracting, so the time of day cannot add
            // a partial day; a parse that yields null falls back to 0L.
            val diff = getDateWithNoTime(sectionData.cardInfo.endDate)?.time ?: 0L
            val now = getDateWithNoTime(Date())?.time ?: 0L

            // The difference is rounded to whole days, so an end date three days after today
            // gives 3 even when a daylight saving change makes one day shorter or longer. Past end
            // dates give negative counts.
            val days = Math.round((diff - now).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()

            // A count of zero, meaning the end date is today, uses its own string. Any other
            // count, negative ones included, goes to the plurals resource, with days passed as
            // both the quantity and the format argument.
            remainingDays.text = if (days != 0) {
                root.resources.getQuantityString(R.plurals.card_time_left, days, days)
            } else {
                getString(R.string.card_time_left_zero)
            }
        }
    }

    /**
     * Formats the date as day, month and year only, then parses it back, which gives midnight of
     * that day in the default time zone; for example, 14:30 on a day becomes 00:00 of the same
     * day.
     */
    private fun getDateWithNoTime(date: Date): Date? {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return simpleDateFormat.parse(simpleDateFormat.format(date))
    }
}

/*
 * Binds a Prize section. It loads the cover image and title, then chooses between a "no prizes"
 * message and the nested stamp list with its status chip. With no prizes, the message shows the
 * no-prizes text. When every prize is expired, it shows the used-prizes text instead. Otherwise
 * the message is hidden and the list and chip show. The chip's text and colors follow
 * hasPendingPrizes, and stamp taps reach the outer listener only while prizes are pending.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.ItemPrizeBinding
import cl.reign.unimarc.savingvisits.ui.main.adapter.visits.VisitsAdapter
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.util.extension.isActivatedAndExpired
import cl.reign.unimarc.savingvisits.util.extension.isExpired

import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getString
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.toggleVisibility

/**
 * View holder for a previous visit prize item.
 */
class PrizeViewHolder(
    private val binding: ItemPrizeBinding
) : SectionViewHolder(binding.root) {

    override fun bind(section: Section, listener: Listener) {
        val sectionData = (section as Section.Prize)
        with(binding) {
            image.loadImage(sectionData.cover)

            title.text = sectionData.title

            // This is true only for a non-empty list where every stamp isExpired; the isNotEmpty
            // check is needed because all returns true on an empty list.
            val hasSomePrizesFinished =
                sectionData.prizes.isNotEmpty() && sectionData.prizes.all { it.isExpired() }

            // The visibility of the message here is the exact complement of the visits list and
            // the status chip below, so exactly one of the two states shows.
            noPrizes.toggleVisibility(sectionData.prizes.isEmpty() || hasSomePrizesFinished)
            noPrizes.text = if (hasSomePrizesFinished) {
                noPrizes.getString(R.string.previous_visit_no_prizes_used)
            } else {
                noPrizes.getString(R.string.previous_visit_no_prizes)
            }

            visits.toggleVisibility(sectionData.prizes.isNotEmpty() && !hasSomePrizesFinished)

            // Prizes that are activated and expired are filtered out before binding, and the
            // adapter is attached even when the visits list is hidden.
            VisitsAdapter.attachVisitsAdapter(
                prizeVisits = with(binding) { visits },
                imagesInfo = sectionData.imagesInfo,
                stamps = sectionData.prizes.filter { it.isActivatedAndExpired().not() },
                listener = object : cl.reign.unimarc.savingvisits.ui.main.adapter.visits.Listener {
                    override fun onStampClicked(stamp: Stamp) {
                        // While no prizes are pending, stamp taps are dropped here.
                        if (sectionData.hasPendingPrizes) {
                            listener.onStampClicked(stamp)
                        }
                    }
                },
                isPrize = true
            )

            statusChip.toggleVisibility(sectionData.prizes.isNotEmpty() && !hasSomePrizesFinished)
            // A single hasPendingPrizes flag drives the text, the background and the text color
            // together, so they always switch as a set between pending and used.
            statusChip.text =
                if (sectionData.hasPendingPrizes) statusChip.getString(R.string.section_prizes_pending_title)
                else statusChip.getString(R.string.section_prizes_used_title)
            statusChip.setChipBackgroundColorResource(
                if (sectionData.hasPendingPrizes) R.color.chipPendingBgColor
                else R.color.chipUsedBgColor
            )
            statusChip.setTextColor(
                statusChip.getColorFromResources(
                    if (sectionData.hasPendingPrizes) R.color.chipPendingTextColor
                    else R.color.chipUsedTextColor
                )
            )
        }
    }
}

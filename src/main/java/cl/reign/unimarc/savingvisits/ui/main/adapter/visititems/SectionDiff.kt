/*
 * Decides row identity and content equality per Section subtype, and rows of different subtypes
 * never match. For identity, MonthVisits is keyed by card title, Prize by title, Title by the same
 * SectionTitle instance, and VisitsPrizeInfo always matches itself.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil] callback for [Section] items.
 */
object SectionDiff : DiffUtil.ItemCallback<Section>() {

    override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean =
        oldItem is Section.MonthVisits && newItem is Section.MonthVisits
            && oldItem.cardInfo.title == newItem.cardInfo.title
            || oldItem is Section.Prize && newItem is Section.Prize
            && oldItem.title == newItem.title
            || oldItem is Section.Title && newItem is Section.Title
            && oldItem.title === newItem.title
            || oldItem is Section.VisitsPrizeInfo && newItem is Section.VisitsPrizeInfo

    /**
     * Title uses reference equality here too, so an equal but rebuilt SectionTitle is treated as a
     * different item and is removed and re-inserted rather than rebound.
     */
    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean =
        oldItem is Section.MonthVisits && newItem is Section.MonthVisits
            && oldItem.cardInfo == newItem.cardInfo
            || oldItem is Section.Prize && newItem is Section.Prize
            && oldItem == newItem
            || oldItem is Section.Title && newItem is Section.Title
            && oldItem.title === newItem.title
            || oldItem is Section.VisitsPrizeInfo && newItem is Section.VisitsPrizeInfo
}

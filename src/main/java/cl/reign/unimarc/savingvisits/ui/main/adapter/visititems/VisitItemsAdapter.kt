/*
 * Shows a list of Section items in one RecyclerView, using a different holder and layout for each
 * subtype. getItemViewType maps each item to a SectionViewType ordinal, and onCreateViewHolder
 * turns that ordinal back into the enum to inflate the matching binding. onBindViewHolder then
 * passes the item and the shared listener to that holder. A new Section subtype needs an enum
 * entry and a branch in both when blocks.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import cl.reign.unimarc.savingvisits.databinding.ItemMonthVisitsBinding
import cl.reign.unimarc.savingvisits.databinding.ItemPrizeBinding
import cl.reign.unimarc.savingvisits.databinding.ItemPrizeTitleBinding
import cl.reign.unimarc.savingvisits.databinding.ItemVisitsPrizesInfoBinding
import com.mimera.core.extensions.layoutInflater

class VisitItemsAdapter(
    private val listener: Listener,
) : ListAdapter<Section, SectionViewHolder>(SectionDiff) {

    override fun onBindViewHolder(
        holder: SectionViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SectionViewHolder {
        val layoutInflater = parent.layoutInflater
        // Indexing values() only works for ints produced by getItemViewType; any other viewType
        // throws an out-of-bounds exception.
        return when (SectionViewType.values()[viewType]) {
            SectionViewType.MONTH_VISITS ->
                MonthVisitsViewHolder(ItemMonthVisitsBinding.inflate(layoutInflater, parent, false))
            SectionViewType.TITLE ->
                TitleViewHolder(ItemPrizeTitleBinding.inflate(layoutInflater, parent, false))
            SectionViewType.PRIZE ->
                PrizeViewHolder(ItemPrizeBinding.inflate(layoutInflater, parent, false))
            SectionViewType.VISITS_PRIZE_INFO ->
                VisitsPrizeInfoViewHolder(ItemVisitsPrizesInfoBinding.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * This when has no else branch, so it only compiles while Section is sealed and every subtype
     * is listed.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is Section.MonthVisits -> SectionViewType.MONTH_VISITS.ordinal
        is Section.Title -> SectionViewType.TITLE.ordinal
        is Section.Prize -> SectionViewType.PRIZE.ordinal
        is Section.VisitsPrizeInfo -> SectionViewType.VISITS_PRIZE_INFO.ordinal
    }
}

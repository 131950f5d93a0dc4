/*
 * Renders a list of DetailsSection markers with one holder type per subtype. getItemViewType maps
 * each item to a DetailsSectionViewType and returns its ordinal. onCreateViewHolder turns that int
 * back into the enum to inflate the matching binding, and onBindViewHolder hands the item and the
 * shared listener to the holder. Submitted lists are diffed with DetailsSectionDiff.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import cl.reign.unimarc.savingvisits.databinding.ItemDetailLegalsBinding
import cl.reign.unimarc.savingvisits.databinding.ItemDetailPrizeStatusBinding
import cl.reign.unimarc.savingvisits.databinding.ItemDetailVisitInfoBinding
import cl.reign.unimarc.savingvisits.databinding.ItemDetailVisitStatusBinding
import cl.reign.unimarc.savingvisits.ui.details.adapter.DetailsSectionViewType.HEADER
import cl.reign.unimarc.savingvisits.ui.details.adapter.DetailsSectionViewType.LEGALS
import cl.reign.unimarc.savingvisits.ui.details.adapter.DetailsSectionViewType.PRIZE
import cl.reign.unimarc.savingvisits.ui.details.adapter.DetailsSectionViewType.VISIT
import com.mimera.core.extensions.getLayoutInflater

internal class VisitDetailsItemsAdapter(private val listener: Listener)
	: ListAdapter<DetailsSection, DetailsSectionViewHolder>(DetailsSectionDiff) {

	/**
	 * Every holder gets the same listener given at construction.
	 */
	override fun onBindViewHolder(holder: DetailsSectionViewHolder, position: Int) = holder.bind(getItem(position), listener)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsSectionViewHolder {
		val li = parent.getLayoutInflater()

		// RecyclerView passes back the values from getItemViewType, so the index is a valid
		// ordinal; for example, a Legals item yields 3, which maps back to LEGALS.
		return when (DetailsSectionViewType.values()[viewType]) {
			HEADER  -> HeaderViewHolder(ItemDetailVisitStatusBinding.inflate(li, parent, false))
			PRIZE   -> PrizeViewHolder(ItemDetailPrizeStatusBinding.inflate(li, parent, false))
			VISIT   -> VisitViewHolder(ItemDetailVisitInfoBinding.inflate(li, parent, false))
			LEGALS  -> LegalsViewHolder(ItemDetailLegalsBinding.inflate(li, parent, false))
		}
	}

	/**
	 * The when over the sealed class is exhaustive, so every subtype gets a type. The ordinal is
	 * returned because RecyclerView expects an Int.
	 */
	override fun getItemViewType(position: Int): Int = when (getItem(position)) {
		is DetailsSection.Header -> HEADER
		is DetailsSection.Prize  -> PRIZE
		is DetailsSection.Visit  -> VISIT
		is DetailsSection.Legals -> LEGALS
	}.ordinal
}

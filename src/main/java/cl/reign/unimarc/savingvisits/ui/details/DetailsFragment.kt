/*
 * Shows a bottom sheet whose content is a list of sections drawn by VisitDetailsItemsAdapter. The
 * fragment inflates its binding, attaches the adapter with itself as the Listener, and submits a
 * fixed sequence of section markers. The order of rows on screen is the order of that list.
 */
package cl.reign.unimarc.savingvisits.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import cl.reign.unimarc.savingvisits.databinding.VisitsDetailsFragmentBinding
import cl.reign.unimarc.savingvisits.ui.details.adapter.DetailsSection
import cl.reign.unimarc.savingvisits.ui.details.adapter.Listener
import cl.reign.unimarc.savingvisits.ui.details.adapter.VisitDetailsItemsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class DetailsFragment : BottomSheetDialogFragment(), Listener {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout =
		VisitsDetailsFragmentBinding.inflate(layoutInflater).apply {
			this.sections.adapter = VisitDetailsItemsAdapter(this@DetailsFragment).apply {
				// The fixed order is one header, four prizes, the legals block, then four visits.
				// The section objects carry no data, so repeated entries render the same.
				submitList(
					listOf(
						DetailsSection.Header,
						DetailsSection.Prize,
						DetailsSection.Prize,
						DetailsSection.Prize,
						DetailsSection.Prize,
						DetailsSection.Legals,
						DetailsSection.Visit,
						DetailsSection.Visit,
						DetailsSection.Visit,
						DetailsSection.Visit
					)
				)
			}
		}.root

}

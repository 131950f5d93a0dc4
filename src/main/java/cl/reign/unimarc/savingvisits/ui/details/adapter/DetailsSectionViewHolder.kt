package cl.reign.unimarc.savingvisits.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A base view holder class for all details section view holders
 */
internal abstract class DetailsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

	/**
	 * Called on every rebind with the item at the bound position.
	 */
	abstract fun bind(section: DetailsSection, listener: Listener)
}

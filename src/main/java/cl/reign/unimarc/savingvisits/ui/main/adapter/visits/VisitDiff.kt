package cl.reign.unimarc.savingvisits.ui.main.adapter.visits

import androidx.recyclerview.widget.DiffUtil
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp

/**
 * [DiffUtil] callback for [Stamp] items. Stamps have no id, so both checks compare the whole data
 * class.
 */
object VisitDiff : DiffUtil.ItemCallback<Stamp>() {

    override fun areItemsTheSame(oldItem: Stamp, newItem: Stamp): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Stamp, newItem: Stamp): Boolean = oldItem == newItem
}

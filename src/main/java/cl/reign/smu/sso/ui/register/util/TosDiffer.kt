package cl.reign.smu.sso.ui.register.util

import androidx.recyclerview.widget.DiffUtil
import cl.reign.smu.sso.ui.register.data.entities.Legal

/**
 * A legal document is identified by its title; its row is redrawn when any of its terms changed.
 */
internal object TosDiffer : DiffUtil.ItemCallback<Legal>() {

    override fun areItemsTheSame(oldItem: Legal, newItem: Legal): Boolean = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: Legal, newItem: Legal): Boolean =
        oldItem.terms.map { it.toString() } == newItem.terms.map { it.toString() }
}

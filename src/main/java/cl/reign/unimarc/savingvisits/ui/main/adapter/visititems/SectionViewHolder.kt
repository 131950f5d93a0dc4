/*
 * Base holder whose bind receives one Section row and the Listener to wire its taps into.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SectionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(section: Section, listener: Listener)
}

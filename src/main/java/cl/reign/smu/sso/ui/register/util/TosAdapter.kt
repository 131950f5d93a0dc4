/*
 * Shows Legal entries in a RecyclerView, inflating one item binding per row and letting
 * TosViewHolder fill it, while TosDiffer tells ListAdapter which rows changed when a new list is
 * submitted.
 */
package cl.reign.smu.sso.ui.register.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import cl.reign.smu.sso.databinding.TosModalBottomSheetItemBinding
import cl.reign.smu.sso.ui.register.data.entities.Legal

internal class TosAdapter : ListAdapter<Legal, TosViewHolder>(TosDiffer) {

    /**
     * Passes false for attaching to the parent because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TosViewHolder(
        TosModalBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TosViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/*
 * Shows stamps as a grid of images, with each image picked from ImagesInfo according to the
 * stamp's StampState. attachVisitsAdapter is the entry point: it gives the RecyclerView a
 * five-column grid that does not scroll, builds the adapter and submits the stamps.
 * onCreateViewHolder picks the compact or full cell layout from smallStamps. onBindViewHolder
 * loads the image, sets the cell number and wires the click.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visits

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cl.reign.unimarc.savingvisits.databinding.ItemVisitPrizeEarnedBinding
import cl.reign.unimarc.savingvisits.databinding.ItemVisitSealBinding
import cl.reign.unimarc.savingvisits.ui.main.entity.ImagesInfo
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState.NO_VISITED
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState.PRIZE
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState.PRIZE_ACTIVATED
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState.PRIZE_EARNED
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState.PRIZE_USED
import cl.reign.unimarc.savingvisits.ui.main.entity.StampState.VISITED
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage

class VisitsAdapter(
    private val imagesInfo: ImagesInfo,
    private val listener: Listener,
    private val smallStamps: Boolean = false,
) : ListAdapter<Stamp, VisitViewHolder>(VisitDiff) {

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        val stamp = getItem(position)

        holder.image.loadImage(
            when (stamp.state) {
                NO_VISITED -> imagesInfo.imageNoVisited
                VISITED -> imagesInfo.imageVisited
                PRIZE -> imagesInfo.imageUnassigned
                PRIZE_EARNED -> imagesInfo.imageAssigned
                PRIZE_ACTIVATED -> imagesInfo.imageActivated
                PRIZE_USED -> imagesInfo.imageUsed
            }
        )

        // The number is the 1-based position, so the third cell shows "3". Small cells have no
        // label, so the safe calls skip them.
        holder.positionView?.text = (position + 1).toString()
        holder.positionView?.visibility = if (stamp.showNumber) View.VISIBLE else View.GONE

        // The click handler is set again on every bind, so a recycled view reports the stamp it
        // currently shows.
        holder.itemView.setOnClickListener { listener.onStampClicked(stamp) }
    }

    /**
     * Only NO_VISITED stamps show their number; add states to this array to number others.
     */
    private val Stamp.showNumber get() = state in arrayOf(NO_VISITED)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitViewHolder {
        return if (smallStamps) {
            ItemVisitPrizeEarnedBinding.inflate(parent.layoutInflater).run {
                VisitViewHolder(root = root, image = image, positionView = null)
            }
        } else {
            ItemVisitSealBinding.inflate(parent.layoutInflater).run {
                // Here position is the binding's view of that name, not an adapter position.
                VisitViewHolder(root = root, image = image, positionView = position)
            }
        }
    }

    companion object {
        fun attachVisitsAdapter(
            prizeVisits: RecyclerView,
            imagesInfo: ImagesInfo,
            stamps: List<Stamp>,
            listener: Listener,
            isPrize: Boolean = false,
        ) = with(prizeVisits) {
            // With scrolling turned off the grid does not scroll vertically; with five columns, 12
            // stamps fill three rows.
            layoutManager = object : GridLayoutManager(context, MAX_PER_LINE) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = VisitsAdapter(
                imagesInfo = imagesInfo,
                listener = { stamp -> listener.onStampClicked(stamp) },
                smallStamps = isPrize,
            ).apply { submitList(stamps) }
        }

        /**
         * Number of stamp columns in each grid row.
         */
        private const val MAX_PER_LINE = 5
    }
}

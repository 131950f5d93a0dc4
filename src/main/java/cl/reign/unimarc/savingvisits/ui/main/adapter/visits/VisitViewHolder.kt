/*
 * Holds a stamp cell's root view, its image and an optional number label, which is null for small
 * stamps.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visits

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class VisitViewHolder(
    root: View,
    val image: ImageView,
    val positionView: TextView?,
) : RecyclerView.ViewHolder(root)

/*
 * Plain holder; the adapter casts its itemView to ImageView when binding.
 */
package cl.reign.smu.sso.ui.onboarding.adapter.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view)

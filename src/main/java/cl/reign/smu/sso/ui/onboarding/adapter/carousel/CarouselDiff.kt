package cl.reign.smu.sso.ui.onboarding.adapter.carousel

import androidx.recyclerview.widget.DiffUtil

/**
 * Carousel pages are image URLs, so a page is the same page, with the same content, only when its
 * URL is the same.
 */
object CarouselDiff : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}

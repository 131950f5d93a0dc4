/*
 * Shows the onboarding image URLs as full-size pages: each holder wraps an ImageView built in
 * code, and binding hands the URL at that position to Coil's shared image loader. List diffing is
 * delegated to CarouselDiff.
 */
package cl.reign.smu.sso.ui.onboarding.adapter.carousel

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.ImageRequest

class CarouselAdapter : ListAdapter<String, CarouselViewHolder>(CarouselDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Create image view
        val imageView = ImageView(parent.context)
        imageView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Crops the image to fill the page, so images of any aspect ratio cover it without empty
        // bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Build and return view holder
        return CarouselViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // Get image view
        val imageView = holder.itemView as ImageView
        // Get image url
        val image = getItem(position)
        // Setup loader
        val loader = Coil.imageLoader(imageView.context)
        // Build request
        val request = ImageRequest.Builder(imageView.context)
            .data(image)
            .target(imageView)
            .build()

        // Bind image
        loader.enqueue(request)
    }
}

/*
 * A profile header shows an avatar and a name, and tapping the avatar offers camera or gallery
 * when the listener is a BaseFragment. The camera branch stores the capture URI in path and later
 * reads it back on request code 21091. The gallery branch calls onGallerySelected; the host then
 * calls onPermissionsGranted, which opens the gallery through the stored fragment with 21092. The
 * host must forward its results to onActivityResult. Both branches end in showImageAndNotify,
 * which resolves a file path for onPictureTaken.
 */
package com.mimera.unimarc.home.util.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.getImageFilePath
import com.mimera.core.extensions.getPictureFromCamera
import com.mimera.core.extensions.getPictureFromGallery
import com.mimera.core.extensions.getRealPathFromUri
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.resizeImage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.view.OpenPicture
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.ProfileViewLayoutBinding
import java.io.File

class ProfileView(context: Context?, attrs: AttributeSet?): LinearLayout(context, attrs) {
    /**
     * Set from asHeader; when true, the extra button is shown.
     */
    private var secondary: Boolean = false
    var path: Uri? = null
    /**
     * The fragment is remembered on each avatar tap, so onPermissionsGranted does nothing until a
     * tap has happened.
     */
    private var fStore: BaseFragment<*, *>? = null
    private val binding = ProfileViewLayoutBinding.inflate(layoutInflater, this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        obtainStyledAttributes(attrs, R.styleable.ProfileView) {
            secondary = getBoolean(R.styleable.ProfileView_asHeader, false)
            if(secondary) binding.button.toggleVisibility(true)
        }
    }

    /**
     * Assigning a listener rewires the avatar click handler; a listener that is not a BaseFragment
     * makes taps do nothing.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            setOpenWith()
        }

    /**
     * A null or empty name hides the label rather than showing a blank line.
     */
    var text: String?
        get() = binding.nameLabel.text.toString()
        set(value) {
            binding.nameLabel.text  = value
            binding.nameLabel.toggleVisibility(value.isNullOrEmpty().not())
        }

    private fun setOpenWith() {
        binding.picture.setOnClickListener {
            (listener as? BaseFragment<*, *>)?.apply{
                this@ProfileView.fStore = this
                val picture = OpenPicture()
                picture.show(childFragmentManager, "javaClass")
                picture.setListener {
                    when(it) {
                        R.id.camera -> {
                            // 21091: camera request code
                            this@ProfileView.path = getPictureFromCamera(21091, IMAGE_NAME)
                        }

                        R.id.gallery -> {
                            // The listener here is the same fragment that the cast just matched.
                            this@ProfileView.listener!!.onGallerySelected()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are ignored and path keeps its old value.
        if (Activity.RESULT_OK != resultCode) return

        when(requestCode) {
            // camera request code
            21091 -> {
                path?.let { showImageAndNotify(it) }
            }

            // gallery request code
            21092 -> {
                data?.data?.let { uri ->
                    showImageAndNotify(uri)
                }
            }
        }
    }

    private fun notifyImageTaken(pathUri: Uri) {
        // Returns without notifying when there is no context or no listener.
        val activity = context ?: return
        val delegate = listener ?: return
        // When the URI cannot be mapped to a real path, the app's IMAGE_NAME file path is used
        // instead and that file is resized before being reported.
        val realPath = pathUri.getRealPathFromUri(activity) ?: activity.getImageFilePath(IMAGE_NAME).also { path ->
            File(path).resizeImage()
        }
        delegate.onPictureTaken(realPath)
    }

    private fun showImageAndNotify(path: Uri) {
        this.path = path
        notifyImageTaken(path)
    }

    fun setImage(image: String?) {
        // A null image leaves the current picture unchanged; otherwise the placeholder shows while
        // loading.
        image?.let{ binding.picture.loadImage(it, true, R.drawable.ic_profile_placeholder) }
    }

    fun loadImage(url: Uri) {
        binding.picture.loadImage(url, true)
    }

    interface Listener {
        fun onGallerySelected()
        fun onPictureTaken(filePath: String)
    }

    fun onPermissionsGranted() {
        // Uses the gallery request code that onActivityResult matches.
        fStore?.getPictureFromGallery(21092)
    }

    companion object {
        private const val IMAGE_NAME = "image_avatar.jpg"
    }
}

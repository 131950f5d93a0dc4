/*
 * Shows a full-screen dialog on a black background whose layout holds a video view. Once the
 * dialog is created, that view is given the URL passed at construction.
 */
package com.mimera.unimarc.home.home.util

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout
import com.mimera.core.util.dialog.FullScreenDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.VideoTutorialDialogLayoutBinding

internal class VideoDialog(context: Context, private val url: String):
    FullScreenDialog(context) {

    /**
     * Inflated on first use by getLayoutView or onCreate, and both share the same instance.
     */
    private val binding by lazy { VideoTutorialDialogLayoutBinding.inflate(layoutInflater) }

    override fun getLayoutView(): RelativeLayout {
        return binding.root
    }

    override fun getBackgroundColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.black
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.video.setUrl(url)
    }
}

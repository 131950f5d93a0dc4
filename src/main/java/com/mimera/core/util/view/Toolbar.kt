/*
 * Builds an app bar from XML attributes: the constructor reads lightStyle, flat and image, creates
 * a themed appcompat Toolbar sized to toolbarHeight, and can put an inflated layout centered
 * inside it, whose logoStuff view calls the callback set through setCallback. Children added later
 * go into extraContent when a view with that id is present, and a flat bar has its elevation
 * cleared shortly after construction.
 */
package com.mimera.core.util.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.appbar.AppBarLayout
import com.mimera.core.R
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.inflate
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.toolbarHeight

/**
 * A basic view we use to show a toolbar
 */
class Toolbar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    /**
     * Both getters run findViewById on every access, so they return null until a matching view is
     * in the hierarchy.
     */
    private val toolbarLogo: ImageView? get() = findViewById(R.id.toolbarLogo)
    private val extraContent: LinearLayout? get() = findViewById(R.id.extraContent)

    /**
     * Read during init but only used by the delayed elevation task.
     */
    private var isFlat: Boolean = false

    /**
     * A function invoked when the centered logo of the toolbar is clicked
     */
    internal lateinit var callbackStore: () -> Unit

    init {
        obtainStyledAttributes(attrs, R.styleable.Toolbar) {
            val lightStyle = getBoolean(R.styleable.Toolbar_lightStyle, false)
            isFlat = getBoolean(R.styleable.Toolbar_flat, false)

            // Light style is used only when lightStyle is true; a missing attribute means the
            // default style.
            val toolbarStyle = when {
                lightStyle -> R.style.Widget_AppTheme_Toolbar_Light
                else -> R.style.Widget_AppTheme_Toolbar
            }

            // Using the context wrapper we ensure that we'll have a toolbar with the desired theme
            val toolbar = androidx.appcompat.widget.Toolbar(
                ContextThemeWrapper(
                    context,
                    toolbarStyle
                )
            )
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                toolbarHeight
            ).also {
                // ENTER_ALWAYS lets the bar scroll back into view as soon as the content scrolls
                // down.
                it.scrollFlags = LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }

            toolbar.apply {
                this.layoutParams = layoutParams

                id = R.id.toolbar

                // The resource id itself is not used; any set value only decides whether the
                // centered layout is added.
                val actionImage = getResourceId(R.styleable.Toolbar_image, -1)
                if (actionImage != -1) {
                    val actionLayountView = this@Toolbar.inflate(
                        R.layout.toolbar_custom_layout,
                        null
                    )

                    addCenteredView(this, actionLayountView)
                }
            }

            // ViewGroup.addView(View) ends up in the addView override, so the toolbar goes into
            // extraContent if that view already exists, or into this AppBarLayout otherwise.
            addView(toolbar)

            // Sets the toolbar logo from the theme's toolbarLogo attribute, falling back to the
            // default logo
            obtainStyledAttributes(null, intArrayOf(R.attr.toolbarLogo)) {
                // Only takes effect if a toolbarLogo view exists at this point; with no themed
                // value the default logo drawable is used.
                toolbarLogo?.setImageResource(
                    getResourceId(
                        0,
                        R.drawable.ic_toolbar_logo
                    )
                )
            }
        }

        // Posted with a 50 ms delay so it runs after the constructor returns; elevation can only
        // be set from Lollipop onward.
        postDelayed({
            if (isFlat && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = 0F
            }
        }, 50)
    }

    /**
     * Assigns the callback invoked when the centered logo is clicked
     */
    fun setCallback(block: () -> Unit) {
        // Must be called before the logo is clicked, because the click reads the lateinit
        // callbackStore.
        callbackStore = block
    }

    /**
     * Adds a new view to the center of the toolbar
     */
    private fun addCenteredView(container: ViewGroup, view: View) {
        val layout = RelativeLayout(container.context, null)
        // These paddings are raw pixels, not density-scaled values.
        layout.setPadding(0, 8, 0, 8)
        layout.layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            container.toolbarHeight
        )
        layout.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The click is wrapped in executeSafely.
        view.findViewById<LinearLayout>(R.id.logoStuff)
            .setOnClickListener { executeSafely { callbackStore() } }

        // Added to the appcompat toolbar passed in, not to this view, so the addView override is
        // not involved.
        container.addView(layout)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        extraContent?.addView(child, index, params) ?: super.addView(child, index, params)
    }
}

/*
 * Slides a sheet view down by a whole screen height to reveal a menu behind it, and slides it
 * back, when the toolbar navigation button or a menu item is clicked. Each toggle flips
 * backdropShown, swaps the navigation icon, changes the app bar elevation, shows or hides the
 * bottom navigation and the other toolbar items, then runs a 500 ms translationY animation. The
 * animation listener makes the chosen menu visible when opening starts and hides it when closing
 * ends. setMenuItem must be called before toolbar items can be hidden, and the secondary menu is
 * reached only through onMenuItemClick.
 */
package com.mimera.core.util.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.mimera.core.R
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.getDrawableFromCompat
import com.mimera.core.extensions.toggleVisibility

class BackdropNavigationClickListener @JvmOverloads constructor(
    private val context: Context,
    private val sheet: View,
    private val toolbar: Toolbar,
    private val primaryMenu: NestedScrollView,
    private val secondaryMenu: NestedScrollView? = null,
    private val openIcon: Drawable? = null,
    private var closeIcon: Drawable? = null,
    private var bottomNavigation: View? = null
) : View.OnClickListener, MenuItem.OnMenuItemClickListener {

    private val interpolator: Interpolator? = FastOutSlowInInterpolator()
    private var menuItem: MenuItem? = null
    private var toolbarMenu: Menu? = null
    private var selectedMenu: NestedScrollView? = null
    /**
     * Full display height in pixels, read once at construction and used as the sheet's open
     * translation.
     */
    private val height: Int

    init {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        height = metrics.heightPixels

        // Only closeIcon gets a default; openIcon has none, so updateIcon never changes the icon
        // unless openIcon was passed in.
        if (closeIcon == null) {
            closeIcon = sheet.context.getDrawableFromCompat(R.drawable.ic_close_menu)
        }
        primaryMenu.toggleVisibility(false, true)
    }

    /**
     * True while the sheet is slid down and the menu behind it is meant to be visible.
     */
    private var backdropShown = false
    private var animatorSet = AnimatorSet()

    private fun toggleMenuItems(visible: Boolean) {
        val menu = toolbarMenu ?: return
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // The item with id 1 is never touched; every other toolbar item is hidden while the
            // backdrop is open.
            if (item.itemId != 1) {
                item.isVisible =  visible
            }
        }
    }

    private fun onClick(menu: NestedScrollView = primaryMenu) {
        selectedMenu = menu

        // Runs before the flip, so opening passes false and hides the items, and closing passes
        // true and restores them.
        toggleMenuItems(backdropShown)
        backdropShown = !backdropShown

        // Cancel the existing animations
        animatorSet.removeAllListeners()
        // Listeners are removed before end() so that ending the old set does not fire its
        // onAnimationEnd and hide a menu partway through the new toggle.
        animatorSet.end()
        animatorSet.cancel()
        animatorSet = AnimatorSet()

        val height = height

        // Both helpers read the already flipped flag, so they describe the state being moved to.
        updateIcon()
        updateToolbar()

        // Animate menu
        val animator: Animator = ObjectAnimator.ofFloat(
            sheet,
            "translationY",
            if (backdropShown) height.toFloat() else 0f
        ).setDuration(500)
        interpolator?.run {
            animator.interpolator = this
        }
        // The target is the screen height when opening and 0 when closing; on a 1920-pixel display
        // the sheet moves from its current offset to 1920 over 500 ms.
        animatorSet.play(animator)

        // The listener is bound to the menu chosen for this toggle, so only that menu is shown or
        // hidden.
        animatorSet.addListener(AnimatorListener(menu))

        animatorSet.start()
        if (backdropShown) hideMenuItem() else showMenuItem()
    }

    override fun onClick(view: View) {
        // When the backdrop is open on the secondary menu, the same menu is toggled so its
        // listener hides it; every other click, including any open, uses the primary menu.
        if (selectedMenu == secondaryMenu && backdropShown)
            onClick(secondaryMenu!!)
        else
            onClick(primaryMenu)
    }

    private fun hideMenuItem() {
        menuItem?.isVisible = false
    }

    private fun showMenuItem() {
        menuItem?.isVisible = true
    }

    /**
     * Until this is called, toggleMenuItems and the show and hide helpers do nothing.
     */
    fun setMenuItem(item: MenuItem, menu: Menu) {
        menuItem = item
        toolbarMenu = menu
    }

    /**
     * Requires a secondaryMenu, or the !! throws; returning true marks the click as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        onClick(secondaryMenu!!)
        return true
    }

    /**
     * Does nothing when already closed; otherwise it toggles the menu that opened the backdrop, so
     * that menu's listener hides it.
     */
    fun close() {
        if (backdropShown) {
            selectedMenu?.run {
                onClick(this)
            }
        }
    }

    /**
     * The icon changes only when both icons are present.
     */
    private fun updateIcon() {
        if (openIcon != null && closeIcon != null) {
            toolbar.navigationIcon =
                if (backdropShown) closeIcon else openIcon
        }
    }

    /**
     * On API 21 and above, the toolbar's parent must be an AppBarLayout or the cast throws. The
     * elevation is 0 while open and margin_medium while closed.
     */
    private fun updateToolbar() {
        // Change elevation of toolbar (to give the illusion that the sheet is "in front" of the
        // toolbar).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (toolbar.parent as AppBarLayout).run {
                elevation = if (backdropShown) {
                    0f
                } else {
                    this@BackdropNavigationClickListener.context.getDimensionFromResource(R.dimen.margin_medium)
                }
            }
        }
        // The bottom navigation is hidden while the backdrop is open.
        bottomNavigation?.run {
            this.toggleVisibility(!backdropShown)
        }
    }

    /**
     * Change the visibility of the menu when the animation starts and ends.
     */
    private inner class AnimatorListener(private val menu: View) :
        Animator.AnimatorListener {

        /**
         * The menu is shown as soon as opening starts, so it is visible while the sheet slides
         * away.
         */
        override fun onAnimationStart(animator: Animator) {
            if (backdropShown) {
                menu.visibility = View.VISIBLE
            }
        }

        /**
         * The menu is hidden only after the closing animation ends, so it stays visible under the
         * sheet as it returns.
         */
        override fun onAnimationEnd(animator: Animator) {
            if (!backdropShown) {
                menu.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }
}

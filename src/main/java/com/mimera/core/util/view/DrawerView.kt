package com.mimera.core.util.view

import android.view.View

/**
 * Util component that works as a helper in order to make easier adjusting a drawer.
 *
 * DrawerView interface
 *
 * Components:
 *      [addViewToDrawer]: Allows adding a specific view to the drawer.
 *      [openDrawer]: Opens the drawer.
 *
 */
interface DrawerView {
    /**
     * Only adds the view. Showing the drawer is a separate call to openDrawer.
     */
    fun addViewToDrawer(view: View)

    fun openDrawer()
}

/*
 * Base class for home-screen fragments that show the bottom menu and set up the toolbar once the
 * view exists. The back arrow is hidden by default, and subclasses override hideBackButton to keep
 * it.
 */
package com.mimera.unimarc.home

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.mimera.core.application.BasePermissionFragment
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.presentation.BasePresenter

abstract class HomeBaseFragment<VB : ViewBinding, P: BasePresenter> : BasePermissionFragment<VB, P>() {

    override fun showBottomMenu(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true) {
            if (hideBackButton())
                setDisplayHomeAsUpEnabled(false)
        }
    }

    open fun hideBackButton() : Boolean { return true }

}

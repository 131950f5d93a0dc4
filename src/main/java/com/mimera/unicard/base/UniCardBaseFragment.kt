/*
 * Base fragment for UniCard screens. Once its view exists, it sets up the toolbar with the card
 * title, and it answers loading requests by toggling the inherited loading dialog.
 */
package com.mimera.unicard.base

import android.os.Bundle

import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.setupToolbar
import com.mimera.unicard.R

import androidx.viewbinding.ViewBinding

abstract class UniCardBaseFragment<VB : ViewBinding, P : UniCardBaseContract.Presenter> :
    BaseFragment<VB, P>(), UniCardBaseContract.View<P> {

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        setupToolbar(true) {
            title = getString(R.string.unipay_card)
        }
    }

    override fun showLoading(show: Boolean) = loadingDialog.toggle(show)
}

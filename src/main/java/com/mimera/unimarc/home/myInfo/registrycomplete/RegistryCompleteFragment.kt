/*
 * Shows a screen whose single continue button calls navigateToSwitcher(true). The layout is
 * supplied to the base fragment through getLayout, and the presenter is obtained from Koin in
 * onCreate.
 */
package com.mimera.unimarc.home.myInfo.registrycomplete

import android.os.Bundle
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.navigateToSwitcher
import com.mimera.unimarc.home.databinding.RegistryCompleteFragmentBinding
import org.koin.core.parameter.parametersOf

class RegistryCompleteFragment : BaseFragment<RegistryCompleteFragmentBinding, RegistryCompleteContract.Presenter>(), RegistryCompleteContract.View {
    override fun getLayout(): RegistryCompleteFragmentBinding {
        return RegistryCompleteFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolving the presenter with this view attaches it to the view
        getKoin().get<RegistryCompleteContract.Presenter>(parameters = { parametersOf(this) })
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, once the view exists; every tap makes the same
        // navigateToSwitcher(true) call.
        binding.btnContinue.setOnClickListener {
            navigateToSwitcher(true)
        }
    }
}

/*
 * Shows the result of linking a social network account and offers ways to move on. The provider
 * arrives as a navigation argument. The presenter is resolved from Koin with this fragment and
 * that provider. The buttons forward clicks to the presenter, which calls back to fill in the
 * screen or leave it.
 */
package com.mimera.unimarc.home.socialnetworks.success

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import cl.reign.smu.sso.ui.util.auth.Idp
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.launchHome
import com.mimera.core.extensions.navigate
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.FragmentSocialNetworksSuccessBinding
import org.koin.core.parameter.parametersOf

class SuccessFragment: BaseFragment<FragmentSocialNetworksSuccessBinding, SuccessContract.Presenter>(), SuccessContract.View {

    private val safeArgs: SuccessFragmentArgs by navArgs()

    override fun getLayout(): FragmentSocialNetworksSuccessBinding =
        FragmentSocialNetworksSuccessBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolve the presenter with this view and the linked provider as parameters
        val params = mutableListOf<Any>(safeArgs.idp)
        // Inserting at index 0 puts the fragment ahead of the provider, so the parameters arrive
        // in view, then provider order.
        params.add(0, this)
        getKoin().scopeRegistry.rootScope
            .get<SuccessContract.Presenter>(SuccessContract.Presenter::class, null) { parametersOf(*params.toTypedArray()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm button maps to onPositiveClicked and the neutral button to onNeutralClicked.
        // Which screen each one leads to is decided by the presenter.
        binding.confirmButton.setOnClickListener { presenter.onPositiveClicked() }
        binding.neutralButton.setOnClickListener { presenter.onNeutralClicked() }
    }

    override fun showHome() {
        activity?.launchHome()
    }

    override fun showProfile() {
        navigate(R.id.nav_my_profile)
    }

    override fun showInfo(idp: Idp) {
        binding.apply {
            icon.setImageResource(idp.icon)
            // The provider's label string is looked up first and passed as the format argument of
            // the success title.
            title.text = getString(R.string.social_network_link_success_title, getString(idp.label))
        }
    }
}

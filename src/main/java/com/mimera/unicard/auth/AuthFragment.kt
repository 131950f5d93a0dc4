/*
 * Auth screen that resolves its presenter through Koin when it is created, forwards error-view
 * taps to that presenter, and carries out the presenter's display and navigation calls. The
 * presenter is obtained in onCreate, before onViewCreated attaches the click listener that uses
 * it.
 */
package com.mimera.unicard.auth

import android.os.Bundle
import android.view.View
import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unicard.base.UniCardBaseFragment
import com.mimera.unicard.databinding.AuthFragmentBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class AuthFragment : UniCardBaseFragment<AuthFragmentBinding, AuthContract.Presenter>(), AuthContract.View {

    override fun getLayout(): AuthFragmentBinding{
        return AuthFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself on this view when it is created
        (this as KoinComponent).get<AuthContract.Presenter> { parametersOf(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the listener here, after onCreate, means the presenter is already resolved
        // before any tap can reach it.
        setErrorViewClickListener()
    }

    private fun setErrorViewClickListener() {
        binding.errorView.setOnClickListener {
            presenter.errorViewClicked()
        }
    }

    override fun showErrorView(show: Boolean) {
        binding.errorView.toggleVisibility(show)
    }

    /**
     * Passes the whole options object as the navigation argument; AuthFragmentDirections puts it
     * into the bundle.
     */
    override fun goToSendPin(unicardOptions: UnicardOptions) {
        navigate(AuthFragmentDirections.actionAuthFragmentToSendPinFragment(unicardOptions))
    }

    override fun goToUniCard(whatsAppEnabled: Boolean) {
        navigate(AuthFragmentDirections.actionAuthFragmentToUniCardFragment(whatsAppEnabled))
    }
}

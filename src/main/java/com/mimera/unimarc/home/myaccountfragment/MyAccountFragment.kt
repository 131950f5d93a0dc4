package com.mimera.unimarc.home.myaccountfragment

import android.os.Bundle
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.MyAccountFragmentBinding
import com.mimera.unimarc.home.myaccount.MyAccountBaseFragment
import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs
import org.koin.core.parameter.parametersOf

/**
 * Account screen fragment that wires the geo switch and social row to the presenter, and navigates
 * on its commands.
 */
internal class MyAccountFragment : MyAccountBaseFragment<MyAccountContract.Presenter>(), MyAccountContract.View {

    companion object {
        private const val SOCIAL_ARG = "arg"
    }

    /**
     * The listeners are attached before super.onViewCreated, so they are in place when the base
     * fragment's setup runs.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        (this.binding as MyAccountFragmentBinding).let {
            // The switch is hidden but stays wired, and setGeo still changes its state.
            it.locToggle.root.visibility = android.view.View.GONE
            it.locToggle.locToggle?.setOnCheckedChangeListener { _, isChecked ->
                presenter.onGeoChanged(isChecked)
            }
            view.findViewById<android.view.View>(R.id.socialNetworks).setOnClickListener { presenter.onSocialClicked() }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter registers itself with this view when it is created.
        val params = mutableListOf<Any>()
        params.add(0, this)
        // Koin passes this fragment as the first constructor argument, the view. This happens
        // before super.onCreate, so the presenter is set when the base onCreate runs.
        getKoin().get<MyAccountContract.Presenter>(parameters = { parametersOf(*params.toTypedArray()) })
        super.onCreate(savedInstanceState)
    }

    /**
     * Setting isChecked fires the listener from onViewCreated when the state actually changes, so
     * presenter.onGeoChanged runs. For example, setGeo(true) on an unchecked switch logs the
     * enable event and asks for permission.
     */
    override fun setGeo(on: Boolean) {
        (this.binding as MyAccountFragmentBinding).locToggle.locToggle.isChecked = on
    }

    override fun showSocialNetworksView(info: SocialNetworkArgs?) {
        // With null info the bundle is null, so navigation takes place without arguments.
        val parsedArgs = info?.let {
            Bundle().also { bundle ->
                bundle.putSerializable(SOCIAL_ARG, it)
            }
        }

        navigate(R.id.nav_my_account, null, parsedArgs)
    }

    override fun showPaymentsOption() {
        (binding as MyAccountFragmentBinding).myPaymentMethods.toggleVisibility(true)
    }
}

/*
 * Fragment that implements the social network view and hands every user action to the presenter.
 * In onCreate it asks Koin for the presenter with this view and the navigation argument, then
 * initialises the auth handler. Once the view exists, it sets the toolbar and calls onStarted, so
 * the presenter's showOptions calls find the options container. A provider sign-in goes out
 * through authHandler and comes back through onActivityResult to presenter.onResult. The presenter
 * answers by calling the show methods, which update switches, open dialogs, toggle loading,
 * navigate or show a snackbar.
 */
package com.mimera.unimarc.home.socialnetworks

import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.navArgs

import cl.reign.smu.sso.ui.util.auth.AuthHandler
import cl.reign.smu.sso.ui.util.auth.Idp

import com.google.android.material.switchmaterial.SwitchMaterial
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.forEachChild
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.showSnackbar
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.FragmentSocialNetworksBinding
import com.mimera.unimarc.home.databinding.ItemSocialNetworkSwitchBinding
import com.mimera.unimarc.home.socialnetworks.util.NetworkView

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SocialNetworksFragment : BaseFragment<FragmentSocialNetworksBinding, SocialNetworksContract.Presenter>(),
    SocialNetworksContract.View {

    private val authHandler: AuthHandler by inject()
    private val safeArgs: SocialNetworksFragmentArgs by navArgs()

    override fun getLayout(): FragmentSocialNetworksBinding = FragmentSocialNetworksBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created with this view and the navigation argument
        getKoin().get<SocialNetworksContract.Presenter> {
            parametersOf(this, safeArgs.arg)
        }
        authHandler.init()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true) {
            title = getString(R.string.acct_social_networks)
        }
        // Runs after the toolbar is set, so any showOptions call from the presenter has a ready
        // binding.options to fill.
        presenter.onStarted()
    }

    override fun launchIdp(idp: Idp) {
        // Passes the fragment itself; onActivityResult below hands the request and result codes to
        // the same handler.
        authHandler.signInWith(idp, this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // presenter::onResult matches the (Boolean, String?) signature that the handler reports
        // through.
        authHandler.handleResult(requestCode, resultCode, presenter::onResult)
    }

    override fun showOptions(options: List<NetworkView>) {
        // Rows are built only on the first call, and later calls only sync checked states. For
        // example, a first call with [A enabled, B disabled] builds two rows. A second call with
        // [B enabled] flips only B's switch, and A stays checked because unmatched rows are left
        // alone. Options missing from the first list never get a row.
        if(binding.options.childCount == 0) {
            for(option in options) {
                val itemBinding = ItemSocialNetworkSwitchBinding.inflate(layoutInflater)
                itemBinding.icon.setImageResource(option.idp.icon)
                itemBinding.text.setText(option.idp.label)
                itemBinding.text.isChecked = option.enabled
                itemBinding.root.setOnClickListener { presenter.onOptionClicked(option.idp) }
                // Tapping the switch toggles it locally before the presenter decides. A later
                // showOptions call with the stored state resets it to option.enabled.
                itemBinding.text.setOnClickListener { presenter.onOptionClicked(option.idp) }
                binding.options.addView(itemBinding.root)
                // The tag is the key the sync branch uses to match a row to its option.
                itemBinding.root.tag = option.idp
            }
        } else {
            // Sync the existing switches with the updated options
            binding.options.forEachChild { row ->
                val option = options.firstOrNull { view -> view.idp == row.tag }
                option?.let {
                    // Rows lacking the switch id are skipped rather than failing.
                    val text = row.findViewById<SwitchMaterial?>(R.id.text)
                    text?.let {
                        if (it.isChecked != option.enabled) {
                            it.isChecked = option.enabled
                        }
                    }
                }
            }
        }
    }

    override fun showAlreadyConnectedMessageDialog() {
        // The dialog is not cancelable, so only its buttons close it. A null or false positive
        // both count as a declined link.
        showAlertDialog(
            title = R.string.social_network_already_connected_title,
            message = getString(R.string.social_network_already_connected_message),
            neutralLabel = R.string.cancel_label,
            positiveLabel = R.string.social_network_already_connected_positive,
            cancelable = false,
            listener = { positive, _ ->
                presenter.onLinkConfirmed(positive == true)
            }
        )
    }

    override fun showUnlinkMessageDialog(idp: Idp) {
        // The provider's label is formatted into the title string.
        val title = getString(R.string.social_network_unlink_title, getString(idp.label))
        (showAlertDialog(
            title = title,
            message = getString(R.string.social_network_unlink_message),
            neutralLabel = R.string.cancel_label,
            positiveLabel = R.string.social_network_unlink_positive,
            cancelable = false
        ) { positive, _ ->
            presenter.onUnlinkConfirmed(positive == true)
        })
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun showLinkSuccessMessage(idp: Idp) {
        // The success screen receives the provider as its navigation argument.
        navigate(SocialNetworksFragmentDirections.actionSocialNetworksFragmentToSuccessFragment(idp))
    }

    override fun showUnlinkSuccessMessage() {
        val message = getString(R.string.social_network_unlink_success)
        showSnackbar(message)
    }
}

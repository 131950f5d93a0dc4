/*
 * Shows editable first name, last name and username fields, plus a toggle for using the username,
 * and forwards every edit, toggle change, help tap and continue press to the presenter. The
 * presenter fills the fields from loaded user info and switches controls on or off, so the
 * fragment itself only changes widget state. The presenter is looked up in onCreate, which runs
 * before onViewCreated wires the listeners to it.
 */
package com.mimera.unimarc.home.myInfo.username

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.extensions.findNavController
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.FragmentUsernameBinding
import org.koin.core.parameter.parametersOf

class UsernameFragment :
        BaseFragment<FragmentUsernameBinding, UsernameContract.Presenter>(),
        UsernameContract.View,
        BottomDialog.OnDismissListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself with this view when it is created
        getKoin().scopeRegistry.rootScope.get<UsernameContract.Presenter>(null) { parametersOf(this) }
    }

    override fun getLayout(): FragmentUsernameBinding {
        return FragmentUsernameBinding.inflate(layoutInflater)
    }

    /**
     * A null nickname becomes an empty field, and the help icon is attached to the username field
     * again on each call.
     */
    override fun setNames(info: UserInfo) {
        binding.apply {
            userName.setText(info.nickname ?: "")
            userName.addHelpIcon(presenter::onHelpTapped)
            firstName.setText(info.name)
            lastName.setText(info.familyName)
            useUsername.isChecked = info.useNicknameInApp
        }
    }

    /**
     * Locks the toggle, username field and continue button, and shows the must-complete hint under
     * the username until enable clears it.
     */
    override fun disable() {
        binding.apply {
            useUsername.isEnabled = false
            userName.isEnabled = false
            btnContinue.isEnabled = false
            userName.setHelperText(getString(R.string.must_complete_name))
        }
    }

    /**
     * Leaves the toggle alone because the presenter follows enable with enableCheck or
     * disableCheck to set it.
     */
    override fun enable() {
        binding.apply {
            btnContinue.isEnabled = true
            userName.setHelperText("")
            userName.isEnabled = true
        }
    }

    override fun disableCheck() {
        binding.apply {
            // Unchecking as well as disabling keeps the toggle from staying on while there is no
            // valid username.
            useUsername.isChecked = false
            useUsername.isEnabled = false
        }
    }

    override fun enableCheck() {
        binding.apply {
            useUsername.isEnabled = true
        }
    }

    override fun showUsernameInfo() {
        UsernameInfoDialog.newInstance().show(childFragmentManager, "")
    }

    override fun goBack() {
        findNavController()?.popBackStack()
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        binding.apply {
            firstName.addListener(presenter::nameChanged)
            lastName.addListener(presenter::lastNameChanged)
            userName.addListener(presenter::userNameChanged)
            useUsername.setOnCheckedChangeListener { _, isChecked ->
                presenter.userNameToggleChanged(isChecked)
            }
            btnContinue.setOnClickListener {
                presenter.onSubmit()
            }
            infoCover.setOnClickListener {
                presenter.onHelpTapped()
            }
        }
    }

    override fun onDismiss() {

    }
}

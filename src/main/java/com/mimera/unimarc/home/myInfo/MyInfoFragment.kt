/*
 * Shows the signed-in user's profile as read-only input rows and hands every tap to the presenter,
 * which calls back into this view to navigate, log analytics, show snackbars or warning icons, or
 * open a bottom dialog. The presenter is resolved from Koin in onCreate before super.onCreate
 * runs, with this fragment as its only parameter. setUserData fills the rows and wires their
 * clicks, and modeSocialNetwork swaps the password row for a social-account label. The
 * emailNotVerifiedView field is state shared by three message methods, onDismiss and onResume, and
 * keeps more than one dialog from opening at once.
 */
package com.mimera.unimarc.home.myInfo

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.extensions.changeColor
import com.mimera.core.extensions.getDrawableFromString
import com.mimera.core.extensions.grayScale
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToVerifyEmail
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showSnackbar
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.MyInfoFragmentBinding
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import com.mimera.unimarc.home.myInfo.util.EmailNotVerifiedView
import com.mimera.unimarc.home.util.view.DisabledInputView
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import java.util.Locale

class MyInfoFragment :
    BaseFragment<MyInfoFragmentBinding, MyInfoContract.Presenter>(),
    MyInfoContract.View, BottomDialog.OnDismissListener {

    companion object {
        private const val SOCIAL_ICON_FORMAT = "ic_%s_account"
    }

    /**
     * Fills one row: a null or empty value shows the default string resource in the disabled text
     * colour, otherwise the value itself; the click listener is attached in both cases so empty
     * fields stay editable.
     */
    private fun setSafeText(
        disabledInputView: DisabledInputView,
        value: String?,
        defaultResId: Int,
        onClick: () -> Unit
    ) {
        if (value.isNullOrEmpty()) {
            disabledInputView.setTextColorDisabled()
            disabledInputView.setText(getString(defaultResId))
        } else {
            disabledInputView.setText(value)
        }
        disabledInputView.setOnClickListener { onClick() }
    }

    /**
     * Holds the open verification dialog; while it is non-null, showEmailNoRegisteredMessage,
     * showVerifyEmailMessage and showVerifyPhoneMessage do nothing.
     */
    private var emailNotVerifiedView: EmailNotVerifiedView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolves the presenter from Koin's root scope, passing this view as its parameter
        val params = mutableListOf<Any?>()
        // The list holds only this fragment, so it becomes the single injected parameter.
        params.add(0, this)
        (this as KoinComponent).getKoin().scopeRegistry.rootScope
            .get<MyInfoContract.Presenter>(MyInfoContract.Presenter::class, null) {
                parametersOf(*params.toTypedArray())
            }
        super.onCreate(savedInstanceState)
    }

    override fun getLayout() = MyInfoFragmentBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Clearing the reference on every resume lets a new dialog open even if no dismiss
        // callback arrived for the previous one.
        emailNotVerifiedView = null
    }
    override fun setUserData(userInfo: UserInfo) {
        binding.userName?.let { disabledInputView ->
            val name = if (userInfo.useNicknameInApp) userInfo.nickname else userInfo.name
            setSafeText(disabledInputView, name, R.string.undefined_name_text) {
                presenter.onFieldClicked(Type.NAME)
            }
        }
        binding.userEmail.let { disabledInputView ->
            setSafeText(disabledInputView, userInfo.email, R.string.undefined_email_text) {
                presenter.onFieldClicked(Type.EMAIL)
            }
        }
        binding.userPhone.let { disabledInputView ->
            setSafeText(disabledInputView, userInfo.phone, R.string.undefined_phone_text){
                presenter.onFieldClicked(Type.PHONE)
            }
        }
        binding.userPass.let { disabledInputView ->
            disabledInputView.setText(if (!userInfo.firebaseUID.isNullOrEmpty()) getString(R.string.undefined_password_text) else getString(R.string.fake_password))
            disabledInputView.setOnClickListener { presenter.onFieldClicked(Type.PASS) }
        }
        binding.userAddress.let { disabledInputView ->
            setSafeText(disabledInputView, userInfo.address, R.string.undefined_address_text){
                presenter.onFieldClicked(Type.ADDRESS)
            }
        }
        binding.userAddressComplement.let { disabledInputView ->
            setSafeText(disabledInputView, userInfo.addresses?.firstOrNull()?.apartment, R.string.undefined_address_complement_text){
                presenter.onFieldClicked(Type.ADDRESS_COMPLEMENT)
            }
        }
    }

    override fun modeSocialNetwork(type: String) {
        binding.rrss.run {
            text = getString(R.string.social_network_label, type)
            // For example type "google" gives the drawable name "ic_google_account".
            val iconName = String.format(SOCIAL_ICON_FORMAT, type)
            // If no drawable matches the name, apply is skipped and the row is drawn with no
            // leading icon.
            val icon = getDrawableFromString(iconName)?.apply {
                // Every network except "google" is tinted black; the google icon is converted to
                // grayscale instead.
                if (type != "google") changeColor(R.color.black)
                else grayScale()
            }
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            toggleVisibility(true)
        }
        // In social mode the password row is hidden because this branch never restores it.
        binding.userPass.toggleVisibility(false)
    }

    /**
     * Hides the trailing icon on five rows; the password row is left as is.
     */
    override fun removePencils() {
        binding.userName.hideIcon()
        binding.userEmail.hideIcon()
        binding.userPhone.hideIcon()
        binding.userAddress.hideIcon()
        binding.userAddressComplement.hideIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(true) {
            setTitle(getString(R.string.option_my_info))
        }
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun goToEditField(oldValue: String, type: Type) {
        when (type) {
            Type.PASS -> analyticsTracker.logEvent(AnalyticsEvent.PROFILE_EDIT_PASSWORD_TAPPED)
            Type.PHONE -> analyticsTracker.logEvent(AnalyticsEvent.PROFILE_EDIT_PHONE_TAPPED)
            Type.EMAIL -> analyticsTracker.logEvent(AnalyticsEvent.PROFILE_EDIT_EMAIL_TAPPED)
            else -> analyticsTracker.logEvent(AnalyticsEvent.PROFILE_EDIT_NAME_TAPPED)
        }
        navigate(
            MyInfoFragmentDirections.actionMyInfoFragmentToEditFieldFragment(
                type,
                oldValue
            )
        )
    }

    override fun goToEditPassword() {
        navigate(MyInfoFragmentDirections.actionMyInfoFragmentToChangePasswordFragment())
    }

    override fun goToEditAddress() {
        analyticsTracker.logEvent(AnalyticsEvent.PROFILE_EDIT_ADDRESS_TAPPED)
        navigate(MyInfoFragmentDirections.actionEditProfileToAddressFragment())
    }

    override fun showError(dataType: Type) {
        // For example Type.PHONE looks up R.string.user_phone, lowercases it in the default locale
        // and inserts it into the edit_failure text.
        showSnackbar(getString(R.string.edit_failure, getString(dataType.getString()).lowercase(Locale.getDefault())), success = false)
    }

    override fun showSuccess(newName: String, dataType: Type) {
        // Builds the same lowercased label as showError, but inserts it into edit_success and
        // shows a success snackbar.
        showSnackbar(getString(R.string.edit_success, getString(dataType.getString()).lowercase(Locale.getDefault())), success = true)
    }

    override fun hideEmailIcon() {
        binding.userEmail.hideIcon()
    }

    override fun showResendEmailView(email: String) {
        navigateToVerifyEmail(email)
    }

    override fun showVerifyEmailWarningIcon(show: Boolean) {
        // A false argument leaves any icon already shown in place; it does not hide it.
        if (show) {
            binding.userEmail.showInfoIcon(presenter::onWarningIconClicked)
        }
    }

    override fun showVerifyPhoneWarningIcon(show: Boolean) {
        if (show) {
            binding.userPhone.showInfoIcon(presenter::onWarningPhoneIconClicked)
        }
    }

    override fun showEmailNoRegisteredIcon(show: Boolean) {
        if (show) {
            binding.userEmail.run {
                // Same click handler as the verify-email icon, only tinted with colorAccent to
                // mark an unregistered email.
                showInfoIcon(presenter::onWarningIconClicked, R.color.colorAccent)
            }
        }
    }

    override fun showEmailNoRegisteredMessage() {
        if (emailNotVerifiedView == null) {
            emailNotVerifiedView = EmailNotVerifiedView.newInstance(
                getString(R.string.email_not_stored_message)
            ).apply {
                // Shown on the child fragment manager with an empty tag.
                show(childFragmentManager, "")
            }
        }
    }

    override fun showVerifyEmailMessage(email: String) {
        if (emailNotVerifiedView == null) {
            emailNotVerifiedView = EmailNotVerifiedView.newInstance(
                email,
                true
            ).apply {
                show(childFragmentManager, "")
            }
        }
    }

    override fun showVerifyPhoneMessage(phone: String) {
        if (emailNotVerifiedView == null) {
            emailNotVerifiedView = EmailNotVerifiedView.newInstance(
                phone,
                false
            ).apply {
                show(childFragmentManager, "")
            }
        }
    }

    override fun onDismiss() {
        // Releasing the reference on dismiss is what lets the next message method open a dialog.
        emailNotVerifiedView = null
    }
    override fun goToEditName() {
        navigate(MyInfoFragmentDirections.actionMyInfoFragmentToUsernameFragment())
    }

    /**
     * Maps each Type to its label resource without an else branch, so a new Type needs a new case
     * here before showError and showSuccess can use it.
     */
    private fun Type.getString(): Int {
        return when (this) {
            Type.PASS -> R.string.user_pass
            Type.PHONE -> R.string.user_phone
            Type.EMAIL -> R.string.user_email
            Type.NAME -> R.string.user_name
            Type.ADDRESS -> R.string.user_address
            Type.ADDRESS_COMPLEMENT -> R.string.address_complement_label
        }
    }
}

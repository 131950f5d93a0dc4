/*
 * Holds the change-password logic shared by screen variants. It caches the three field values as
 * they are typed and re-checks validity after each edit to enable or disable submit. On submit it
 * runs the use case and records the outcome on the shared Profile before navigating.
 */
package com.mimera.unimarc.home.myInfo.changepassword

import com.mimera.core.extensions.isSuccess
import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.domain.ChangePasswordUseCase
import com.mimera.unimarc.home.myInfo.editfield.util.Type

abstract class ChangePasswordBasePresenter<V : ChangePasswordBaseContract.View<P>, P : ChangePasswordBaseContract.Presenter>(
    private val view: V,
    private val changePassword: ChangePasswordUseCase,
    private val profile: Profile,
    private val safetyNet: SafetyNetWrapperContract
) : ChangePasswordBaseContract.Presenter {

    init {
        // Registers itself with the view at construction, and the cast is unchecked, so the
        // concrete subclass must also implement P.
        @Suppress("UNCHECKED_CAST")
        view.setPresenter(this as P)
    }

    protected var password: String? = null
    protected var confirm: String? = null
    protected var old: String? = null

    override fun subscribe() {}

    override fun unsubscribe() {
        changePassword.dispose()
    }

    override fun onPasswordChanged(value: String) {
        password = value
        if (value == old) view.showNewPasswordDifferentError()
        // Going back through the confirm path keeps the stored confirm value and revalidates, so a
        // change to the new password also re-checks the match.
        if (confirm != null) onConfirmPasswordChanged(confirm!!) else validatePasswords()
    }

    override fun onConfirmPasswordChanged(value: String) {
        confirm = value
        validatePasswords()
    }

    override fun onOldPasswordChanged(value: String) {
        old = value
        validatePasswords()
    }

    override fun onSubmitClicked(old: String, password: String, confirm: String) {
        view.showLoading(true)
        changePassword.invoke(ChangePasswordUseCase.Params(old, password)) {
            view.showLoading(false)
            profile.currentType = Type.PASS
            // The type and the failure flag are saved whether or not the call succeeded.
            profile.isError = !isSuccess()
            view.goToProfileEditor()
        }
    }

    /**
     * Returns true only when new equals confirm, old is non-empty and new differs from old. For
     * example, old "a1" with new and confirm "b2" gives true, but new "a1" gives false.
     */
    open fun isPasswordValid() = password == confirm &&
        old != null && old!!.isNotEmpty() &&
        password != old

    private fun validatePasswords() {
        view.enableSubmitButton(isPasswordValid())
    }
}

/*
 * Keeps the latest valid first name, last name and username and recomputes which controls the view
 * enables after each edit. On submit it passes them with the toggle state to setNameInfoUseCase.
 * subscribe loads the current user info into the view, and unsubscribe disposes both use cases.
 */
package com.mimera.unimarc.home.myInfo.username

import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.SetNameInfoUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.editfield.util.Type

class UsernamePresenter(
    private val view: UsernameContract.View,
    private val setNameInfoUseCase: SetNameInfoUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private var profile: Profile
) : UsernameContract.Presenter {
    init {
        view.setPresenter(this)
    }

    /**
     * Each text field stays null until its input passes checkLengthOrNull, while the toggle value
     * is only stored and never checked here.
     */
    var name: String? = null
    var lastName: String? = null
    var userName: String? = null
    var useUsername: Boolean = false

    private fun evaluateEnable() {
        // Both names are required before anything is enabled; the username only decides whether
        // the toggle can be used.
        if (name != null && lastName != null) {
            view.enable()
            if (userName != null) {
                view.enableCheck()
            } else {
                view.disableCheck()
            }
        } else {
            view.disable()
        }
    }

    override fun lastNameChanged(inputValue: String) {
        this.lastName = checkLengthOrNull(inputValue)
        evaluateEnable()
    }

    override fun nameChanged(inputValue: String) {
        this.name = checkLengthOrNull(inputValue)
        evaluateEnable()
    }

    override fun userNameToggleChanged(use: Boolean) {
       useUsername = use
    }

    override fun userNameChanged(inputValue: String) {
        this.userName = checkLengthOrNull(inputValue)
        evaluateEnable()
    }

    private fun checkLengthOrNull(value: String): String? {
        // The trimmed length must exceed MIN_LENGTH, so " a " gives null while "Al" is kept, and
        // it is the untrimmed value that gets stored.
        return if (value.trim().length > MIN_LENGTH) value else null
    }

    override fun onSubmit() {
        view.showLoading(true)
        setNameInfoUseCase.invoke(
            SetNameInfoUseCase.Params(
                name,
                lastName,
                userName,
                useUsername
            )
        ) {
            // Sets the profile type to NAME and whether it failed before leaving the screen.
            view.showLoading(false)
            profile.currentType = Type.NAME
            profile.isError = !this.isSuccess()
            view.goBack()
        }
    }

    override fun onHelpTapped() {
        view.showUsernameInfo()
    }

    override fun subscribe() {
        // Controls start disabled and stay that way if loading fails, since evaluateEnable runs
        // only on success.
        view.disable()
        view.showLoading(true)
        getUserInfoUseCase.invoke(GetUserInfoUseCase.Params()) {
            view.showLoading(false)
            if (this.isSuccess()) {
                view.setNames(this.data)
                evaluateEnable()
            }
        }
    }

    override fun unsubscribe() {
        getUserInfoUseCase.dispose()
        setNameInfoUseCase.dispose()
    }

    companion object {
        private const val MIN_LENGTH = 1
    }

}

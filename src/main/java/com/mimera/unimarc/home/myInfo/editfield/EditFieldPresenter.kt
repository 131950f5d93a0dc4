/*
 * Drives a screen that edits one profile field, picked by the injected Type. inputChanged enables
 * or disables submit as the user types. onSubmit sends the value to a use case chosen by that
 * type, then updates the shared Profile and navigates. Each use case callback runs with the Result
 * as its receiver, so validateRetry can read its error. OTP retry errors keep the user on the
 * screen, while other outcomes set currentType and isError on the profile before going back. Email
 * checks and pin retry handling come from the two delegates.
 */
package com.mimera.unimarc.home.myInfo.editfield

import com.mimera.core.application.Result
import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.domain.SetUserInfoUseCase
import com.mimera.core.domain.UpdateEmailConfirmationUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.error
import com.mimera.core.extensions.isSuccess
import com.mimera.core.extensions.isApiError
import com.mimera.core.extensions.isOTPRetryError
import com.mimera.core.extensions.toApiError
import com.mimera.core.extensions.onlyNumbers
import com.mimera.core.extensions.validatePhone
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.util.emailvalidator.EmailValidType
import com.mimera.core.util.emailvalidator.EmailValidatorDelegate
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.editfield.util.Type

class EditFieldPresenter(
    private val view: EditFieldContract.View,
    private val typeStorage: Type,
    private val setUserInfoUseCase: SetUserInfoUseCase,
    private val updateEmailConfirmationUseCase: UpdateEmailConfirmationUseCase,
    private var profile: Profile,
    pinRetryHandlerPresenter: PinRetryHandlerPresenterDelegate,
    emailValidatorDelegate: EmailValidatorDelegate
) : EditFieldContract.Presenter, PinRetryHandlerPresenterDelegate by pinRetryHandlerPresenter, EmailValidatorDelegate by emailValidatorDelegate {

    init {
        // The presenter registers itself with the view at construction, so the view must already
        // exist when this presenter is built.
        view.setPresenter(this)
    }

    override fun inputChanged(inputValue: String) {
        // Each check also tests typeStorage, so only the check for the current field type can
        // pass; for a NAME field, any non-empty text enables submit.
        val enabled = isValidEmail(inputValue) || isValidPhone(inputValue) || isValidName(inputValue) || isValidAddressComplement(inputValue)

        view.enableSubmit(enabled)

        when (typeStorage) {
            // Email fields skip the valid/invalid hint below and pass the input to
            // validateEmailChange from the email validator delegate; submit was already set above.
            Type.EMAIL -> validateEmailChange(inputValue)
            else -> if (enabled) {
                view.showInputValid()
            } else {
                view.showInputInvalid(typeStorage)
            }
        }
    }

    override fun onSubmit(value: String) {
        view.showLoading(true)
        when (typeStorage) {

            Type.PHONE -> {
                // The profile keeps digits only, while the use case gets the value as typed; the
                // profile is set before the request is sent.
                profile.phone = value.onlyNumbers()
                setUserInfoUseCase(SetUserInfoUseCase.Params(phone = value)) {
                    view.showLoading(false)
                    if (isSuccess) {
                        view.goToEntryPinView(null, true)
                    } else {
                        // An OTP retry error has already been passed to the pin retry handler, so
                        // the callback stops here with loading hidden and no navigation.
                        if (validateRetry()) {
                            return@setUserInfoUseCase
                        }
                        profile.currentType = Type.PHONE
                        profile.isError = true
                        view.goBack()
                    }
                }
            }
            Type.EMAIL -> {
                updateEmailConfirmationUseCase(UpdateEmailConfirmationUseCase.Params(value)){
                    view.showLoading(false)
                    if (isSuccess) {
                        // On success the profile's email is marked as not validated; its email
                        // value is not changed here.
                        profile.emailValidated = false
                        view.goToEntryPinView(null, false)
                    } else {
                        if (validateRetry()) {
                            return@updateEmailConfirmationUseCase
                        }
                        profile.currentType = Type.EMAIL
                        profile.isError = true
                        view.goBack()
                    }
                }
            }
            Type.NAME -> {
                setUserInfoUseCase(SetUserInfoUseCase.Params(name = value)) {
                    view.showLoading(false)
                    profile.currentType = Type.NAME
                    // The name changes only on success, but currentType and isError are set either
                    // way, so the profile tells after goBack which field was edited and whether it
                    // failed.
                    if (isSuccess) profile.name = value
                    profile.isError = !isSuccess
                    view.goBack()
                }
            }
            Type.ADDRESS_COMPLEMENT -> {
                // Throws if the profile has no address; the new apartment keeps the existing
                // address id.
                val address = AddressInfo(
                    apartment = value,
                    id = profile.address!!.id
                )
                setUserInfoUseCase(SetUserInfoUseCase.Params(address = address)) {
                    if (isSuccess) {
                        // Replaces the address with the first one in the response, or null if the
                        // list is empty or missing; on failure the old address stays.
                        profile.address = data.addresses?.getOrNull(0)
                    }
                    view.showLoading(false)
                    profile.currentType = Type.ADDRESS_COMPLEMENT
                    profile.isError = !isSuccess
                    view.goBack()
                }
            }
            else -> view.showLoading(false)
        }
    }

    private fun isValidEmail(value: String) = validateEmail(value) == EmailValidType.VALID && typeStorage == Type.EMAIL

    // Hands OTP retry errors to the pin retry handler; returns true when handled.
    private fun Result<*>.validateRetry(): Boolean {
        // Only API errors are converted; any other error returns false and takes the normal
        // failure path.
        if (error.isApiError()) {
            val apiError = error.toApiError()
            if (apiError.isOTPRetryError()) {
                validateApiError(apiError)
                return true
            }
        }
        return false
    }

    private fun isValidPhone(value: String) = value.validatePhone() && typeStorage == Type.PHONE

    private fun isValidName(value: String) = value.isNotEmpty() && typeStorage == Type.NAME

    private fun isValidAddressComplement(value: String) = value.isNotEmpty() && typeStorage == Type.ADDRESS_COMPLEMENT

    /**
     * Nothing to start or stop; all work happens in inputChanged and onSubmit.
     */
    override fun subscribe() {}

    override fun unsubscribe() {}
}

/*
 * Sorts a failed result into one of two messages on the view delegate. Only an API error that
 * passes isOTPRetryError gets the retry message. Every other API error, and any exception that is
 * not an API error, gets the general one.
 */
package com.mimera.core.util.pinretryhandler

import com.mimera.core.application.Result
import com.mimera.core.data.entity.ApiError
import com.mimera.core.extensions.isApiError
import com.mimera.core.extensions.isOTPRetryError
import com.mimera.core.extensions.toApiError
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate

class PinRetryHandlerPresenterDelegateImp(
    private val view: PinRetryHandlerViewDelegate
): PinRetryHandlerPresenterDelegate {

    override fun validateError(result: Result.Error) {
        if (result.exception.isApiError()) validateApiError(result.exception.toApiError())
        else view.displayError()
    }

    override fun validateApiError(error: ApiError) {
        if (error.isOTPRetryError()) view.displayRetryError()
        else view.displayError()
    }
}

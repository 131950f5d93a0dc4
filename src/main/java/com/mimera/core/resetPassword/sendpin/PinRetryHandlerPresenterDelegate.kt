/*
 * Presenter-side hooks for handling a failed Result or an ApiError while sending a PIN.
 */
package com.mimera.core.resetPassword.sendpin

import com.mimera.core.application.Result
import com.mimera.core.data.entity.ApiError

interface PinRetryHandlerPresenterDelegate {
    fun validateError(result: Result.Error)
    fun validateApiError(error: ApiError)
}

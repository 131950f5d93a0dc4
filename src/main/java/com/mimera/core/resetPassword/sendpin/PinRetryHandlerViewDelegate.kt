/*
 * View-side hooks that show either a general error or a retry error.
 */
package com.mimera.core.resetPassword.sendpin

interface PinRetryHandlerViewDelegate {

    fun displayError()

    fun displayRetryError()
}

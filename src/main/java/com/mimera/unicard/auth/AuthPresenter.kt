/*
 * Fetches the card options when subscribed and again on each error-view tap, then either shows the
 * error view or routes by auth status to pin entry or to the card screen.
 */
package com.mimera.unicard.auth

import com.mimera.core.data.entity.AuthStatus
import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unicard.auth.domain.usecase.UniCardOptionsUseCase

class AuthPresenter(
    private val view: AuthContract.View,
    private val uniCardOptionsUseCase: UniCardOptionsUseCase
) : AuthContract.Presenter {

    /**
     * Registers with the view at construction, which is how the fragment gets this presenter after
     * the Koin lookup.
     */
    init {
        view.setPresenter(this)
    }

    override fun subscribe() {
        getUniCardOptions()
    }

    private fun getUniCardOptions() {
        view.showLoading(true)
        uniCardOptionsUseCase.invoke(UniCardOptionsUseCase.Params()) {
            // Loading is hidden before the outcome is checked, so it clears on both success and
            // failure.
            view.showLoading(false)
            if (it.isSuccess()) {
                view.showErrorView(false)
                checkIfAuthenticated(it.data)
            } else {
                view.showErrorView(true)
            }
        }
    }

    private fun checkIfAuthenticated(unicardOptions: UnicardOptions) {
        when(unicardOptions.authStatus) {
            AuthStatus.NO_AUTH, AuthStatus.NO_AUTH_CHANGE_PHONE -> view.goToSendPin(unicardOptions)
            AuthStatus.AUTH -> view.goToUniCard(unicardOptions.whatsAppEnabled)
        }
    }

    override fun unsubscribe() {
        uniCardOptionsUseCase.dispose()
    }

    override fun errorViewClicked() {
        getUniCardOptions()
    }
}

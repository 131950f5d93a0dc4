/*
 * Filters the stored delivery options for display, and fills a chosen option's URL template with
 * the user's tokens before handing the result back to the view.
 */
package com.mimera.core.ordertypeselector

import com.mimera.core.data.DeliveryOption
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenInfo

class OrderTypeSelectorPresenter(
    private val view: OrderTypeSelectorContract.View,
    private val tokenInfo: TokenInfo?,
    private val preferences: UserPreferences,
    private val couponParams: String?
) : OrderTypeSelectorContract.Presenter {

    init {
        view.presenter = this
    }

    override fun subscribe() {
        // Options that require a VTEX id are hidden when there is no coupon data
        view.showOptions(
            preferences.deliveryOptions.filter {
                // For example, when couponParams is null or "[]", every option with requiresVtexId
                // set is dropped; any other value keeps all options.
                !(it.requiresVtexId && (couponParams == "[]" || couponParams == null))
            }
        )
    }

    override fun onItemClicked(value: DeliveryOption) {

        // An option with no URL does nothing when clicked.
        value.url?.let { url ->
            url
                .replace("{RUT_HASH}", tokenInfo?.data?.rutHash ?: "")
                .replace("{TOKEN}", preferences.appAccessToken ?: "")
                .replace("{TOKEN_ACCESS_COGNITO}", preferences.cognitoAccessToken ?: "")
                .replace("{TOKEN_ID_COGNITO}", preferences.cognitoIdToken ?: "")
                .apply {
                    // Only a result that starts with '/' and equals the support path opens the
                    // dialer; every other URL goes to navigateTo.
                    if (isPrivateDeeplink() && this == "/servicio-al-cliente") {
                        view.goCallSupport()
                    } else {
                        view.navigateTo(this, couponParams?:"")
                    }
                }
        }
    }

    private fun String.isPrivateDeeplink() = this.first() == '/'

    override fun unsubscribe() {

    }

}

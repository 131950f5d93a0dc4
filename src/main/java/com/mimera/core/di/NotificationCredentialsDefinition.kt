/*
 * Assembles NotificationCredentials for Koin from the current state of the push SDK (MceSdk). It
 * collects the endpoint base URL, the app key, and the registration's user id, channel id and push
 * token. Both SDK lookups need the Android context that Koin was started with.
 */
package com.mimera.core.di

import co.acoustic.mobile.push.sdk.api.Endpoint
import co.acoustic.mobile.push.sdk.api.MceSdk
import com.mimera.core.data.entity.NotificationCredentials
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationCredentialsDefinition : (Scope, DefinitionParameters) -> NotificationCredentials {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): NotificationCredentials {
        // Registration details are read once, so the user id, channel id and push token below all
        // come from the same snapshot.
        val registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(scope.androidContext())
        // The arguments are positional and follow the constructor order: base URL, app key, user
        // id, channel id, push token.
        return NotificationCredentials(
            Endpoint.getInstance().baseUrl,
            MceSdk.getRegistrationClient().getAppKey(scope.androidContext()),
            registrationDetails.userId,
            registrationDetails.channelId,
            registrationDetails.pushToken
        )
    }
}

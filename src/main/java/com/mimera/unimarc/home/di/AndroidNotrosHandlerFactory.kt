/*
 * Assembles the AndroidNotrosHandler that backs the NotrosHandler interface. It combines a newly
 * built NotrosManager with a Context, notification credentials, the user Profile and a scheduler
 * provider, all taken from the Koin scope.
 */
package com.mimera.unimarc.home.di

import android.content.Context
import com.mimera.core.data.entity.NotificationCredentials
import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.util.NotrosHandler
import com.mimera.unimarc.home.util.freewificonnector.AndroidNotrosHandler
import core.NotrosManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AndroidNotrosHandlerFactory : (Scope, DefinitionParameters) -> NotrosHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotrosHandler {
        // The arguments are positional, so their order must match AndroidNotrosHandler's
        // constructor. The NotrosManager is constructed fresh on each invocation, not resolved
        // from the scope.
        return AndroidNotrosHandler(
            NotrosManager(),
            scope.get<Context>(),
            scope.get<NotificationCredentials>(),
            scope.get<Profile>(),
            scope.get<BaseSchedulerProvider>()
        )
    }
}

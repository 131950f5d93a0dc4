/*
 * Gets the FirebaseAnalytics instance for the scope's Context and tags it with user and device
 * identifiers before returning it.
 */
package com.mimera.core.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimera.core.data.UserPreferences
import com.mimera.core.util.safetynet.SafetyNetTokenDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseAnalyticsFactory : Function2<Scope, DefinitionParameters, FirebaseAnalytics> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FirebaseAnalytics {
        // Context is requested by explicit class with no qualifier or parameters instead of
        // through type inference.
        return FirebaseAnalytics.getInstance(scope.get(Context::class, null, null)).apply {
            val userPreferences = scope.get<UserPreferences>()
            val tokenDao = scope.get<SafetyNetTokenDao>()
            // When cognitoUserInfo or its safeRut is missing, hash is null, and both the "hash"
            // property and the user id receive null.
            val hash = userPreferences.cognitoUserInfo?.safeRut
            setUserProperty("hash", hash)
            setUserId(hash)
            // userId and deviceId are read again each time this definition is resolved, so values
            // stored later appear only on the next resolution.
            setUserProperty("userId", userPreferences.userInfo?.userId)
            setUserProperty("deviceId", tokenDao.getDeviceId())
        }
    }
}

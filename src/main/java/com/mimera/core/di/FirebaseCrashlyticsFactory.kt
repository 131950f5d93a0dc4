/*
 * Returns the shared Crashlytics instance after attaching the stored user's hash and userId as
 * custom keys.
 */
package com.mimera.core.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.mimera.core.data.UserPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseCrashlyticsFactory : Function2<Scope, DefinitionParameters, FirebaseCrashlytics> {
	override fun invoke(scope: Scope, params: DefinitionParameters): FirebaseCrashlytics {
		return Firebase.crashlytics.apply {
			scope.get<UserPreferences>().run {
				// Each key is set only for a non-null value, so a missing value leaves that key
				// untouched rather than cleared.
				cognitoUserInfo?.safeRut?.let { setCustomKey("hash", it) }
				userInfo?.userId?.let { setCustomKey("userId", it) }
			}
		}
	}
}

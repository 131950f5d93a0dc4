/*
 * Builds a TokenInfo from the stored app access token: the token is decoded by Decoder and the
 * resulting payload is parsed into TokenInfo with Gson.
 */
package com.mimera.core.di

import com.google.gson.GsonBuilder
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.data.entity.UserProfile
import com.mimera.core.util.Decoder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TokenInfoFactory : Function2<Scope, DefinitionParameters, TokenInfo> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TokenInfo {
        val userPreferences = scope.get<UserPreferences>()
        val decoder = scope.get<Decoder>()
        // Any exception thrown while decoding or parsing is printed and swallowed, leaving
        // userProfile null.
        val userProfile = try {
            // A null token skips decoding entirely and also leaves userProfile null.
            userPreferences.appAccessToken?.let {
                val payload = decoder.decodeToken(it)
                // Gson returns null for an empty payload, which also ends in the fallback below.
                GsonBuilder().setPrettyPrinting().create().fromJson(payload, TokenInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Falls back to an empty profile when there is no token or it can't be decoded
        return userProfile ?: TokenInfo(UserProfile(null, -1))
    }
}

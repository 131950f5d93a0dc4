/*
 * Implements AuthDataSource by passing each call unchanged to a wrapped AuthDataSource; the Koin
 * module wires in the remote one.
 */
package com.mimera.unicard.auth.data.repository

import com.mimera.core.data.entity.UnicardOptions
import com.mimera.unicard.auth.data.source.AuthDataSource
import io.reactivex.rxjava3.core.Single

class AuthRepository(
    private val authDataSource: AuthDataSource,
) : AuthDataSource {
    override fun getUniCardOptions(): Single<UnicardOptions> {
        return authDataSource.getUniCardOptions()
    }
}

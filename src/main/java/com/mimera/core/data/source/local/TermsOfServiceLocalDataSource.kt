/*
 * Serves terms of service saved in UserPreferences, emitting an empty TermsOfService when none is
 * saved. The privacy policy is always empty, and saved terms are written straight back to
 * preferences.
 */
package com.mimera.core.data.source.local

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.source.TermsOfService
import com.mimera.core.data.source.TermsOfServiceDataSource

import io.reactivex.rxjava3.core.Observable

class TermsOfServiceLocalDataSource(
    private val preferences: UserPreferences
) : TermsOfServiceDataSource {
    override fun getTermsOfService(): Observable<TermsOfService> = Observable.just(
        preferences.tos ?: TermsOfService(emptyList())
    )

    override fun getPrivacyPolicy(): Observable<TermsOfService> = Observable.just(
        TermsOfService(emptyList())
    )

    override fun saveTermsOfService(terms: TermsOfService) {
        preferences.saveTos(terms)
    }
}

/*
 * Common contract for terms sources: stream the terms or the privacy policy, and store terms.
 */
package com.mimera.core.data.source

import io.reactivex.rxjava3.core.Observable

interface TermsOfServiceDataSource {
    fun getTermsOfService(): Observable<TermsOfService>
    fun getPrivacyPolicy(): Observable<TermsOfService>
    fun saveTermsOfService(terms: TermsOfService)
}

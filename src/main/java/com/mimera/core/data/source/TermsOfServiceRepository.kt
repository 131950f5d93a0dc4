/*
 * Routes terms calls between two sources: both reads go only to the remote source, and saving goes
 * only to the local one.
 */
package com.mimera.core.data.source

import io.reactivex.rxjava3.core.Observable

class TermsOfServiceRepository(private val local: TermsOfServiceDataSource,
                               private val remote: TermsOfServiceDataSource) : TermsOfServiceDataSource {

    override fun getTermsOfService(): Observable<TermsOfService> = remote.getTermsOfService()

    override fun getPrivacyPolicy(): Observable<TermsOfService> = remote.getPrivacyPolicy()

    /**
     * Fetched terms are not stored automatically; a caller must call this itself.
     */
    override fun saveTermsOfService(terms: TermsOfService) = local.saveTermsOfService(terms)
}

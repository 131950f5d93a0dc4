package com.mimera.core.domain

import com.mimera.core.data.source.TermsOfService
import com.mimera.core.data.source.TermsOfServiceDataSource
import io.reactivex.rxjava3.core.Observable

/**
 * Serves both the terms of service and the privacy policy through the single TermsOfService type.
 */
class GetTermsOfServiceUseCase(
    private val repository: TermsOfServiceDataSource
) : UseCase<TermsOfService, Boolean?>() {

    // Anything but an explicit false (including null) selects the terms of service.
    override fun run(params: Boolean?): Observable<TermsOfService> =
        if (params != false) {
            repository.getTermsOfService()
        } else {
            repository.getPrivacyPolicy()
        }
}

/*
 * Provides the remote terms-of-service source, built from the Contentful delivery client and the
 * document processor bound by CDADocumentProcessorDefinition.
 */
package com.mimera.core.di

import com.contentful.java.cda.CDAClient
import com.mimera.core.data.source.TermsOfServiceDataSource
import com.mimera.core.data.source.remote.TermsOfServiceRemoteDataSource
import com.mimera.core.util.CDADocumentProcessor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsOfServiceRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> TermsOfServiceDataSource {
    /**
     * It returns the shared TermsOfServiceDataSource type, so the repository definition finds it
     * through the qualifier named by its remoteTos string.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): TermsOfServiceDataSource = TermsOfServiceRemoteDataSource(
        scope.get<CDAClient>(),
        scope.get<CDADocumentProcessor>()
    )
}

/*
 * Wraps the Context from the scope in the Contentful rich-text AndroidContext and hands it to
 * AndroidDocumentProcessor, which is exposed as CDADocumentProcessor.
 */
package com.mimera.core.di

import android.content.Context
import com.contentful.rich.android.AndroidContext
import com.mimera.core.util.AndroidDocumentProcessor
import com.mimera.core.util.CDADocumentProcessor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CDADocumentProcessorDefinition : (Scope, DefinitionParameters) -> CDADocumentProcessor {
    /**
     * TermsOfServiceRemoteDataSourceDefinition resolves this binding by its interface type.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CDADocumentProcessor = AndroidDocumentProcessor(
        AndroidContext(scope.get<Context>())
    )
}

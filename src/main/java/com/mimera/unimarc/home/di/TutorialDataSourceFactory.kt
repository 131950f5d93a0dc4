/*
 * Supplies Koin with the remote TutorialDataSource implementation, built from the scope's
 * Contentful CDAClient. Any definition parameters are ignored.
 */
package com.mimera.unimarc.home.di

import com.contentful.java.cda.CDAClient
import com.mimera.unimarc.home.data.source.TutorialDataSource
import com.mimera.unimarc.home.data.source.remote.TutorialRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TutorialDataSourceFactory : (Scope, DefinitionParameters) -> TutorialDataSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): TutorialDataSource = TutorialRemoteDataSource(
            scope.get<CDAClient>())
}

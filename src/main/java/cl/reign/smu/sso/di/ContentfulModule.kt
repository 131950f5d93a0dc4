package cl.reign.smu.sso.di

import cl.reign.smu.sso.BuildConfig
import com.contentful.java.cda.CDAClient
import org.koin.dsl.module

/**
 * The Contentful client that serves the onboarding, the app config and the terms of service.
 */
val contentfulModule = module {
    single {
        CDAClient.builder()
            .setSpace(BuildConfig.CONTENTFUL_SPACE_ID)
            .setToken(BuildConfig.CONTENTFUL_TOKEN)
            .setEnvironment(BuildConfig.CONTENTFUL_ENVIRONMENT)
            .setEndpoint(BuildConfig.CONTENTFUL_ENDPOINT)
            .build()
    }
}

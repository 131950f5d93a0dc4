package com.mimera.core.constants

/**
 * Server addresses shared by the API clients.
 */
object ServerConstants {

    /**
     * Base URL of the Contentful delivery API, used as the Retrofit base URL by CDAClient, so it
     * needs the scheme and the trailing slash. Null keeps the SDK's own endpoint.
     */
    val CONTENTFUL_ENDPOINT: String? = "https://cdn.contentful.example/"
}

package cl.reign.smu.sso.di

/**
 * Values the host hands to SmuSso.getInstance (and SsoActivity receives again in its intent). They
 * are written before the Koin container starts and read by the modules and interceptors.
 */
var formatIdSso: String = ""
var cognitoClientId: String = ""
var versionName: String = ""
var versionCode: Int = 0
var logsEnabled: Boolean = false
var guestModeEnabled: Boolean = false

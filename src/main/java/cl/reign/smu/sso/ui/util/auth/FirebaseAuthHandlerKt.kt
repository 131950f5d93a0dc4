/*
 * Request codes that tag each provider's sign-in activity result.
 */
package cl.reign.smu.sso.ui.util.auth

const val REQUEST_CODE_GOOGLE = 921
const val REQUEST_CODE_APPLE = 129
const val REQUEST_CODE_FACEBOOK = 2109

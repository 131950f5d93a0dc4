/*
 * Names the four screens passed to onScreenLoaded.
 */
package cl.reign.smu.sso

enum class SsoScreen { OnBoarding, Login, Register, RecoverPassword }

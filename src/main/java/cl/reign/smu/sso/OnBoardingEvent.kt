/*
 * Wraps the onboarding button that was pressed in one SsoEvent subtype.
 */
package cl.reign.smu.sso

sealed class OnBoardingEvent : SsoEvent() {
    data class OnButtonClicked(val button: OnBoardingButton) : OnBoardingEvent()

    enum class OnBoardingButton {
        Login,
        Register,
        Guest
    }
}

/*
 * Mapped onboarding content: its name, its slides and the carousel timeout.
 */
package cl.reign.smu.sso.ui.onboarding.data

data class OnBoarding(
    val name: String,
    val items: List<OnBoardingItem>,
    val timeout: Int
)

/*
 * One carousel slide: its name and its full image URL.
 */
package cl.reign.smu.sso.ui.onboarding.data

data class OnBoardingItem(
    val name: String,
    val image: String
)

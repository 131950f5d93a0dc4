/*
 * Lists the three sign-in providers, each pairing a string resource label with a drawable icon.
 */
package cl.reign.smu.sso.ui.util.auth

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cl.reign.smu.sso.R

enum class Idp(
    @StringRes val label: Int,
    @DrawableRes val icon: Int
) {
    FACEBOOK(R.string.sso_facebook_label, R.drawable.ic_sso_logo_facebook),
    GOOGLE(R.string.sso_google_label, R.drawable.ic_sso_logo_google),
    APPLE(R.string.sso_apple_label, R.drawable.ic_sso_logo_apple)
}

/*
 * Maps the two remaining-days message cases to their string resources.
 */
package cl.reign.smu.sso.ui.updatepassword.alert

import cl.reign.smu.sso.R

enum class RemainingMessage(val message: Int) {
    MANY(R.string.sso_update_password_remaining_days_label),
    ONE(R.string.sso_update_password_today_label)
}

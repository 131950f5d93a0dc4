/*
 * Reports true when any of the user's email, name or family name is null or blank.
 */
package cl.reign.smu.sso.extensions

import cl.reign.smu.sso.ui.login.entities.SsoUser

val SsoUser.hasMissingInfo: Boolean
    get() {
        val missingEmail = email.isNullOrBlank()
        val missingName = name.isNullOrBlank()
        val missingFamilyName = familyName.isNullOrBlank()

        return missingEmail || missingName || missingFamilyName
    }

/*
 * Maps each registration input to its validations; EMAIL lists two rules, and LAST_NAMES reuses
 * the NAME rule.
 */
package cl.reign.smu.sso.ui.register.util

import cl.reign.smu.sso.ui.missinginfo.util.Validation

enum class InputType(val validations: List<Validation>) {
    NAME(listOf(Validation.NAME)),
    RUT(listOf(Validation.RUT)),
    LAST_NAMES(listOf(Validation.NAME)),
    EMAIL(listOf(Validation.EMAIL_EXTRA, Validation.EMAIL)),
    EMAIL_CONFIRMATION(listOf(Validation.EMAIL_CONFIRMATION)),
    PHONE(listOf(Validation.PHONE)),
}

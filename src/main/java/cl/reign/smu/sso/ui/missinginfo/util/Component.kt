/*
 * Lists the input fields, each with the ordered validations its value must pass.
 */
package cl.reign.smu.sso.ui.missinginfo.util

enum class Component(val validations: List<Validation>) {
    NAME(listOf(Validation.NAME)),
    LAST_NAME(listOf(Validation.NAME)),
    EMAIL(listOf(Validation.EMAIL_EXTRA, Validation.EMAIL)),
}

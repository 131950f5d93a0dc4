/*
 * Pairs a field with whether it is shown and an optional, changeable error.
 */
package cl.reign.smu.sso.ui.missinginfo.util

data class ComponentVisibility(
    val component: Component,
    val visible: Boolean,
    var error: Int? = null,
)

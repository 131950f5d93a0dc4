/*
 * Describes a navigation request: a target Screen plus serializable key-value extras, which
 * default to empty.
 */
package cl.reign.smu.sso.ui.util

import java.io.Serializable

data class ActionNavigateTo(val screen: Screen, val extra: List<Pair<String, Serializable>> = emptyList())

/*
 * Pairs an Idp with a success flag and the ResultMessage to show.
 */
package cl.reign.smu.sso.ui.success.util

import cl.reign.smu.sso.ui.util.auth.Idp

data class IdpResult(
    val idp: Idp,
    val wasSuccessful: Boolean,
    val resultMessage: ResultMessage
)

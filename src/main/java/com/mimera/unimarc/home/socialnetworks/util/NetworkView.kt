/*
 * Pairs an Idp with a flag for whether that network is enabled.
 */
package com.mimera.unimarc.home.socialnetworks.util

import cl.reign.smu.sso.ui.util.auth.Idp

data class NetworkView(
    val idp: Idp,
    val enabled: Boolean
)

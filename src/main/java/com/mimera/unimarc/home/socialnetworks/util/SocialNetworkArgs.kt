/*
 * Carries an Idp and an optional display name, made Serializable so it can be passed as a
 * serialized argument.
 */
package com.mimera.unimarc.home.socialnetworks.util

import cl.reign.smu.sso.ui.util.auth.Idp
import java.io.Serializable

class SocialNetworkArgs(val idp: Idp, val displayName: String?): Serializable

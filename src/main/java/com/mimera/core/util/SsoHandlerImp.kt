/*
 * Adapts SmuSso to SsoHandler: tokens are read live from the SDK's current user and are null when
 * there is none.
 */
package com.mimera.core.util

import android.app.Activity
import android.content.Intent

import cl.reign.smu.sso.SmuSso

import com.mimera.core.R

class SsoHandlerImp(
    private val sso: SmuSso
) : SsoHandler {

    override val refreshToken: String?
        get() = sso.user?.refreshToken
    override val idToken: String?
        get() = sso.user?.idToken
    override val accessToken: String?
        get() = sso.user?.accessToken

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        sso.onActivityResult(resultCode, data)
    }

    /**
     * 2115 is the request code the host Activity sees with the result it forwards to
     * onActivityResult.
     */
    override fun launch(context: Activity) = context.startActivityForResult(
        sso.createSignInIntent(context, R.style.Theme_Cau),
        2115
    )
}

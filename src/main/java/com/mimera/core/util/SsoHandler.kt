/*
 * Declares a single-sign-on contract: launch sign-in from an Activity, pass back its result, then
 * read the tokens.
 */
package com.mimera.core.util

import android.app.Activity
import android.content.Intent

interface SsoHandler {
    val refreshToken: String?
    val idToken: String?
    val accessToken: String?

    fun onActivityResult(resultCode: Int, data: Intent?)
    fun launch(context: Activity)
}

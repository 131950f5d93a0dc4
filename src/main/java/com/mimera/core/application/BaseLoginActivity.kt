/*
 * Login base activity: after the parent's portrait lock, it sets the content view from getLayout,
 * then applies getOrientation.
 */
package com.mimera.core.application

import android.content.pm.ActivityInfo
import android.os.Bundle

abstract class BaseLoginActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(getLayout())
    requestedOrientation = getOrientation()
  }

  abstract fun getLayout(): Int

  protected open fun getOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/*
 * Base activity that locks the screen to portrait in both onCreate variants. On touch up or move
 * it hides the soft keyboard and clears focus when the touch lands outside the focused EditText.
 * Focused views whose class name starts with BUILDER_CLASS_NAME are left alone. Subclasses can
 * turn the behaviour off by overriding hideKeyboardOnTouch.
 */
package com.mimera.core.application

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.mimera.core.extensions.hideKeyboard

private const val BUILDER_CLASS_NAME = "android.webkit."

abstract class BaseActivity : AppCompatActivity() {

  /**
   * Both onCreate variants lock portrait.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
    super.onCreate(savedInstanceState, persistentState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (hideKeyboardOnTouch()) {
      currentFocus?.let { focus ->
        if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE)
          && focus is EditText
          && !focus::class.java.name.startsWith(BUILDER_CLASS_NAME)
        ) {
          val screenCoords = IntArray(2)
          with(focus as EditText) {
            getLocationOnScreen(screenCoords)
            // Moves the raw screen point into the parent's coordinates so it can be compared with
            // left/right/top/bottom. For example, with left 10, a screen x of 50 and rawX 40, x is
            // 0, which is below left, so the touch counts as outside.
            val x: Float = ev.rawX + left - screenCoords[0]
            val y: Float = ev.rawY + top - screenCoords[1]

            if (x < left || x > right || y < top || y > bottom) {
              this@BaseActivity.hideKeyboard()
              clearFocus()
            }
          }
        }
      }
    }
    // The event is always passed on, so hiding the keyboard never consumes the touch.
    return super.dispatchTouchEvent(ev)
  }

  open fun hideKeyboardOnTouch() = true
}

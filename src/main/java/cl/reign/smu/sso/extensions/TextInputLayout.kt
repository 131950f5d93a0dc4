/*
 * Material text field helpers: switching the end icon, with a check drawable as default, building
 * the theme's small spinner drawable, and handling the keyboard Done action.
 */
package cl.reign.smu.sso.extensions

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import cl.reign.smu.sso.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.changeEndIconMode(
    @TextInputLayout.EndIconMode mode: Int,
    checkIconDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_sso_check)
) {
    // Custom mode is always reapplied so a new drawable can replace the current one; other modes
    // apply only on change, and only none clears the drawable.
    if (endIconMode != mode || mode == TextInputLayout.END_ICON_CUSTOM) {
        endIconMode = mode
        when (mode) {
            TextInputLayout.END_ICON_NONE -> endIconDrawable = null
            TextInputLayout.END_ICON_CUSTOM -> endIconDrawable = checkIconDrawable
        }
    }
}

/**
 * Return the theme's small progress bar drawable,
 * started if it is [Animatable]
 */
val View.progressBarDrawable: Drawable
    get() {
        // Resolves the theme's small progress bar style, then reads its indeterminate drawable,
        // throwing if absent; the attribute array is recycled after reading.
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.progressBarStyleSmall,
            outValue,
            false
        )
        val array = context.obtainStyledAttributes(
            outValue.data,
            intArrayOf(android.R.attr.indeterminateDrawable)
        )
        return array.getDrawableOrThrow(0)
            .also { array.recycle() }
            .also { (it as? Animatable)?.start() }
    }

/**
 * Handle action "Done" in EditText Keyboard
 */
fun TextInputEditText.onImeActionDone(cb: () -> Boolean) {
    // Returns the callback's result as the consumed flag; other actions return false so default
    // handling continues.
    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE)
            cb()
        else
            false
    }
}

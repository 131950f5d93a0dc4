/*
 * Hands clipboard text to callers once per distinct value. verifyClipboard takes the first item of
 * the primary clip, passes its text through onlyNumbers, and returns it only when it differs from
 * the value it last returned; otherwise it returns null. init replaces the primary clip with an
 * empty plain-text clip, so text copied earlier is gone.
 */
package cl.reign.smu.sso.ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

import cl.reign.smu.sso.extensions.onlyNumbers

class OtpClipboard(private val context: Context) : OtpClipboardHelper {
    private var lastValue: String = ""

    private val clipboardManager: ClipboardManager?
        get() = ContextCompat.getSystemService(context, ClipboardManager::class.java)

    override fun init() {
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
    }

    override fun verifyClipboard(): String? {
        return ContextCompat.getSystemService(context, ClipboardManager::class.java)?.let { cm ->
            if (cm.hasPrimaryClip()) {
                cm.primaryClip?.let { clipData ->
                    val copyItemText = clipData.getItemAt(0).coerceToText(context).toString().onlyNumbers()
                    // lastValue is updated before returning, so a second call with an unchanged
                    // clip gets null.
                    if (copyItemText != lastValue) {
                        lastValue = copyItemText
                        lastValue
                    } else null
                }
            } else null
        }
    }
}

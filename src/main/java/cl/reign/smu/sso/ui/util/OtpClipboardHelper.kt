/*
 * Contract for priming the clipboard and then polling it for newly copied values.
 */
package cl.reign.smu.sso.ui.util

interface OtpClipboardHelper {

    fun init()

    fun verifyClipboard(): String?
}

/*
 * Implements DataDestroyer by deleting all data held in WebView storage.
 */
package com.mimera.core.util

import android.webkit.WebStorage

class AndroidDataDestroyer : DataDestroyer {
    override fun destroy() {
        WebStorage.getInstance().deleteAllData()
    }
}

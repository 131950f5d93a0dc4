package com.mimera.core.util

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast. When a message arrived, the consent screen is opened
 * from the fragment, and the message comes back in its onActivityResult with request code
 * SMS_CONSENT_REQUEST.
 */
class SmsRetrieverReceiver(private val fragment: Fragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // A timeout or any other status means no message to show.
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        // The fragment may have left the screen since it registered this receiver.
        if (!fragment.isAdded) return
        try {
            fragment.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val SMS_CONSENT_REQUEST = 2
    }
}

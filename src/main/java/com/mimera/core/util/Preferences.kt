/*
 * Stores session tokens, user profiles, flags and cached lists in the inherited sharedPreferences,
 * writing each value synchronously with commit. Objects and lists are stored as JSON strings and
 * read back with Gson, and list writes delegate to saveListString. The app and Cognito access
 * tokens are also mirrored in companion fields, so after the first read they come from memory
 * until logout clears both the stored values and those fields. The redeem-dialog flag exists only
 * in memory.
 */
package com.mimera.core.util

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mimera.core.R
import com.mimera.core.application.BaseSharedPreferences
import com.mimera.core.data.DeliveryOption
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.Message
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.TermsOfService
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.toJson

import java.util.Date

class Preferences(context: Context) : BaseSharedPreferences(context), UserPreferences {

    override val name = NAME

    override fun saveAppAccessToken(value: String) {
        with(sharedPreferences.edit()) {
            putString(TOKEN, value)
            // The in-memory copy is updated in the same step as the stored value, so
            // getAppAccessToken returns the new token without reading preferences again.
            TOKEN_INFO = value
            commit()
        }
    }

    override fun saveAppRefreshToken(value: String) {
        // Unlike the access tokens, refresh and id tokens have no in-memory copy, so every read
        // goes to preferences.
        with(sharedPreferences.edit()) {
            putString(REFRESH_TOKEN, value)
                .commit()
        }
    }

    override fun saveCognitoRefreshToken(value: String) {
        with(sharedPreferences.edit()) {
            putString(COGNITO_REFRESH_TOKEN, value)
                .commit()
        }
    }

    override fun saveCognitoAccessToken(value: String) {
        with(sharedPreferences.edit()) {
            putString(COGNITO_ACCESS_TOKEN, value)
            COGNITO_TOKEN_INFO = value
            commit()
        }
    }

    override fun saveCognitoIdToken(value: String) {
        with(sharedPreferences.edit()) {
            putString(ID_TOKEN, value)
                .commit()
        }
    }

    /**
     * A missing key gives 0L, which is the epoch, so a value that was never saved always lies in
     * the past.
     */
    override fun getSuggestUpdateAfter(): Date = Date(sharedPreferences.getLong(SUGGEST_UPDATE_AFTER, 0L))

    override fun saveSuggestUpdateAfter() {
        with(sharedPreferences.edit()) {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, which is one day after the current time. The
            // product fits in an Int before it is added to the Long timestamp.
            putLong(SUGGEST_UPDATE_AFTER, Date().time + (24 * 60 * 60 * 1000))
            commit()
        }
    }

    override fun saveCatalogUrl(value: String) {
        with(sharedPreferences.edit()) {
            putString(CATALOG_URL, value)
            commit()
        }
    }

    override fun saveDeviceToken(value: String) {
        with(sharedPreferences.edit()) {
            putString(DEVICE_TOKEN, value)
            commit()
        }
    }

    override fun getDeviceToken() = sharedPreferences.getString(DEVICE_TOKEN, null)

    override fun getCatalogUrl() = sharedPreferences.getString(CATALOG_URL, null)

    /**
     * Loads lazily: if the memory copy is null, the stored value is read and cached. If nothing is
     * stored, the field stays null and every later call reads preferences again.
     */
    override fun getCognitoAccessToken() = COGNITO_TOKEN_INFO ?: with(sharedPreferences.getString(COGNITO_ACCESS_TOKEN, null)) {
        COGNITO_TOKEN_INFO = this
        COGNITO_TOKEN_INFO
    }

    override fun getAppAccessToken() = TOKEN_INFO ?: with(sharedPreferences.getString(TOKEN, null)) {
        TOKEN_INFO = this
        TOKEN_INFO
    }

    override fun getAppRefreshToken() = sharedPreferences.getString(REFRESH_TOKEN, null)

    override fun getCognitoRefreshToken() = sharedPreferences.getString(COGNITO_REFRESH_TOKEN, null)

    override fun getCognitoIdToken() = sharedPreferences.getString(ID_TOKEN, null)

    override fun saveUserInfo(userInfo: UserInfo) {
        with(sharedPreferences.edit()) {
            putString(USER_INFO, userInfo.toJson())
            commit()
        }
    }

    /**
     * The "{}" default means a missing key parses to a UserInfo with default fields rather than
     * null. Parse failures go through executeSafely.
     */
    override fun getUserInfo() = executeSafely {
        sharedPreferences.getString(USER_INFO, "{}")?.run {
            GsonBuilder().setPrettyPrinting().create().fromJson(this, UserInfo::class.java)
        }
    }

    override fun saveCognitoUserInfo(userInfo: UserInfo) {
        with(sharedPreferences.edit()) {
            putString(COGNITO_USER_INFO, userInfo.toJson())
            commit()
        }
    }

    override fun getCognitoUserInfo() = executeSafely {
        sharedPreferences.getString(COGNITO_USER_INFO, "{}")?.run {
            GsonBuilder().setPrettyPrinting().create().fromJson(this, UserInfo::class.java)
        }
    }

    /**
     * clear removes every key in the file, including theme, flags, terms and delivery options, not
     * just the tokens. REEDEM_SHOWN is not reset here.
     */
    override fun logout() = with(sharedPreferences.edit()) {
        clear()
        commit()
        TOKEN_INFO = null
        COGNITO_TOKEN_INFO = null
    }

    override fun getNotifications(): List<Message> {
        // The "[]" default makes a missing key parse to an empty list, which is why !! is applied
        // to the result.
        val fromJson = sharedPreferences.getString(NOTIFICATIONS, "[]")!!
        return GsonBuilder().setPrettyPrinting().create()
            .fromJson(fromJson, object : TypeToken<List<Message>>() {}.type)
    }

    override fun saveNotifications(items: List<Message>) = saveListString(NOTIFICATIONS, items)

    /**
     * Returns null when no terms have been saved, because there is no default string to parse.
     */
    override fun getTos() = sharedPreferences.getString(TOS, null)?.run {
        GsonBuilder().setPrettyPrinting().create().fromJson(this, TermsOfService::class.java)
    }

    override fun saveTos(text: TermsOfService) {
        with(sharedPreferences.edit()) {
            putString(TOS, text.toJson())
            commit()
        }
    }

    /**
     * Set only to true in this class, so once confirmed it stays confirmed until logout clears the
     * file.
     */
    override fun getActivationConfirmed() = sharedPreferences.getBoolean(ACTIVATION, false)

    override fun setActivationConfirmed() {
        with(sharedPreferences.edit()) {
            putBoolean(ACTIVATION, true)
            commit()
        }
    }

    override fun getGeoEnabled() = sharedPreferences.getBoolean(GEO, false)

    override fun setGeoEnabled(enabled: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(GEO, enabled)
            commit()
        }
    }

    override fun getM10Enabled() = sharedPreferences.getBoolean(M10, false)

    override fun setM10Enabled(enabled: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(M10, enabled)
            commit()
        }
    }

    override fun getNotifiedEmailVerification() = sharedPreferences.getBoolean(EMAIL_NOTIF, false)

    override fun setNotifiedEmailVerification() {
        with(sharedPreferences.edit()) {
            putBoolean(EMAIL_NOTIF, true)
            commit()
        }
    }

    /**
     * Both a missing key and a null value come back as an empty string.
     */
    override fun getNotificationsToken() = sharedPreferences.getString(NOTIFICATIONS_TOKEN, "") ?: ""

    override fun saveNotificationsToken(token: String) {
        with(sharedPreferences.edit()) {
            putString(NOTIFICATIONS_TOKEN, token)
            commit()
        }
    }

    /**
     * A missing key parses from "[]" to an empty list. The elvis operator covers a null string as
     * well.
     */
    override fun getDeliveryOptions() =  sharedPreferences.getString(DELIVERY_OPTIONS, "[]")?.let {
        GsonBuilder().setPrettyPrinting().create()
            .fromJson<List<DeliveryOption>>(it, object : TypeToken<List<DeliveryOption>>() {}.type)
    } ?: listOf()

    override fun saveDeliveryOptions(deliveryOptions: List<DeliveryOption>) = saveListString(
        DELIVERY_OPTIONS, deliveryOptions
    )

    /**
     * If no theme has been saved, the AppTheme_NoActionBar style resource id is returned.
     */
    override fun getTheme() =  sharedPreferences.getInt(THEME, R.style.AppTheme_NoActionBar)

    override fun setTheme(theme: Int) {
        with(sharedPreferences.edit()) {
            putInt(THEME, theme)
            commit()
        }
    }

    /**
     * Only the companion field changes and nothing is committed, so the flag resets when the
     * process restarts.
     */
    override fun setRedeemDialogShown() {
        REEDEM_SHOWN = true
    }

    override fun redeemDialogWasShown(): Boolean = REEDEM_SHOWN

    companion object {
        /**
         * Every key is prefixed with NAME; for example, TOKEN becomes "CORE_PREFERENCES_TOKEN".
         */
        val NAME = "CORE_PREFERENCES"
        val TOKEN = "${NAME}_TOKEN"
        val COGNITO_ACCESS_TOKEN = "${NAME}_COGNITO_ACCESS_TOKEN"
        val SUGGEST_UPDATE_AFTER = "${NAME}_SUGGEST_UPDATE_AFTER"
        val REFRESH_TOKEN = "${NAME}_REFRESH_TOKEN"
        val COGNITO_REFRESH_TOKEN = "${NAME}_COGNITO_REFRESH_TOKEN"
        val ID_TOKEN = "${NAME}_ID_TOKEN"
        val DEVICE_TOKEN = "${NAME}_DEVICE_TOKEN"
        val CATALOG_URL = "${NAME}_CATALOG_URL"
        val THEME = "${NAME}_THEME"

        val USER_INFO = "${NAME}_USER_INFO"
        val COGNITO_USER_INFO = "${NAME}_COGNITO_USER_INFO"
        val NOTIFICATIONS = "${NAME}_NOTIFICATIONS"
        val TOS = "${NAME}_TOS"
        val ACTIVATION = "${NAME}_ACTIVATION_CONFIRMED"
        val GEO = "${NAME}_GEO_ENABLED"
        val M10 = "${NAME}_M10_ENABLED"
        val EMAIL_NOTIF = "${NAME}_NOTIFIED_VERIFY_EMAIL"
        val NOTIFICATIONS_TOKEN = "${NAME}_NOTIFICATIONS_TOKEN"
        val DELIVERY_OPTIONS = "${NAME}_DELIVERY_OPTIONS"

        // In-memory copies of the access tokens, shared by all instances
        var TOKEN_INFO: String? = null
        var COGNITO_TOKEN_INFO: String? = null
        /**
         * Process-wide and never persisted. Unlike the token copies, logout does not reset it.
         */
        var REEDEM_SHOWN: Boolean = false
    }
}

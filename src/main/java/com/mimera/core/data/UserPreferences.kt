package com.mimera.core.data

import com.mimera.core.data.entity.Message
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.TermsOfService
import java.util.Date

/**
 * Every getter is non-null, so an implementation must return a value even before the matching save
 * has run.
 */
interface UserPreferences {
    // User
    val userInfo: UserInfo
    fun saveUserInfo(userInfo: UserInfo)

    // Cognito
    fun saveCognitoUserInfo(userInfo: UserInfo)
    val cognitoUserInfo: UserInfo
    fun saveCognitoIdToken(value: String)
    fun saveCognitoAccessToken(value: String)
    fun saveCognitoRefreshToken(value: String)
    val cognitoIdToken: String
    val cognitoAccessToken: String
    val cognitoRefreshToken: String

    // Catalog Url
    val catalogUrl: String
    fun saveCatalogUrl(value: String)

    // App
    val appAccessToken: String
    val appRefreshToken: String
    fun saveAppAccessToken(value: String)
    fun saveAppRefreshToken(value: String)

    // Activation
    fun setActivationConfirmed()
    /**
     * The setter takes no argument, so through this interface the flag can only be switched on.
     */
    fun getActivationConfirmed(): Boolean

    // Termsofservice
    val tos: TermsOfService
    fun saveTos(text: TermsOfService)

    // Redeem
    fun redeemDialogWasShown(): Boolean
    fun setRedeemDialogShown()

    // User logout
    fun logout()

    // Notifications
    val notifications: List<Message>
    fun saveNotifications(items: List<Message>)

    // Georeference message
    val geoEnabled: Boolean
    fun setGeoEnabled(enabled: Boolean)

    // Georeference
    val m10Enabled: Boolean
    fun setM10Enabled(enabled: Boolean)

    // Theme
    val theme: Int
    fun setTheme(theme: Int)

    // Delivery options
    fun getDeliveryOptions(): List<DeliveryOption>

    fun saveDeliveryOptions(deliveryOptions: List<DeliveryOption>)

    // Suggest an update
    fun saveSuggestUpdateAfter()
    /**
     * The save takes no argument, so the implementation chooses the stored date itself.
     */
    fun getSuggestUpdateAfter(): Date

    // notify email verification
    fun setNotifiedEmailVerification()
    fun getNotifiedEmailVerification(): Boolean

    // Device token
    fun saveDeviceToken(value: String)
    fun getDeviceToken(): String

    /**
     * This token is stored separately from the device token and has its own save and getter.
     */
    fun saveNotificationsToken(token: String)
    fun getNotificationsToken(): String
}

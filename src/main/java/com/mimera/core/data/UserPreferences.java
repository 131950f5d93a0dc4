package com.mimera.core.data;

import com.mimera.core.data.entity.Message;
import com.mimera.core.data.entity.UserInfo;
import com.mimera.core.data.source.TermsOfService;
import java.util.Date;
import java.util.List;

/**
 * Written in Java so Kotlin callers can use both the getter calls and the property forms
 * (preferences.theme = x). The getters carry no nullability annotation: an implementation may
 * return null before the matching save has run.
 */
public interface UserPreferences {
    // User
    UserInfo getUserInfo();
    void saveUserInfo(UserInfo userInfo);

    // Cognito
    void saveCognitoUserInfo(UserInfo userInfo);
    UserInfo getCognitoUserInfo();
    void saveCognitoIdToken(String value);
    void saveCognitoAccessToken(String value);
    void saveCognitoRefreshToken(String value);
    String getCognitoIdToken();
    String getCognitoAccessToken();
    String getCognitoRefreshToken();

    // Catalog Url
    String getCatalogUrl();
    void saveCatalogUrl(String value);

    // App
    String getAppAccessToken();
    String getAppRefreshToken();
    void saveAppAccessToken(String value);
    void saveAppRefreshToken(String value);

    // Activation
    void setActivationConfirmed();
    /**
     * The setter takes no argument, so through this interface the flag can only be switched on.
     */
    boolean getActivationConfirmed();

    // Termsofservice
    TermsOfService getTos();
    void saveTos(TermsOfService text);

    // Redeem
    boolean redeemDialogWasShown();
    void setRedeemDialogShown();

    // User logout
    void logout();

    // Notifications
    List<Message> getNotifications();
    void saveNotifications(List<Message> items);

    // Georeference message
    boolean getGeoEnabled();
    void setGeoEnabled(boolean enabled);

    // Georeference
    boolean getM10Enabled();
    void setM10Enabled(boolean enabled);

    // Theme
    int getTheme();
    void setTheme(int theme);

    // Delivery options
    List<DeliveryOption> getDeliveryOptions();

    void saveDeliveryOptions(List<DeliveryOption> deliveryOptions);

    // Suggest an update
    void saveSuggestUpdateAfter();
    /**
     * The save takes no argument, so the implementation chooses the stored date itself.
     */
    Date getSuggestUpdateAfter();

    // notify email verification
    void setNotifiedEmailVerification();
    boolean getNotifiedEmailVerification();

    // Device token
    void saveDeviceToken(String value);
    String getDeviceToken();

    /**
     * This token is stored separately from the device token and has its own save and getter.
     */
    void saveNotificationsToken(String token);
    String getNotificationsToken();
}

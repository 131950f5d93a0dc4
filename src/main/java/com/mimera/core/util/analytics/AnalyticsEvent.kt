/*
 * Lists every tracked user action, each paired with the fixed name string that the tracker sends
 * to its analytics back ends; the constant name is only for code, while eventName is what reaches
 * the reports.
 */
package com.mimera.core.util.analytics

/**
 * eventName is the only data an event carries itself; extras are passed separately to logEvent.
 * Changing a string starts a new event series in the reports, while renaming a constant changes
 * nothing sent.
 */
enum class AnalyticsEvent(val eventName: String) {
    /**
     * Onboarding entry choices; the strings keep the lowercase snake_case form used by every
     * entry.
     */
    ON_BOARDING_REGISTRATION_TAPPED("onboarding_registration_tapped"),
    ON_BOARDING_LOGIN_TAPPED("onboarding_login_tapped"),
    ON_BOARDING_GUEST_ACCESS_TAPPED("onboarding_guest_access_tapped"),
    REGISTRATION_TC_ACCEPTED_TAPPED("registration_tc_accepted_tapped"),
    REGISTRATION_TC_TAPPED("registration_tc_tapped"),
    REGISTRATION_CONTINUE_TAPPED("registration_continue_tapped"),
    REGISTRATION_CONNECT_WITH_FACEBOOK_TAPPED("registration_connect_with_facebook_tapped"),
    REGISTRATION_CONNECT_WITH_GOOGLE_TAPPED("registration_connect_with_google_tapped"),
    REGISTRATION_CONNECT_WITH_APPLE_TAPPED("registration_connect_with_apple_tapped"),
    REGISTRATION_PHONE_CONFIRMATION_TAPPED("registration_phone_confirmation_tapped"),
    REGISTRATION_EMAIL_CONFIRMATION_TAPPED("registration_email_confirmation_tapped"),
    LOGIN_RECOVER_PW_TAPPED("login_recover_pw_tapped"),
    LOGIN_CONTINUE_TAPPED("login_continue_tapped"),
    /**
     * The sent name says registration rather than register, so reports list this under
     * login_registration_tapped.
     */
    LOGIN_REGISTER_TAPPED("login_registration_tapped"),
    LOGIN_WITH_FACEBOOK_TAPPED("login_with_facebook_tapped"),
    LOGIN_WITH_APPLE_TAPPED("login_with_apple_tapped"),
    LOGIN_WITH_GOOGLE_TAPPED("login_with_google_tapped"),
    SHARE_COUPON_TAPPED("share_button_tapped"),
    RECOVER_PASSWORD_TELEPHONE_TAPPED("recover_password_telephone_tapped"),
    RECOVER_PASSWORD_EMAIL_TAPPED("recover_password_email_tapped"),

    /**
     * Follow-up steps of password recovery and account verification, one event per continue
     * button.
     */
    RECOVER_PASSWORD_TELEPHONE_CONTINUE_TAPPED("recover_password_telephone_continue_tapped"),
    RECOVER_PASSWORD_NEW_PASSWORD_CONTINUE_TAPPED("recover_password_new_password_continue_tapped"),
    VERIFY_ACCOUNT_WITH_EMAIL_CONTINUE_TAPPED("verify_account_with_email_continue_tapped"),

    //HOME
    HOME_SEARCH_TAPPED("home_search_tapped"),
    HOME_MENU_TAPPED("home_menu_tapped"),
    /**
     * The constant says personalised, but the string sent is home_offer_coupons_tapped.
     */
    HOME_PERSONALISED_COUPONS_TAPPED("home_offer_coupons_tapped"),
    HOME_OFFERS_TAPPED("home_offers_tapped"),
    HOME_CLIENT_SERVICES_TAPPED("home_client_services_tapped"),
    HOME_WIFI_TAPPED("home_wifi_tapped"),
    HOME_MY_ACCOUNT_TAPPED("home_my_account_tapped"),
    HOME_STORES_TAPPED("home_stores_tapped"),
    HOME_VIDEO_TAPPED("home_video_tapped"),
    HOME_CUSTOM_URL_TAPPED("home_custom_url_tapped"),
    HOME_CLUB_AHORRO_TAPPED("home_club_ahorro_tapped"),
    HOME_BANNER_ITEM_TAPPED("home_banner_item_tapped"),
    HOME_SURVEY_ITEM_TAPPED("home_survey_item_tapped"),
    HOME_OFFER_TAPPED("home_offer_tapped"),
    HOME_ACTIVATE_COUPON_TAPPED("home_activate_coupon_tapped"),
    COUPONS_COUPON_ACTIVATED_TAPPED("coupons_coupon_activated_tapped"),
    COUPONS_UNICARD_DISCOUNT_TAPPED("coupons_unicard_discount_tapped"),
    /**
     * SMS resend outside the card flow; the card flow uses UNICARD_RESEND_SMS_TAPPED instead.
     */
    RESEND_SMS_TAPPED("resend_sms_tapped"),

    //FILTER COUPONS
    FILTER_COUPONS_CLOSE_TAPPED("filter_coupons_close_tapped"),
    COUPONS_SORT_BY_DISCOUNT("coupons_sort_by_discount"),
    COUPONS_FILTER_UNACTIVATED("coupons_filter_to_activate_tapped"),
    COUPONS_FILTER_ACTIVATED("coupons_filter_activated_tapped"),
    COUPONS_FILTER_USED("coupons_filter_used_tapped"),
    FILTER_COUPONS_CLEAR_TAPPED("coupons_filter_clear_button_tapped"),
    FILTER_COUPONS_APPLY_TAPPED("coupons_filter_apply_button_tapped"),

    //OFFERS
    OFFERS_CATALOG_TAPPED("offers_catalog_tapped"),
    OFFERS_MENU_ITEM_TAPPED("offers_menu_item_tapped"),
    OFFERS_COUPON_ACTIVATED_TAPPED("offers_coupon_activated_tapped"),
    COUPONS_ADD_TO_LIST_TAPPED("coupons_add_to_my_list_tapped"),


    /**
     * Store finder events for switching view, recentring the map and asking how to arrive.
     */
    STORES_SEARCH_SWITCH_VIEW_TAPPED("stores_search_switch_view_tapped"),
    STORES_MAP_CENTER_LOCATION_TAPPED("stores_map_center_location_tapped"),
    STORES_HOW_TO_ARRIVE_TAPPED("stores_how_to_arrive_tapped"),

    /**
     * Home menu entries; the coupons entry is sent as home_menu_offer_coupons_tapped.
     */
    HOME_MENU_VIEW_PROFILE_TAPPED("home_menu_view_profile_tapped"),
    HOME_MENU_COUPONS_TAPPED("home_menu_offer_coupons_tapped"),
    HOME_MENU_MESSAGES_TAPPED("home_menu_messages_tapped"),
    HOME_MENU_STORES_TAPPED("home_menu_stores_tapped"),
    HOME_MENU_TC_TAPPED("home_menu_tc_tapped"),
    HOME_MENU_SETTINGS_TAPPED("home_menu_settings_tapped"),
    HOME_MENU_LOGOUT_TAPPED("home_menu_logout_tapped"),

    //NAVBAR
    NAVBAR_HOME_TAPPED("navbar_home_tapped"),
    NAVBAR_COUPONS_TAPPED("navbar_offer_coupons_tapped"),
    NAVBAR_MESSAGES_TAPPED("navbar_messages_tapped"),
    NAVBAR_STORES_TAPPED("navbar_stores_tapped"),

    //PROFILE MANAGEMENT
    PROFILE_PERSONALISATION_LEVEL_TAPPED("profile_personalisation_level_tapped"),
    PROFILE_EDIT_ADDRESS_TAPPED("profile_edit_address_tapped"),
    PROFILE_EDIT_NAME_TAPPED("profile_edit_name_tapped"),
    PROFILE_EDIT_EMAIL_TAPPED("profile_edit_email_tapped"),
    PROFILE_EDIT_PHONE_TAPPED("profile_edit_phone_tapped"),
    PROFILE_EDIT_PASSWORD_TAPPED("profile_edit_password_tapped"),

    PROFILE_EDIT_NAME_SAVE_TAPPED("profile_edit_name_save_tapped"),
    PROFILE_EDIT_EMAIL_SAVE_TAPPED("profile_edit_email_save_tapped"),
    PROFILE_EDIT_PHONE_SAVE_TAPPED("profile_edit_phone_save_tapped"),
    PROFILE_VERIFY_PASSWORD_SAVE_TAPPED("profile_verify_password_save_tapped"),
    PROFILE_EDIT_PASSWORD_SAVE_TAPPED("profile_edit_password_save_tapped"),

    HOME_APP_EXCLUSIVE_COUPONS_TAPPED("home_app_exclusive_coupons_tapped"),
    HOME_APP_STAR_COUPONS_TAPPED("home_app_cupones_estrella_tapped"),
    HOME_MY_LIST_TAPPED("home_my_list_tapped"),

    COUPONS_PERSONALISED_ITEM_TAPPED("coupons_personalised_item_tapped"),
    COUPONS_GENERIC_ITEM_TAPPED("coupons_generic_item_tapped"),
    COUPONS_PERSONALISED_COUPON_TAPPED("coupons_personalised_coupon_tapped"),
    COUPONS_GENERIC_COUPON_TAPPED("coupons_generic_coupon_tapped"),
    COUPONS_APP_EXCLUSIVE_COUPON_TAPPED("coupons_app_exclusive_coupon_tapped"),
    HOME_CATALOG_TAPPED("home_catalog_tapped"),
    HOME_IN_APP_TAPPED("home_in_app_tapped"),
    /**
     * Sent under the star coupons name, home_app_star_coupons_back_tapped, not a starred one.
     */
    STARRED_BACK_TAPPED("home_app_star_coupons_back_tapped"),

    //MY LIST
    MY_LIST_TAPPED("navbar_my_list_tapped"),
    MY_LIST_DELIVERY_TAPPED("my_list_delivery_tapped"),
    MY_LIST_DELIVERY_PROVIDER_TAPPED("my_list_delivery_provider_tapped"),

    //DISLIKE COUPON
    DISLIKE_TAPPED("dislike_tapped"),
    DISLIKE_CONFIRM_TAPPED("dislike_alert_delete_tapped"),
    DISLIKE_NEGATIVE_TAPPED("dislike_alert_cancel_tapped"),

    //REQUEST CARD
    CARD_REQUEST_TAPPED("unimarc_card_request_tapped"),
    CARD_CANCEL_TAPPED("unimarc_card_cancel_tapped"),

    //UNICARD
    UNICARD_CALL_TAPPED("call_sac_unicard_tapped"),
    UNICARD_CALL_CANCEL_TAPPED("call_sac_cancel_unicard_tapped"),
    HOME_UNICARD_TAPPED("home_unicard_tapped"),
    UNICARD_PHONE_CONFIRM_BACK_TAPPED("back_phone_confirmation_unicard_tapped"),
    UNICARD_PHONE_CONFIRM_TAPPED("phone_confirmation_unicard_tapped"),
    UNICARD_RESEND_SMS_TAPPED("resend_sms_unicard_tapped"),
    UNICARD_ADVANCE_TAPPED("info_avance_unicard_tapped"),
    UNICARD_SUPER_ADVANCE_TAPPED("info_savance_unicard_tapped"),
    UNICARD_ACCOUNT_STATE_TAPPED("eecc_unicard_tapped"),
    UNICARD_WSP_TAPPED("whatsapp_unicard_tapped"),
    UNICARD_WSP_CONFIRM_TAPPED("whatsapp_confirmed_unicard_tapped"),
    UNICARD_WSP_CANCEL_TAPPED("whatsapp_cancel_unicard_tapped"),

    //STARS SWITCH GEOLOC
    SWITCH_GEO_ENABLE("localization_switch_activated"),
    SWITCH_GEO_DISABLE("localization_switch_deactivated"),
    SWITCH_LOC_PERM_FORBID("store_selection_localization_alert_dismiss_tapped"),
    SWITCH_LOC_PERM_ALLOW("store_selection_localization_alert_settings_tapped"),
    SWITCH_CUSTOM_COUPON_ACTIVATED("store_selection_special_coupon_activated"),
    HOME_CUSTOM_COUPON_ACTIVATED("home_special_coupon_activated")

}

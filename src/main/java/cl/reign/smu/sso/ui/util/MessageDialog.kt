/*
 * Lists fixed dialogs. Each entry bundles string resource ids for an optional title, a required
 * message, and optional positive and negative button labels.
 */
package cl.reign.smu.sso.ui.util

import androidx.annotation.StringRes
import cl.reign.smu.sso.R

/**
 * A null title, positive or negative means no resource was given for that part. message has no
 * default, so every entry must supply it.
 */
enum class MessageDialog(
    @StringRes val title: Int? = null,
    @StringRes val message: Int,
    @StringRes val positive: Int? = null,
    @StringRes val negative: Int? = null
) {
    ACCOUNT_NOT_LINKED(
        R.string.sso_login_firebase_not_found_title,
        R.string.sso_login_firebase_not_found,
        R.string.sso_signup_label,
        R.string.sso_login_label
    ),
    USER_NOT_FOUND(
        R.string.sso_forgot_password_user_not_found_title,
        R.string.sso_forgot_password_user_not_found_message,
        R.string.sso_forgot_password_user_not_found_positive,
        R.string.sso_forgot_password_user_not_found_negative
    ),
    INVALID_CREDENTIALS_MAX_ATTEMPTS(
        R.string.sso_login_invalid_credentials_title,
        R.string.sso_login_invalid_credentials_message,
        R.string.sso_login_invalid_credentials_positive,
        R.string.sso_forgot_password_user_not_found_negative
    ),
    /**
     * Uses named arguments because this entry has no title; without them the first positional
     * value would be taken as the title.
     */
    USER_EXISTS(
        message = R.string.sso_error_rut_exists,
        positive = R.string.sso_sign_up_login_dialog_positive,
        negative = R.string.sso_cancel_label,
    ),
    /**
     * Only three resources are given, so negative stays null; OTP_ERROR_FORGOT_PASSWORD reuses the
     * same positive label.
     */
    OTP_EXPIRED_FORGOT_PASSWORD(
        R.string.sso_otp_expired_title,
        R.string.sso_otp_expired_message,
        R.string.sso_otp_expired_positive
    ),
    OTP_ERROR_FORGOT_PASSWORD(
        R.string.sso_otp_error_title,
        R.string.sso_otp_error_message,
        R.string.sso_otp_expired_positive
    )
}

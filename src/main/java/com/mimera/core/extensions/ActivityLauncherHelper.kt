/*
 * Builds and starts in-app deep links and navigation routes. The Context and Activity extensions
 * turn URL_BASE-prefixed URLs into ACTION_VIEW intents through createGenericIntent and baseIntent,
 * then start them with launchIntent, optionally with transition options. The Fragment extensions
 * fill the route templates below with String.format or string joins and pass them to navigate.
 * Some of them also pass NavOptions from clearBackStack. launchWebUrl is the separate path for
 * external web pages.
 */
package com.mimera.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.mimera.core.R

private const val ARG_TOS = "legalText"
private const val ARG_IS_PRIVACY = "isPrivacy"
private const val URL_TOS = "tos"
private const val URL_EMAIL_SENT = "email_sent"
private const val URL_REGISTER = "register"
private const val URL_REGISTER_FORM = "register-form"
private const val URL_RESET_PASSWORD = "reset_password"
/**
 * The two %d placeholders take the pin time and type, in that order. With the defaults this gives
 * "enterPin/30000/0".
 */
private const val URL_ENTER_PIN = "enterPin/%d/%d"
private const val URL_ENTER_PIN_HOME = "enter_pin/%d/%s/%s"
private const val URL_NEW_PASSWORD = "newPassword"
private const val URL_VERIFY_EMAIL = "user/email/verify?key=%s&email=%s"
private const val URL_MY_ACCOUNT = "mi-cuenta"
private const val URL_MY_INFO = "my-info"
private const val URL_PAYMENT_METHODS = "payment-methods"
private const val URL_ADD_PAYMENT_METHOD = "add-payment-method"
private const val URL_IMAGE_UPLOAD = "image-upload"
private const val URL_BENEFITS = "club-beneficios"
private const val URL_SWITCHER = "switcher"
private const val URL_BRANCHES = "locales-y-horarios"
private const val URL_SAVING_VISITS = "saving-visits"
private const val URL_COUPONS = "coupons"
private const val URL_COUPON_DETAILS = "coupon-details"
private const val URL_COUPON_PRODUCTS_DETAILS = "coupon-products-details"
private const val URL_FILTER_COUPONS = "coupons-filters/%d/%d"
private const val URL_VALIDATE_USER = "sendsms/%s"
private const val URL_CREATE_ORDER = "create-order"

/**
 * Shared with callers outside this file. launchDeepLink concatenates it with no separator, so the
 * actions it receives must begin with "/".
 */
const val URL_BASE = "https://deeplink.example"
const val URL_LOGIN_FORM_MESSAGE = "login-form/true"
const val URL_LOGIN = "login"
const val URL_LOGIN_FORM = "login-form"
const val URL_HOME = "home"

const val ARG_THEME = "arg_theme"

/**
 * Builds the home intent but does not start it; the caller decides how to launch it.
 */
fun Activity.homeIntent(): Intent = createGenericIntent("$URL_BASE/$URL_HOME")

/**
 * Launches a deep link by url [action]. Taking into account that after this point the deep link
 * will take up the navigation and destinations are handled especially by navigation
 * component
 */
fun Context.launchDeepLink(action: String, options: ActivityOptionsCompat? = null) {
    // The context may not be an Activity, so the intent is started in a new task. setFlags
    // replaces any flags the intent already had rather than adding to them.
    val intent = createGenericIntent("$URL_BASE$action").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    launchIntent(intent, options)
}

/**
 * If building or launching the custom tab throws, it falls back to a plain ACTION_VIEW intent for
 * the same URI. That fallback is not wrapped, so it can still throw if nothing handles the URI.
 */
fun Context.launchWebUrl(url: String) {
    val uri = Uri.parse(url)
    try {
        buildCustomTabsIntent().launchUrl(this, uri)
    } catch (t: Throwable) {
        // Do our best effort to show some content in case of not having Tabs available
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

fun Activity.launchLogin(options: ActivityOptionsCompat? = null) {
    val loginIntent = createGenericIntent("$URL_BASE/$URL_LOGIN")
    // Carries a style resource id, not a name, under ARG_THEME for the login destination.
    loginIntent.putExtra(ARG_THEME, R.style.AppTheme_NoActionBar)
    launchIntent(loginIntent, options)
}

fun Activity.launchSplash(options: ActivityOptionsCompat? = null) {
    // getLaunchIntentForPackage can return null. In that case the !! throws a NullPointerException
    // before anything is launched.
    val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
    launchIntent(intent!!, options)
}

/**
 * Helper to create a generic intent for our app with only a Url address [url]
 */
fun Context.createGenericIntent(url: String) = baseIntent(url, applicationContext)

/**
 * General extension used for launching activities as its recomended to be used only
 * inside [Context]. For more convenience we include an optional argument to add [ActivityOptionsCompat]
 * as for some cases we still want to use the transition animations that start on the previous screen.
 * Take our advice and use them only on inner fragments and leave the default ones for the top-level
 * fragments.
 *
 */
fun Context.launchIntent(intent: Intent, options: ActivityOptionsCompat? = null) =
    executeSafely {
        // The options bundle can only be supplied through ActivityCompat.startActivity. Without
        // options, the plain Context.startActivity uses the default transitions.
        if (options != null) {
            ActivityCompat.startActivity(this, intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

/**
 * The overload taking a String parses the URL once and delegates, so both entry points build the
 * same intent.
 */
private fun baseIntent(url: String, context: Context? = null): Intent = baseIntent(Uri.parse(url), context)
fun baseIntent(uri: Uri, context: Context?): Intent =
    Intent(Intent.ACTION_VIEW, uri).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addCategory(Intent.CATEGORY_BROWSABLE)
        // A non-null context limits resolution to this app's own package, so the link opens inside
        // the app. A null context leaves the intent open to any matching app.
        context?.let { setPackage(it.packageName) }
    }
fun Fragment.navigateToRegister() = navigate(URL_REGISTER)
fun Fragment.navigateToRegisterForm() = navigate(URL_REGISTER_FORM)
fun Fragment.navigateToImageUpload() = navigate(URL_IMAGE_UPLOAD)
fun Fragment.navigateToResetPassword() = navigate(URL_RESET_PASSWORD)
fun Fragment.navigateToEnterPin(
    time: Int = 30000,
    type: Int = 0,
) = navigate(String.format(URL_ENTER_PIN, time, type))

/**
 * The format arguments are in a different order from the parameters: time, then showSuccess, then
 * isPhone. For example, isPhone = true with the defaults gives "enter_pin/30000/false/true".
 */
fun Fragment.navigateToEnterPinHome(
    isPhone: Boolean,
    showSuccess: Boolean = false,
    time: Int = 30000,
) = navigate(String.format(URL_ENTER_PIN_HOME, time, showSuccess, isPhone))
fun Fragment.navigateToNewPassword() = navigate(URL_NEW_PASSWORD)
fun Fragment.navigateToVerifyEmail(email: String, key: String = "") = navigate(String.format(URL_VERIFY_EMAIL, key, email))
fun Fragment.navigateToMyAccount(clearBackStack: Boolean = false) = navigate(URL_MY_ACCOUNT, if (clearBackStack) clearBackStack(R.id.nav_my_profile) else null)
fun Fragment.navigateToMyInfo(clearBackStack: Boolean = false) = navigate(URL_MY_INFO, if (clearBackStack) clearBackStack(R.id.nav_my_profile) else null)
fun Fragment.navigateToMyPaymentMethods(clearBackStack: Boolean = false) = navigate(URL_PAYMENT_METHODS, if (clearBackStack) clearBackStack(R.id.nav_my_profile) else null)
fun Fragment.navigateToAddPaymentMethod(clearBackStack: Boolean = false) = navigate(URL_ADD_PAYMENT_METHOD, if (clearBackStack) clearBackStack(R.id.nav_my_profile) else null)

/**
 * Passing true as the second argument pops the given destination itself as well as everything
 * above it.
 */
fun clearBackStack(destinationId: Int): NavOptions =
    NavOptions.Builder()
        .setPopUpTo(destinationId, true)
        .build()
fun Fragment.navigateToBenefits() = navigate(URL_BENEFITS)
fun Fragment.navigateToTos(legalText: String? = null) = navigate(if (legalText == null) URL_TOS else "$URL_TOS/$legalText")
/**
 * Unlike navigateToTos, this goes through a global action id and sends the text in a bundle rather
 * than in the route. A null legalText is still put into the bundle.
 */
fun Fragment.navigateToTosHome(legalText: String? = null) = navigate(R.id.action_global_tosFragment, null, bundleOf(ARG_TOS to legalText))
/**
 * Uses the same destination as navigateToTosHome and tells the two apart only by the
 * ARG_IS_PRIVACY flag.
 */
fun Fragment.navigateToPrivacy() = navigate(R.id.action_global_tosFragment, null, bundleOf(ARG_IS_PRIVACY to true))
fun Fragment.navigateToEmailSent(email: String) = navigate("$URL_EMAIL_SENT/$email")
fun Fragment.navigateToSwitcher(clearBackStack: Boolean = false) = navigate(URL_SWITCHER, if (clearBackStack) clearBackStack(R.id.nav_my_profile) else null)
fun Fragment.navigateToBranches() = navigate(URL_BRANCHES)
/**
 * The ids are joined with commas into one path segment: ["a","b"] gives "coupons/a,b". An empty
 * list gives "coupons/" with a trailing slash, whereas null gives plain "coupons".
 */
fun Fragment.navigateToCoupons(chosenIds: List<String>? = null, clearBackStack: Boolean = false) = navigate(if (chosenIds == null) URL_COUPONS else "$URL_COUPONS/${chosenIds.joinToString(separator = ",")}", if (clearBackStack) clearBackStack(R.id.nav_coupons) else null)
fun Fragment.navigateToCouponDetails(couponId: String, clearBackStack: Boolean = false) = navigate("$URL_COUPON_DETAILS/$couponId", if (clearBackStack) clearBackStack(R.id.nav_coupons) else null)
fun Fragment.navigateToSavingVisits(clearBackStack: Boolean = false) = navigate(URL_SAVING_VISITS, if (clearBackStack) clearBackStack(R.id.nav_saving_visits) else null)
fun Fragment.navigateToCouponProductDetails(couponId: String, clearBackStack: Boolean = false) = navigate("$URL_COUPON_PRODUCTS_DETAILS/$couponId", if (clearBackStack) clearBackStack(R.id.nav_coupons) else null)
fun Fragment.navigateToFilterCoupons(orderType: Int = 0, filterType: Int = 0) =
    navigate(String.format(URL_FILTER_COUPONS, orderType, filterType))
/**
 * The rut is inserted verbatim, giving for example "sendsms/12345" for rut "12345".
 */
fun Fragment.navigateToValidateUser(rut: String) =
    navigate(String.format(URL_VALIDATE_USER, rut))
fun Fragment.navigateToCreateOrder(couponParams: String? = null) {
    // A null couponParams gives the bare route. Otherwise the value is appended unencoded as one
    // more path segment.
    navigate(if (couponParams == null) URL_CREATE_ORDER else "$URL_CREATE_ORDER/$couponParams")
}

/*
 * Extension functions that let a Fragment reach its Context, hosting activity, navigation
 * controller and system intents with short calls. Many delegate to a Context or BaseActivity
 * extension of the same name. Those using requireContext() throw when the fragment is detached,
 * while those using the nullable context or activity skip the call. Navigation calls go through
 * startNavigation, which hides the keyboard before handing the controller to the caller's block.
 * The forced-update dialog shares the top-level updateDialogShown flag so repeated calls do not
 * stack dialogs.
 */
package com.mimera.core.extensions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.EXTRA_OUTPUT
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.mimera.core.R
import com.mimera.core.application.BaseActivity

/**
 * Read and written only by forceAppUpdate. It is set before the dialog opens and cleared only
 * after the listener receives true, so calls from any fragment in between are ignored.
 */
var updateDialogShown = false

fun Fragment.getColorFromResources(colorRes: Int) = requireContext().getColorFromResources(colorRes)

fun Fragment.getDrawableFromString(name: String) = requireContext().getDrawableFromString(name)

/**
 * Runs block only when the device API level is at least version. For example, version 26 runs it
 * on an API 28 device and skips it on API 24. The receiver is unused, so any object can call it.
 */
fun Any.runFromSdkVersion(version: Int, block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= version) block()
}


/**
 * Passes args and navOptions straight to NavController.navigate for the given destination or
 * action id.
 */
fun Fragment.navigate(action: Int, navOptions: NavOptions? = null, args: Bundle? = null) =
    startNavigation { it.navigate(action, args, navOptions) }

fun Fragment.navigate(direction: NavDirections, viewId: Int? = null) =
    startNavigation { it.navigate(direction) }

/**
 * Appends deepLink to a fixed base string, so deepLink should be only the path part, without
 * scheme or host.
 */
fun Fragment.navigate(deepLink: String, navOptions: NavOptions? = null) =
    startNavigation {
        val uri = "https://shop.example/$deepLink".toUri()
        it.navigate(uri, navOptions)
    }

/**
 * Hides the keyboard first so it does not stay open over the next destination. When no controller
 * is found, block is not called. Both steps run inside executeSafely.
 */
fun Fragment.startNavigation(block: (NavController) -> Unit) = executeSafely {
    hideKeyboard()
    findNavController()?.let { navController -> block(navController) }
}

/**
 * Returns whatever executeSafely yields for the lookup, typed as nullable so callers must handle a
 * missing controller.
 */
fun Fragment.findNavController(): NavController? = executeSafely { NavHostFragment.findNavController(this) }

fun Fragment.getBaseActivity() = activity as? BaseActivity

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    context?.showToast(message, duration)

/**
 * Sets the title only when the host is a BaseActivity with a support action bar; otherwise nothing
 * changes.
 */
fun Fragment.changeToolbarTitle(title: String) =
    activity?.run {
        if (this is BaseActivity) {
            supportActionBar?.title = title
        }
    }

fun Fragment.setupToolbar(
    setupNavigation: Boolean = false,
    closeIcon: Boolean = false,
    menuDark: Boolean = true,
    block: (ActionBar.() -> Unit) = {},
) {
    // Prefers a toolbar inside the fragment's own view and falls back to one in the activity
    // layout.
    val toolbar =
        (view?.findViewById<Toolbar>(R.id.toolbar) ?: getBaseActivity()?.findViewById(R.id.toolbar))
    toolbar?.apply {
        getBaseActivity()?.let { baseActivity ->
            baseActivity.setupActionBar(this, setupNavigation, block)
        }
        // Applied after setupActionBar, so this icon replaces any navigation icon set during that
        // setup.
        if (closeIcon) setNavigationIcon(
            if (menuDark)
                R.drawable.ic_close_menu_dark else R.drawable.ic_close_menu
        )
    }
}

fun Fragment.changeToolbarIcon(@DrawableRes icon: Int = R.drawable.ic_close_menu) {
    getBaseActivity()?.apply {
        // Leaves the whole function when the activity has no toolbar.
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar.setNavigationIcon(icon)
    }
}

fun <T : View> Fragment.findActivityViewById(id: Int): T? = (activity)?.findViewById<T>(id)

fun Fragment.hideKeyboard() = getBaseActivity()?.hideKeyboard()

fun Fragment.showKeyboard() = getBaseActivity()?.showKeyboard()

/**
 * Starts the intent only when an installed activity resolves it; otherwise the call does nothing
 * and returns null.
 */
fun Fragment.resolveIntentActivity(intent: Intent) =
    intent.resolveActivity(requireContext().packageManager)?.let {
        startActivity(intent)
    }

/**
 * Goes through resolveIntentActivity, so nothing happens when no app handles this URI.
 */
fun Fragment.wazeIntent(lat: Double, lng: Double) =
    resolveIntentActivity(Intent(Intent.ACTION_VIEW, "https://www.waze.com/ul?ll=$lat,$lng&navigate=yes".toUri()))

fun Fragment.mapsIntent(lat: Double, lng: Double) =
    resolveIntentActivity(Intent(Intent.ACTION_VIEW, "google.navigation:q=$lat,$lng".toUri()))

/**
 * Extension for showing an Alert Dialog
 * @param title [Int] string resource
 * @param message [String] nullable
 * @param cancelLabel [Int] nullable
 * @param neutralLabel [Int] nullable
 * @param positiveLabel [Int]
 * @param cancelable [Boolean]
 * @param listener called with the pressed button and the [DialogInterface]
 */
fun Fragment.showAlertDialog(
    @StringRes title: Int,
    message: String? = null,
    @StringRes cancelLabel: Int? = null,
    @StringRes neutralLabel: Int? = null,
    @StringRes positiveLabel: Int = R.string.ok_label,
    cancelable: Boolean = true,
    listener: (Boolean?, DialogInterface) -> Unit,
) = showAlertDialog(
    getString(title),
    message,
    cancelLabel,
    neutralLabel,
    positiveLabel,
    cancelable,
    listener
)

/**
 * Extension for showing an Alert Dialog
 * @param title [String]
 * @param message [String] nullable
 * @param cancelLabel [Int] nullable
 * @param neutralLabel [Int] nullable
 * @param positiveLabel [Int]
 * @param cancelable [Boolean]
 * @param listener called with the pressed button and the [DialogInterface]
 */
fun Fragment.showAlertDialog(
    title: String,
    message: String? = null,
    @StringRes cancelLabel: Int? = null,
    @StringRes neutralLabel: Int? = null,
    @StringRes positiveLabel: Int = R.string.ok_label,
    cancelable: Boolean = true,
    listener: (Boolean?, DialogInterface) -> Unit,
) = context?.showAlertDialog(
    title,
    message,
    cancelLabel,
    neutralLabel,
    positiveLabel,
    cancelable,
    listener
)

/**
 * Extension that display an alert dialog with given [message]
 * @param message [String]
 */
fun Fragment.showErrorMessage(message: String) = showAlertDialog(
    R.string.error_title,
    message
) { _, _ -> }

/**
 * Extension that force user to update the app
 */
fun Fragment.forceAppUpdate() {
    // Prevents several update dialogs from opening when the check fires repeatedly.
    if (!updateDialogShown) {
        updateDialogShown = true
        // Being non-cancelable, and acting only when the listener gets true, means the dialog
        // stays until that button is pressed.
        showAlertDialog(
            R.string.empty,
            getString(R.string.update_required),
            positiveLabel = R.string.update, cancelable = false
        ) { boolean, _ ->
            if (boolean == true) {
                val intent = Intent(Intent.ACTION_VIEW)
                // Formats the app_store string with the package id to build the store URI.
                intent.data = getString(R.string.app_store, "com.example.storeapp").toUri()
                startActivity(intent)
                // Clearing the flag lets the dialog show again if the user comes back without
                // updating.
                updateDialogShown = false
            }
        }
    }
}


fun Fragment.isPermissionGranted(permission: String) = requireContext().isPermissionGranted(permission)

fun Fragment.showSnackbar(
    message: String,
    view: View = requireView(),
    success: Boolean? = null,
    duration: Int = Snackbar.LENGTH_LONG
) {
    val snack = Snackbar.make(view, message, duration)
    // A null success keeps the default Snackbar colour. True paints it with colorSuccess and false
    // with errorColor.
    if (success != null) snack.view.setBackgroundColor(
        getColorFromResources(
            if (success)
                R.color.colorSuccess
            else
                R.color.errorColor
        )
    )
    snack.show()
}

fun Fragment.removeStatusbar() {
    // Passing FLAG_TRANSLUCENT_STATUS as both flag and mask turns on only that flag; showStatusbar
    // clears the same flag.
    activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    )
}

fun Fragment.showStatusbar() {
    activity?.window?.clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    )
}

fun Fragment.getDisplaySize() = requireContext().getDisplaySize()

fun Fragment.openUrl(url: String) = context?.openUrl(url)

fun Fragment.openDial(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, "tel:$phone".toUri()))
}

/**
 * Opens this app's details page in system settings, where the user can change permissions.
 */
fun Fragment.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity?.packageName, null)
        )
    )
}

fun Fragment.onUIThread(block: () -> Unit) {
    activity?.runOnUiThread { block() }
}

fun Fragment.getPictureFromGallery(requestCode: Int) {
    val intent = Intent(Intent.ACTION_PICK)
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
    startActivityForResult(intent, requestCode)
}

/**
 * Returns the URI the camera was told to write to, or null when no camera app resolves the intent.
 * Callers must keep this URI, because this function does not read the returned image.
 */
fun Fragment.getPictureFromCamera(requestCode: Int, name: String): Uri? {
    val takePicture = Intent(ACTION_IMAGE_CAPTURE)
    var takenUri: Uri? = null
    if (takePicture.resolveActivity(context!!.packageManager) != null) {
        context?.let {
            takenUri = it.createImageFile(name)
            takePicture.putExtra(EXTRA_OUTPUT, takenUri)
        }
        startActivityForResult(takePicture, requestCode)
    }
    return takenUri
}

/**
 * Reports true when the fragment has no context, so callers treat an unknown state as enabled.
 */
fun Fragment.isGPSEnabled() = context?.isGPSEnabled() ?: true

fun Fragment.goToGPSSettings() {
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/**
 * Opens the system chooser with text as plain-text content; returns null when the fragment is
 * detached.
 */
fun Fragment.launchShareIntent(text: String) =
   activity?.let {
       ShareCompat.IntentBuilder.from(it)
           .setType("text/plain")
           .setChooserTitle("Share URL")
           .setText(text)
           .startChooser()
   }

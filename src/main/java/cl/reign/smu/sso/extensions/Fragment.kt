/*
 * Extension helpers let fragments navigate, resolve theme attributes and colors, show dialogs,
 * build clickable text spans and read the toolbar up indicator. All navigation funnels into the
 * KClass-based FragmentManager.navigateTo, which uses the fragment class name as both the fragment
 * tag and the back-stack entry name, so popupTo and hasFragment can later find entries by class
 * alone. Attribute and color lookups delegate to the Context helpers, and both message dialogs are
 * built on showDialog.
 */
package cl.reign.smu.sso.extensions

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.getDrawableOrThrow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import cl.reign.smu.sso.R
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.forgotpassword.util.Duration
import cl.reign.smu.sso.ui.util.MessageDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.reflect.KClass

// region Navigate

inline fun <reified F : BaseFragment<*, *>> Fragment.navigateTo(
    containerId: Int = R.id.container,
    args: Bundle? = null
) {
    // Runs on the parent manager, so the new fragment replaces this one in the shared container,
    // and it always goes onto the back stack.
    parentFragmentManager.navigateTo(F::class, containerId, addToBackStack = true, args)
}

inline fun <reified F : BaseFragment<*, *>> FragmentManager.navigateTo(
    containerId: Int = R.id.container,
    addToBackStack: Boolean = true,
    args: Bundle? = null
) {
    navigateTo(F::class, containerId, addToBackStack, args)
}

fun <F : BaseFragment<*, *>> FragmentManager.navigateTo(
    clazz: KClass<F>,
    containerId: Int = R.id.container,
    addToBackStack: Boolean = true,
    args: Bundle? = null
) {
    // The class name doubles as the tag, which is what hasFragment looks up.
    val transaction = this.beginTransaction()
        .replace(containerId, clazz.java, args, clazz.java.name)
    // Naming the entry after the class is what lets popupTo<F>() return to it.
    if (addToBackStack) transaction.addToBackStack(clazz.java.name)
    transaction.commit()
}

inline fun <reified F : BaseFragment<*, *>> FragmentManager.popupTo() {
    // Inclusive, so F's own entry is popped along with everything above it, leaving whatever was
    // shown before F.
    this.popBackStack(F::class.java.name, POP_BACK_STACK_INCLUSIVE)
}

inline fun <reified F : Fragment> FragmentManager.hasFragment() =
    findFragmentByTag(F::class.java.name) != null

fun Fragment.popBackStack() {
    parentFragmentManager.popBackStack()
}

fun Fragment.getBackStackEntryCount() = parentFragmentManager.backStackEntryCount

// endregion

// region Attrs

fun Fragment.getAttr(@AttrRes attr: Int): Int {
    // requireContext throws if the fragment is not attached, unlike showDialog, which quietly
    // returns null.
    return requireContext().getAttr(attr)
}

fun Fragment.getColor(@ColorRes color: Int): Int {
    return requireContext().getColorRes(color)
}

// endregion

// region AddOnWindowFocusChangeListener

fun Fragment.addOnWindowFocusChangeListener(
    callback: (hasFocus: Boolean) -> Unit
) = view?.viewTreeObserver?.addOnWindowFocusChangeListener { hasFocus ->
    callback(hasFocus)
}

// endregion

// region Dialog

/**
 * Shows a Material dialog configured by [block].
 *
 * @param block Used to set Material Alert Dialog properties like positive and negative button.
 *
 * @return the shown dialog or null if the Context of the Fragment is null.
 */
fun Fragment.showDialog(block: (builder: MaterialAlertDialogBuilder) -> Unit): AlertDialog? {
    // A detached fragment gets null and no dialog is shown.
    return context?.let { context ->
        MaterialAlertDialogBuilder(context)
            .apply {
                // The caller's block sets title, message and buttons before the dialog is shown.
                block(this)
                create()
            }
            .show()
    }
}

fun Fragment.show(
    dialog: MessageDialog,
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {}
) = context?.let {
    // Title and each button are added only when the MessageDialog supplies them; the message is
    // always set.
    showDialog { builder ->
        dialog.title?.also { builder.setTitle(it) }
        builder.setMessage(dialog.message)
        dialog.positive?.also {
            builder.setPositiveButton(it) { _, _ -> onPositive() }
        }
        dialog.negative?.also {
            builder.setNegativeButton(it) { _, _ -> onNegative() }
        }
    }
}

fun Fragment.showRetryErrorDialog(duration: Duration) {
    showDialog { builder ->
        builder.apply {
            // For example, Duration.Minutes(2) formats 2 into the minutes label, and that text
            // fills the limit-exceeded message; any other Duration uses the seconds label.
            setMessage(
                getString(
                    R.string.sso_forgot_password_limit_exceeded_error,
                    getString(
                        if (duration is Duration.Minutes)
                            R.string.sso_minutes_label
                        else
                            R.string.sso_seconds_label,
                        duration.value
                    )
                )
            )
            setTitle(R.string.sso_forgot_password_limit_exceeded_title)
            // The OK button only dismisses the dialog.
            setPositiveButton(R.string.sso_ok_label) { _, _ -> }
        }
    }
}

// endregion

// region ClickSpan

fun Fragment.createClickSpan(@ColorRes color: Int, onClick: () -> Unit) =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        // Drops the default link underline and paints the text in the given color, resolved
        // through requireContext at draw time.
        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                isUnderlineText = false
                setColor(getColor(color))
            }
        }
    }

// endregion

// region Toolbar

/**
 * Gets the homeAsUpIndicator drawable from the context theme.
 */
fun Fragment.getHomeAsUpIndicator(): Drawable? {
    val attrs = intArrayOf(R.attr.homeAsUpIndicator)
    val typedArray: TypedArray? = context?.theme?.obtainStyledAttributes(attrs)
    // Throws if the theme has no homeAsUpIndicator drawable; returns null when the fragment has no
    // context. The typed array is recycled after the read.
    return typedArray?.getDrawableOrThrow(0).also {
        typedArray?.recycle()
    }
}

// endregion

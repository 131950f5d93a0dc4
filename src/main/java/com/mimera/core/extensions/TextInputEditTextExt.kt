/*
 * Extension helpers for text fields: text-change listeners, a debounce that delivers values on the
 * main thread, icon setters and silent text replacement. addTextListener turns each after-change
 * event into the current text and passes it through debounce, whose Disposable the caller must
 * dispose to stop listening.
 */
package com.mimera.core.extensions

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

// Listeners

fun provideTextWatcher(callback: TextWatcher.(String) -> Unit): TextWatcher =
    object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Only this callback forwards text; passing the watcher as receiver lets the callback hand
        // itself to editSafely.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            callback(this, p0.toString())
        }
    }

fun EditText.addTextListener(
    l: Long = 0, callback: (String) -> Unit
): Disposable = (this as TextView).afterTextChangeEvents()
    .map { it.editable.toString() }
    .debounce(l, callback)

/**
 * Emits only once l milliseconds pass without a newer value: with l = 300 and keystrokes 100 ms
 * apart, one value arrives 300 ms after the last keystroke, on the main thread.
 */
fun <T : Any, Q : Observable<T>> Q.debounce(
    l: Long = 0, callback: (T) -> Unit
): Disposable = debounce(l, TimeUnit.MILLISECONDS)
    .subscribeOn(AndroidSchedulers.mainThread())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeBy(
        onError = {},
        onComplete = {},
        onNext = callback
    )

fun <T> createPublisher(
    on: (onNext: (T) -> Unit) -> Unit,
): Observable<T> = Observable.fromPublisher {
    // Each subscription reruns on with a function that pushes events to that subscriber.
    on { event -> it.onNext(event) }
}

/**
 * add Icon flags and remove them
 */

fun TextInputEditText.addTextInputIcon(
    @DrawableRes icon: Int
) = setCompoundDrawablesWithIntrinsicBounds(
    /* left = */ null,
    /* top = */ null,
    /* right = */ getDrawableFromResources(icon),
    /* bottom = */ null
)

/**
 * Each icon setter replaces all four drawables, so setting a start icon clears an end icon.
 */
fun TextInputEditText.addTextInputStartIcon(
    @DrawableRes icon: Int
) = setCompoundDrawablesWithIntrinsicBounds(
    /* left = */ getDrawableFromResources(icon),
    /* top = */ null,
    /* right = */ null,
    /* bottom = */ null
)

fun TextInputEditText.removeTextInputIcon() = setCompoundDrawablesWithIntrinsicBounds(
    /* left = */ null,
    /* top = */ null,
    /* right = */ null,
    /* bottom = */ null
)

/**
 * sets the text without notifying the given watcher
 */
fun TextInputEditText.editSafely(text: String, watcher: TextWatcher) {
    // Detached first so setText does not fire it; the cursor then goes to the end, e.g. index 3
    // for "abc".
    removeTextChangedListener(watcher)
    setText(text)
    setSelection(text.length)
    addTextChangedListener(watcher)
}

fun EditText.changeInputType(type: Int) {
    // The text class is added when no class is given, so a variation flag passed alone still gives a text field.
    inputType = if (type.and(InputType.TYPE_MASK_CLASS) == 0) type.or(InputType.TYPE_CLASS_TEXT) else type
}

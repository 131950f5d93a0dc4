/*
 * Keeps a text field's content always starting with the +569 prefix, capped at 12 characters, with
 * the cursor kept out of that prefix. Each constructor installs an internal watcher. That watcher
 * restores the prefix whenever an edit removes it, and otherwise forwards callbacks to one
 * external watcher. addTextChangedListener registers only the internal watcher with the framework.
 * Any other watcher passed to it is kept as the external one instead.
 */
package com.mimera.core.util.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.mimera.core.extensions.executeSafely

class PhoneTextInputEditText: TextInputEditText {

    companion object {
        const val PREFIX = "+569"
    }

    private var externalWatcher: TextWatcher? = null
    private var watcher: TextWatcher? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){

        // The limit of 12 characters is the 4-character prefix plus 8 more.
        filters = arrayOf(InputFilter.LengthFilter(12))

        watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // Text that no longer starts with the prefix means part of it was deleted, so the
                // prefix is restored and the external watcher is not told.
                if (str.length < 4 || !str.startsWith(PREFIX)) {
                    editText(this@PhoneTextInputEditText ,PREFIX )
                } else {
                    externalWatcher?.afterTextChanged(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                externalWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change seen by this watcher is forwarded.
                externalWatcher?.onTextChanged(s, start, before, count)
            }

        }
        setText(PREFIX)
        // Passing watcher itself makes the override register it with super rather than store it as
        // external.
        addTextChangedListener(watcher)
    }

    /**
     * This constructor does the same setup as the attribute constructor, for views created in
     * code.
     */
    constructor(context: Context): super(context){
        filters = arrayOf(InputFilter.LengthFilter(12))

        watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                if (str.length < 4 || !str.startsWith(PREFIX)) {
                    editText(this@PhoneTextInputEditText ,PREFIX )
                } else {
                    externalWatcher?.afterTextChanged(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                externalWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                externalWatcher?.onTextChanged(s, start, before, count)
            }

        }
        setText(PREFIX)
        addTextChangedListener(watcher)
    }

    private fun editText(target: TextInputEditText, text: String) {
        // The watcher is detached during the restoring setText so that afterTextChanged is not
        // re-entered. The cursor is then placed right after the 4-character prefix.
        target.removeTextChangedListener(watcher)
        target.setText(text)
        target.setSelection(4)
        target.addTextChangedListener(watcher)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        executeSafely {
            // An end before index 4 lies inside the prefix. For example, tapping index 2 of
            // "+56912" moves the cursor to 6.
            if (selEnd < 4) {
                text?.let {
                    if (it.isNotEmpty()) {
                        setSelection(it.length)
                    }
                }
            }
        }
    }

    /**
     * A later call replaces the earlier external watcher, so only one is ever notified.
     */
    override fun addTextChangedListener(externalWatcher: TextWatcher?) {
        if (externalWatcher == watcher) {
            super.addTextChangedListener(externalWatcher)
        } else {
            this.externalWatcher = externalWatcher
        }
    }

}

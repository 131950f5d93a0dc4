/*
 * A shared preferences wrapper bound to a file name that the caller supplies. delete clears every
 * key in that file and commits synchronously.
 */
package com.mimera.core.util

import android.content.Context
import android.content.SharedPreferences
import com.mimera.core.application.BaseSharedPreferences

class NamedPreferences(name: String, context: Context) : BaseSharedPreferences(context) {

    override val name: String = name

    fun delete() {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.clear()
        editor.commit()
    }

}

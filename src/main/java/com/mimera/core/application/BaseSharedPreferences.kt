/*
 * Stores preferences in an encrypted file, moving any entries from a plain file of the same name
 * on first use, and saves lists as JSON strings. Subclasses supply name, and getListString and
 * saveListString both go through the encrypted store.
 */
package com.mimera.core.application

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mimera.core.extensions.toJson

abstract class BaseSharedPreferences(context: Context) {

    protected abstract val name: String

    internal val noEncrypted by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /**
     * Built on first access: opens encrypted_<name> with an AES256-GCM master key, then moves
     * plain entries across.
     */
    protected val sharedPreferences by lazy {
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val secured = EncryptedSharedPreferences.create(
            context,
            String.format( SECURED_NAME_FORMAT, name),
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        if(noEncrypted.all.isNotEmpty()) {
            noEncrypted.copyTo(secured)
            // deleteSharedPreferences exists only from API 24; older devices clear the plain file
            // instead.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                context.deleteSharedPreferences(name)
            else noEncrypted.edit(commit = true) { clear() }
        }
        return@lazy secured
    }

    private companion object {
        const val SECURED_NAME_FORMAT = "encrypted_%s"
    }

    /**
     * A missing key reads as "[]", giving an empty list; reified T lets TypeToken keep the element
     * type.
     */
    protected inline fun <reified T> getListString(key: String): List<T> = GsonBuilder()
        .setPrettyPrinting()
        .create()
        .fromJson(
            sharedPreferences.getString(key, "[]")!!,
            object : TypeToken<List<T>>() {}.type
        )

    protected fun <T> saveListString(key: String, items: List<T>) =
        sharedPreferences.edit(commit = true) { putString(key, items.toJson(false)) }

    private fun SharedPreferences.copyTo(dest: SharedPreferences) {
        all.forEach { dest.set(it.key, it.value) }
    }

    /**
     * Each entry commits separately; null goes through putString, and Set or other value types
     * match no branch and are skipped.
     */
    private fun SharedPreferences.set(key: String, value: Any?) {
        edit(commit = true) {
            when (value) {
                is String, null -> putString(key, value as String?)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
            }
        }
    }
}

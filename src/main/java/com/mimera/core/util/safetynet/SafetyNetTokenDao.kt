/*
 * Saves and reads back an attestation token and a device id; both getters may return null.
 */
package com.mimera.core.util.safetynet

interface SafetyNetTokenDao {
    fun saveToken(token: String)
    fun getToken(): String?
    fun saveDeviceId(id: String)
    fun getDeviceId(): String?
}

package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Visible flow types from [SignIn] object.
 */
enum class Flow(val value: Int) {

    /**
     * Flow for user login and password.
     */
    @SerializedName("1")
    LOGIN(1),

    /**
     * Flow to register user.
     */
    @SerializedName("2")
    REGISTER(2),

    /**
     * Flow to register user with documents.
     */
    @SerializedName("3")
    REGISTER_DOCUMENTS(3),

    /**
     * Flow for user login and password with TOS notification.
     */
    @SerializedName("4")
    LOGIN_TOS(4),

    /**
     * Flow for user login and password with documents and TOS notification.
     */
    @SerializedName("5")
    LOGIN_DOCUMENTS_TOS(5),

    /**
     * Flow for user login with documents.
     */
    @SerializedName("6")
    LOGIN_DOCUMENTS(6),

    /**
     * Flow for a user blocked by the host.
     */
    @SerializedName("7")
    BLOCKED_BY_HOST(7),

    /**
     * Flow for a blocked user.
     */
    @SerializedName("8")
    BLOCKED(8)
}

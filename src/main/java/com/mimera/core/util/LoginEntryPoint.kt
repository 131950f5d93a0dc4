package com.mimera.core.util

/**
 * Marks screens that are part of signing in, where an unauthorized event must not send the user
 * back to the login.
 */
interface LoginEntryPoint

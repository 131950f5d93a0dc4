/*
 * Exposes the user's customizationLevel, unchanged, as the level value.
 */
package com.mimera.unimarc.home.util.extension

import com.mimera.core.data.entity.UserInfo

fun UserInfo.getLevel(): Int = customizationLevel

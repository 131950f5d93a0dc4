/*
 * Lists the names of ViewLogicState properties whose current value is exactly true, found through
 * Kotlin reflection.
 */
@file:JvmName("UserInfoKt")

package com.mimera.core.data.entity

import kotlin.reflect.full.memberProperties

fun ViewLogicState.getLogicTypes(): List<String> {
    return ViewLogicState::class.memberProperties.mapNotNull {
        if (it.get(this) == true) it.name else null
    }
}

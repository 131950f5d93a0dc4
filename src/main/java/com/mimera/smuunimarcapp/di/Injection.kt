/*
 * Groups the suggested-order Koin module into a list of create-order modules.
 */
package com.mimera.smuunimarcapp.di

import com.mimera.smuunimarcapp.createorder.suggestedorder.di.suggestedOrderModule

val createOrderModules = listOf(
    suggestedOrderModule
)

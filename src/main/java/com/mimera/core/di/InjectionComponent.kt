/*
 * Marker interface that gives implementers access to Koin's container through KoinComponent,
 * without adding any members.
 */
package com.mimera.core.di

import org.koin.core.component.KoinComponent

interface InjectionComponent : KoinComponent

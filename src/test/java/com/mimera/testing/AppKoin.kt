package com.mimera.testing

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The Koin that the app's start (TestUnimarcApplication, the app's Application) began.
 */
object AppKoin {
    fun start(): Koin = GlobalContext.get()
}

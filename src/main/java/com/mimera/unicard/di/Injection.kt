package com.mimera.unicard.di

import com.mimera.unicard.auth.di.authModule
import com.mimera.unicard.billingDocument.di.billingDocumentModule
import com.mimera.unicard.enterPin.di.enterPinModule
import com.mimera.unicard.sendPin.di.sendPinModule
import com.mimera.unicard.unicard.di.uniCardModule

/**
 * unicard module dependency injection.
 */
val uniCardModules = listOf(
    authModule, sendPinModule, enterPinModule, uniCardModule, billingDocumentModule, globalModule
)

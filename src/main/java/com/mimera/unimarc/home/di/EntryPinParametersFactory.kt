package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myInfo.entrypin.EntryPinContract
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

// Hands the entry pin view on to the pin retry delegate's definition.
internal class EntryPinParametersFactory(private val view: EntryPinContract.View) : () -> DefinitionParameters {
    /**
     * Koin calls this when the delegate is built, so the view becomes its first parameter.
     */
    override fun invoke(): DefinitionParameters = parametersOf(view)
}

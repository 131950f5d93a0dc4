package com.mimera.unimarc.home.di

import com.mimera.unimarc.home.myInfo.editfield.EditFieldContract
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

// Hands the edit field view on to the email validator delegate's definition.
internal class EditFieldEmailValidatorParameters(private val view: EditFieldContract.View) : () -> DefinitionParameters {
    /**
     * Koin calls this when the validator is built, so the view becomes its first parameter.
     */
    override fun invoke(): DefinitionParameters = parametersOf(view)
}

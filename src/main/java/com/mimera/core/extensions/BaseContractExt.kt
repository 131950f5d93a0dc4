/*
 * Resolves a view's presenter from Koin, passing the view and any caller arguments as injection
 * parameters.
 */
package com.mimera.core.extensions

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

inline fun <reified Q : BasePresenter> BaseView<Q>.getPresenter(vararg parameters: Any?): Q {
    // Unchecked cast: a view that is not a KoinComponent throws ClassCastException here.
    this as KoinComponent

    // The view itself is always passed as the first parameter
    val params = parameters.toMutableList().apply {
        add(0, this@getPresenter)
    }
    return getKoin().get<Q>(null) { parametersOf(*params.toTypedArray()) }
}

/*
 * A view contract that holds a mutable presenter and takes part in injection.
 */
package com.mimera.core.presentation

import com.mimera.core.di.InjectionComponent

interface BaseView<T> : InjectionComponent {
    var presenter: T
}

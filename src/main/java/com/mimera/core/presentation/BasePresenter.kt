package com.mimera.core.presentation

/**
 * Defines presenter subscribe and unsubscribe, plus a helper that assigns a presenter to a
 * BaseView.
 */
interface BasePresenter {

    fun subscribe()

    fun unsubscribe()

    fun <T> BaseView<T>.setPresenter(presenter: T) {
        this.presenter = presenter
    }
}

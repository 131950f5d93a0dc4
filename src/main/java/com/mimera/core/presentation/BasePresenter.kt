package com.mimera.core.presentation

/**
 * subscribe starts the presenter's work. unsubscribe should release it, as SplashPresenter does.
 */
interface BasePresenter {

    fun subscribe()

    fun unsubscribe()
}

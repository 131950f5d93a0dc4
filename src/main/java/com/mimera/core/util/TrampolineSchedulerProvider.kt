package com.mimera.core.util

import com.mimera.core.presentation.BaseSchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs everything on the calling thread, so tests see results synchronously.
 */
class TrampolineSchedulerProvider : BaseSchedulerProvider {

    override fun io(): Scheduler = Schedulers.trampoline()

    override fun ui(): Scheduler = Schedulers.trampoline()

    override fun computation(): Scheduler = Schedulers.trampoline()
}

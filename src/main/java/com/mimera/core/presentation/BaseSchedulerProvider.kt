/*
 * Abstracts the RxJava schedulers used for I/O, UI and computation work.
 */
package com.mimera.core.presentation

import io.reactivex.rxjava3.core.Scheduler

interface BaseSchedulerProvider {

    fun io(): Scheduler

    fun ui(): Scheduler

    fun computation(): Scheduler
}

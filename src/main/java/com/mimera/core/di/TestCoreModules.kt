/*
 * Koin module overriding the scheduler provider binding with a trampoline-based one for tests.
 */
package com.mimera.core.di

import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.core.util.TrampolineSchedulerProvider
import org.koin.dsl.module

val testModule = module {
    single(override = true) {
        TrampolineSchedulerProvider() as BaseSchedulerProvider
    }
}

package com.mimera.core.domain

import com.mimera.core.application.Result
import com.mimera.core.di.InjectionComponent
import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.core.util.analytics.AnalyticsTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.core.component.inject

abstract class UseCase<Type : Any, Params> : InjectionComponent {

    private var disposable = CompositeDisposable()
    private val schedulerProvider: BaseSchedulerProvider by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    abstract fun run(params: Params): Observable<Type>

    operator fun invoke(params: Params, onCompleted: Result<Type>.(Result<Type>) -> Unit) {
        // A disposed CompositeDisposable disposes anything added later, so a fresh one lets this
        // use case run again after dispose().
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }

        disposable.add(
            run(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(onNext = {
                    executeOnCompleted(onCompleted, Result.Success(it))
                }, onError = {
                    it.printStackTrace()
                    executeOnCompleted(onCompleted, Result.Error(it))
                })
        )
    }

    private fun executeOnCompleted(
        onCompleted: Result<Type>.(Result<Type>) -> Unit,
        result: Result<Type>
    ) {
        // Exceptions thrown by the callback are logged here, not rethrown, so they never reach the
        // Rx error path.
        try {
            result.onCompleted(result)
        } catch (analyticsError: Exception) {
            analyticsTracker.logException(analyticsError)
        }
    }

    /**
     * Cancels every run still in flight; their callbacks are not invoked afterwards.
     */
    fun dispose() {
        disposable.dispose()
    }
}

/*
 * Acts as an app-wide event bus: publish hands each event to a PublishSubject on the main thread.
 * register or listen subscribe callbacks grouped per owner object, so unregister can dispose all
 * of an owner's subscriptions together.
 */
package com.mimera.core.util

import android.os.Handler
import android.os.Looper

import com.mimera.core.di.InjectionComponent
import com.mimera.core.presentation.BaseSchedulerProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import org.koin.core.component.get

object RxBus : InjectionComponent {

    val subject: PublishSubject<Event> = PublishSubject.create<Event>().apply {
        subscribeOn(
            this@RxBus.get<BaseSchedulerProvider>().ui()
        )
    }
    private val compositeDisposableMap = hashMapOf<Any, CompositeDisposable>()

    fun getCompositeSubscription(anyObject: Any): CompositeDisposable =
        compositeDisposableMap.getOrPut(anyObject, { CompositeDisposable() })

    /**
     * Emission is posted to the main looper, so subscribers run there after publish returns.
     */
    fun publish(event: Event) {
        Handler(Looper.getMainLooper()).post {
            subject.onNext(event)
        }
    }

    fun register(lifecycle: Any, action: (event: Event) -> Unit) {
        val disposable: Disposable = subject.subscribe { action(it) }
        getCompositeSubscription(lifecycle).add(disposable)
    }

    /**
     * ofType lets only T and its subclasses through, so listen<Outdated> ignores Unauthorized.
     */
    inline fun <reified T : Event> listen(lifecycle: Any, crossinline action: (event: T) -> Unit) {
        val disposable: Disposable = subject
            .ofType(T::class.java)
            .subscribe { action(it) }

        getCompositeSubscription(lifecycle).add(disposable)
    }

    /**
     * Removing the group means a later subscription for the same owner gets a fresh
     * CompositeDisposable.
     */
    fun unregister(lifecycle: Any) {
        compositeDisposableMap.remove(lifecycle)?.dispose()
    }

    open class Event
    class Unauthorized : Event()
    class Outdated : Event()
    class Disconnected : Event()
}

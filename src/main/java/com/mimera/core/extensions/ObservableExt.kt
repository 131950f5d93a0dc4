/*
 * Rx helpers that map items in order, join two to four streams through a merge function, and wrap
 * a suspend block as a Single.
 */
package com.mimera.core.extensions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking

/**
 * concatMapSingle applies block to one item at a time, keeping source order.
 */
fun<T> Observable<T>.doBefore(block: (T) -> T): Observable<T> = concatMapSingle { obj -> Single.fromCallable { block(obj)} }

fun <T1, T2, R> waitFor(
    o1: Observable<T1>,
    o: Observable<T2>,
    merge: (T1, T2) -> R
): Observable<R>{
    // Emits nothing until every source has emitted once; afterwards any emission reruns merge with
    // the latest values.
    return Observable.combineLatest(o1, o) { t1, t2 ->
        merge(t1, t2)
    }
}

fun <T1, T2, T3, R> waitFor(
    o1: Observable<T1>,
    o: Observable<T2>,
    o2: Observable<T3>,
    merge: (T1, T2, T3) -> R
): Observable<R>{
    return Observable.combineLatest(o1, o, o2) { t1, t2, t3 ->
        merge(t1, t2, t3)
    }
}

fun <T1, T2, T3, T4, R> waitFor(
    o1: Observable<T1>,
    o: Observable<T2>,
    o2: Observable<T3>,
    o3: Observable<T4>,
    merge: (T1, T2, T3, T4) -> R
): Observable<R>{
    return Observable.combineLatest(o1, o, o2, o3) { t1, t2, t3, t4 ->
        merge(t1, t2, t3, t4)
    }
}

/**
 * runBlocking holds the subscribing thread until block returns.
 */
fun<T> singleFromSuspend(block: suspend () -> T): Single<T> = Single.fromCallable { runBlocking { block()} }

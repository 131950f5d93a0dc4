package com.mimera.core.presentation

/**
 * A callback-based paging contract: one initial load, then loads after or before a key.
 */
interface PageDataSource<T> {
    fun loadInitial(cb: (List<T>, Int, Int) -> Unit)

    fun loadAfter(currentKey: Int, cb: (List<T>, Int) -> Unit)

    fun loadBefore(currentKey: Int, cb: (List<T>, Int) -> Unit)
}

/*
 * Wraps a remote branch source with an in-memory cache keyed by the current
 * UnauthorizedInterceptor.FORMAT_ID_VALUE, so each key keeps its own list.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.extensions.doBefore
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.Branch
import io.reactivex.rxjava3.core.Observable

class BranchRepository (private val remote: BranchDataSource) : BranchDataSource {

    private var cache: HashMap<Int, List<Branch>> = hashMapOf()

    override fun getBranches(): Observable<List<Branch>> {
        // On a hit, the stored list is emitted without calling remote; on a miss, the remote list
        // is stored under that key and passed on unchanged.
        return cache[UnauthorizedInterceptor.FORMAT_ID_VALUE]?.let {
            Observable.just(it)
        } ?: remote.getBranches().doBefore {
            cache[UnauthorizedInterceptor.FORMAT_ID_VALUE] = it
            it
        }
    }
}

/*
 * Declares the contract for loading store branches as an Observable list.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.unimarc.home.data.Branch
import io.reactivex.rxjava3.core.Observable

interface BranchDataSource {
    fun getBranches(): Observable<List<Branch>>
}

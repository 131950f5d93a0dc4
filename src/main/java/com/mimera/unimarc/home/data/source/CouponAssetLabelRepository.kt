/*
 * Serves coupon asset labels from the local source first, then from remote, saving each remote
 * result locally.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.extensions.doBefore
import io.reactivex.rxjava3.core.Observable

class CouponAssetLabelRepository(
    private val remote: CouponsAssetLabelDataSource,
    private val local: CouponsAssetLabelDataSource
): CouponsAssetLabelDataSource {
    override fun getLabels(): Observable<List<CouponsAssetLabel>> {
        // Empty local lists are dropped, and remote is subscribed only after local completes, so a
        // subscriber may receive the stored list and then the fresh one.
        return local.getLabels().filter { it.isNotEmpty() }
            .concatWith(
                remote.getLabels().doBefore {
                    saveLabels(it)
                    it
                }
            )
    }

    override fun saveLabels(items: List<CouponsAssetLabel>): Observable<Boolean> {
        return local.saveLabels(items)
    }
}

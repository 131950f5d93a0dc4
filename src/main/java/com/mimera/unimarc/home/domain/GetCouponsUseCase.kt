/*
 * Loads coupons and, on request, the coupon labels and a payment banner, then combines them into
 * one CouponItems value. run builds three streams from the Params flags and passes them to
 * waitFor, whose combiner packs the coupons, labels and banner together. When a flag is off, its
 * stream is replaced by a one-item placeholder stream.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.domain.UseCase
import com.mimera.core.extensions.waitFor
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.isFromCategory
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import io.reactivex.rxjava3.core.Observable

class GetCouponsUseCase(
    private val repository: CouponDataSource,
    private val labelsRepository: CouponsAssetLabelDataSource
) : UseCase<GetCouponsUseCase.CouponItems, GetCouponsUseCase.Params?>() {

    override fun run(params: Params?): Observable<CouponItems> {
        val couponsObservable = repository.getCoupons()
            .map {
                // A null params or a null type list keeps every coupon, because the null result is
                // not false. An empty type list makes any return false, so every coupon is
                // dropped. The kept coupons are ordered by ascending rankOffer.
                it.filter { coupon ->
                    params?.type?.any { type -> coupon.isFromCategory(type) } != false
                }.sortedBy { coupon -> coupon.rankOffer }
            }
        val bannerObservable = createBannerObservable(params?.getUnipayBanner ?: false)
        val labelsObservable = createLabelsObservable(params?.getLabels ?: true)

        // An empty banner string, whether from the disabled banner stream or from the repository,
        // is stored as null in CouponItems.
        return waitFor(
            couponsObservable, bannerObservable, labelsObservable
        ) { coupons, unipayBanner, labels ->
            CouponItems(
                coupons,
                labels,
                if (unipayBanner.isEmpty()) null else unipayBanner
            )
        }
    }

    private fun createLabelsObservable(
        getLabels: Boolean
    ): Observable<List<CouponsAssetLabel>> = if (getLabels) {
        labelsRepository.getLabels()
    } else {
        Observable.fromArray(emptyList())
    }

    private fun createBannerObservable(
        getUnipayBanner: Boolean
    ): Observable<String> = if (getUnipayBanner) {
        repository.getUnipayBanner()
    } else {
        Observable.fromArray("")
    }

    data class CouponItems(
        var coupons: List<Coupon>,
        var labels: List<CouponsAssetLabel>,
        val unipayBanner: String? = null
    )

    class Params(
        val type: List<Type>?,
        val getLabels: Boolean = true,
        val getUnipayBanner: Boolean = false
    )
}

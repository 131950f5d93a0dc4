/*
 * Gathers everything the home screen shows into one emission. Home items for the user type and
 * view logic types, coupon labels, coupons and accumulate offers are requested together and merged
 * by waitFor into HomeItemsAndCoupons. Coupons are only sorted by rankOffer, not filtered, and no
 * banner is fetched, so the nested CouponItems keeps a null unipayBanner. The visit card is loaded
 * inside the combiner, and only when the home items report saving visits as visible.
 */
package com.mimera.unimarc.home.domain

import cl.reign.unimarc.savingvisits.data.VisitsDataSource
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import com.mimera.core.data.entity.UserType
import com.mimera.core.domain.UseCase
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.waitFor
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.data.HomeItems
import com.mimera.unimarc.home.data.source.AccumulateOffersDataSource
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.data.source.CouponsAssetLabelDataSource
import com.mimera.unimarc.home.data.source.HomeItemsDataSource
import io.reactivex.rxjava3.core.Observable

class GetHomeItemsUseCase(
    private val repository: HomeItemsDataSource,
    private val couponRepository: CouponDataSource,
    private val labelRepository: CouponsAssetLabelDataSource,
    private val accumulateRepository: AccumulateOffersDataSource,
    private val visitsRepository: VisitsDataSource
) : UseCase<GetHomeItemsUseCase.HomeItemsAndCoupons, GetHomeItemsUseCase.Params>() {

    override fun run(params: Params): Observable<HomeItemsAndCoupons> = waitFor(
        repository.getHomeItems(params.type, params.viewLogicTypes),
        labelRepository.getLabels(),
        couponRepository.getCoupons(),
        accumulateRepository.getOffers()
    ) { homeItems, labels, coupons, accumulateOffers ->
        HomeItemsAndCoupons(
            GetCouponsUseCase.CouponItems(
                coupons.sortedBy { coupon -> coupon.rankOffer },
                labels
            ),
            homeItems,
            accumulateOffers,
            if (homeItems.savingVisitsVisible) {
                // blockingFirst holds the thread running the combiner until the visits repository
                // emits its first card, so a slow source delays the whole home result.
                // executeSafely wraps the call.
                executeSafely { visitsRepository.getVisitCard().blockingFirst() }
            } else null
        )
    }

    class Params(
        val type: UserType?,
        val viewLogicTypes: List<String>?
    )

    class HomeItemsAndCoupons(
        val coupons: GetCouponsUseCase.CouponItems,
        val homeItems: HomeItems,
        val accumulateOffers: List<AccumulateOffer>,
        val cardInfo: CardInfo?
    )
}

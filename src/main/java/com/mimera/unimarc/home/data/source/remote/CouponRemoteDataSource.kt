/*
 * Fetches coupon offers from the temporary coupon API and joins them with Contentful entries to
 * build Coupon models; it also serves coupon products, liked coupons, activation, state updates
 * and a banner image URL. Both getCoupons and getCustomCoupon go through formatCoupons, which maps
 * the API response, blocks on a coupon-state call and a Contentful query keyed by each offer's
 * refid, then passes each entry to createCoupon. createCoupon returns null for expired, invalid or
 * malformed entries, so those entries are dropped and the rest of the list still builds. Like and
 * dislike read the current liked list, edit it and send the whole list back. The three save
 * methods store nothing and just emit true.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAResource
import com.mimera.core.data.entity.CouponProductsRequest
import com.mimera.core.data.entity.CouponProductsResponse
import com.mimera.core.data.entity.CouponState
import com.mimera.core.data.entity.CouponsResponse
import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.Offer
import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.core.data.entity.SingleProductItem
import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.data.entity.UsedOffer
import com.mimera.core.data.entity.isUnicard
import com.mimera.core.extensions.getUrl
import com.mimera.core.extensions.log
import com.mimera.core.network.TemporaryCouponApi
import com.mimera.core.util.DateUtil
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.CustomCouponResponse
import com.mimera.unimarc.home.data.coupon.LineThroughLine
import com.mimera.unimarc.home.data.coupon.TechniqueType
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.getDepthTechniqueValues
import com.mimera.unimarc.home.data.coupon.getTechniqueValues
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.util.extension.hasCouponId

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.Date

class CouponRemoteDataSource(
    private val contentfulClient: CDAClient,
    private val temporaryCouponService: TemporaryCouponApi
) : CouponDataSource {

    /**
     * Enum entries indexed by position from the strings in an entry's lineThrough field; lazy, so
     * the list is built once on first use.
     */
    private val lines by lazy { LineThroughLine.entries }

    /**
     * Turns a date string into epoch milliseconds so that API dates, Contentful dates and the
     * current time can be compared as plain numbers.
     */
    private fun toDate(date: String): Long = DateUtil.parse(date).time

    /**
     * Only the coupon id reaches the service; the type argument is not sent.
     */
    override fun activateCoupon(couponId: String, type: Type): Observable<EnabledResponse> =
        temporaryCouponService.activateCoupon(couponId)

    override fun getCoupons(): Observable<List<Coupon>> =
        formatCoupons(temporaryCouponService.getCoupons())

    private fun formatCoupons(single: Single<CouponsResponse>): Observable<List<Coupon>> {
        // The Contentful query and the coupon-state call run blocking inside map, so they run on
        // whatever thread subscribes to the result.
        return single
            .map { response ->
                val serverTime = toDate(response.serverHour)
                // Coupon states are fetched once per response and shared by every createCoupon
                // call, which looks up the seen flag by offer id.
                val couponStates = temporaryCouponService.getCouponsState().blockingGet()

                // Asks for "cupon" entries whose refid is one of the offers' refids, joined by
                // commas, e.g. refids a and b become "a,b"; include 10 asks Contentful to resolve
                // linked entries such as typeOffer12Style up to ten levels deep.
                contentfulClient.observe(CDAEntry::class.java)
                    .withContentType("cupon")
                    .where("include", "10")
                    .where("fields.refid[in]", response.offers.joinToString(",") { offer -> offer.refid })
                    .all()
                    .map {
                        // Null results are dropped, and distinctBy keeps the first coupon per
                        // mongoId, which createCoupon sets from the entry's refid.
                        it.items()
                            .mapNotNull { resource ->
                                createCoupon(resource, response, serverTime, couponStates)
                            }
                            .distinctBy { coupon -> coupon.mongoId }
                    }
                    .blockingFirst()
            }
            .toObservable()
            .doOnError { single.log(it.message!!) }
    }

    /**
     * The whole body sits in one try, so the deliberate "expired" exception, a failed !! on a
     * missing field and a bad cast all end in the catch and make this return null.
     */
    private fun createCoupon(
        resource: CDAResource,
        couponResponse: CouponsResponse,
        serverTime: Long,
        couponStates: List<CouponState>,
    ): Coupon? { return try {
        val entry = resource as CDAEntry
        val units = entry.getField<String>("maximoUnidades") ?: ""
        val timesPerOffer = entry.getField<Number>("maximoVecesPorCupon")?.toInt() ?: 0
        val refid = entry.getField<String>("refid")
        // Every entry's refid must match an offer in the response; otherwise !! throws and the
        // entry is skipped.
        val offer: Offer = couponResponse.offers.find { it.refid == refid }!!
        val cyclePeriodEnd = entry.getField<String>("fechaFinPeriodo")!!
        val periodEnd = toDate(cyclePeriodEnd)
        // The coupon expires at the earlier of the offer's cycle end and the entry's period end,
        // e.g. a cycle ending on the 10th and a period ending on the 5th give the 5th.
        val end = toDate(offer.cycleEndDate).coerceAtMost(periodEnd)

        if (end < Date().time) {
            throw Exception("expired")
        }

        val offerUsed: UsedOffer? = couponResponse.offersUsed.find { it.refid == refid }
        // Uses left is timesPerOffer minus the used record's available count, clamped at zero: 3
        // and 1 give 2, 3 and 5 would give -2 and so become 0, and no used record gives 0.
        val available = if (offerUsed != null && timesPerOffer - offerUsed.available >= 0) {
            timesPerOffer - offerUsed.available
        } else {
            0
        }
        // A missing mecanicaId falls back to "4"; if no TechniqueType has that value, technique
        // stays null and the coupon is dropped further down.
        val mechanicId = entry.getField<String>("mecanicaId") ?: "4"
        val technique = TechniqueType.entries.find { it.value == mechanicId }
        var depthTechnique: TechniqueType? = null
        var depthMechanic: String? = null
        val hasDepth = entry.getField<Boolean>("hasDepth") ?: false
        var unitPrice: String? = null

        // Depth fields are read only when hasDepth is true; depthTechnique is set only when
        // depthMecanicaId matches a TechniqueType value, and stays null otherwise.
        if (hasDepth) {
            val depthMechanicId = entry.getField<String>("depthMecanicaId")
            depthMechanic = entry.getField("depthMecanica")
            unitPrice = entry.getField("unitPrice")

            if (TechniqueType.entries.find { it.value == depthMechanicId } != null) {
                depthTechnique = TechniqueType.fromString(depthMechanicId)!!
            } else {
                depthTechnique = null
            }
        }

        val typeOffer12Style: CDAEntry? = entry.getField("typeOffer12Style")
        // An offer type that Type.fromInt cannot map makes !! throw, which drops the coupon.
        val type = Type.fromInt(offer.typeOffer)!!

        // Only logs the unicard options for these types; it does not change the result.
        if (type == Type.UNICARD || type == Type.UNICARD2 || type == Type.BILL) {
            val unicardOptions = couponResponse.unicardOptions
            resource.log("typeOffer: $type, unicardOptions: $unicardOptions")
        }

        // A CUSTOM coupon needs its linked typeOffer12Style entry, and unicard types need options
        // that pass isUnicardInvalid.
        val isInvalid = (type == Type.CUSTOM && typeOffer12Style == null) || isUnicardInvalid(type, couponResponse.unicardOptions)

        if (isInvalid) {
            null
        } else {
            // This return leaves createCoupon with null, the same result as an invalid coupon.
            technique ?: return null
            // descripcion, mecanica and refid must be present or !! throws; each lineThrough
            // string is parsed as an index into lines, so ["1","x"] keeps the entry at index 1 and
            // skips "x", and indexes outside the list are skipped too.
            Coupon(
                id = offer.id,
                description = entry.getField("descripcion")!!,
                techniqueId = TechniqueType.fromString(mechanicId)!!,
                technique = entry.getField("mecanica")!!,
                hasDeepening = hasDepth,
                depthTechniqueId = depthTechnique,
                depthTechnique = depthMechanic,
                unitPrice = unitPrice,
                icon = offer.image ?: offer.imageDefault ?: "",
                typeOffer = type,
                countUsed = available,
                maximumUses = timesPerOffer,
                maximumUnits = units,
                expDate = end,
                creationDate = toDate(offer.cycleStartDate),
                serverTime = serverTime,
                activated = offerUsed?.actived ?: false,
                mongoId = refid!!,
                vtxId = offer.vtxItemId,
                legal = entry.getField("legal") ?: "",
                rankOffer = offer.rankOffer,
                orderMyList = offer.orderMyList,
                discountOrder = entry.getField("discountOrder") ?: 0.0,
                unicardDcto = entry.getField("unicardDcto"),
                shareLink = offer.shareLink ?: "",
                contentfulId = entry.getField("id"),
                seen = couponStates.find { it.couponId == offer.id }?.seen ?: false,
                unicardOptions = couponResponse.unicardOptions,
                btnActivationTextUnactive = typeOffer12Style?.getField("btnActivationTextUnactive"),
                btnActivationTextActive = typeOffer12Style?.getField("btnActivationTextActive"),
                btnActivationTextColorUnactive = typeOffer12Style?.getField("btnActivationTextColorUnactive"),
                btnActivationTextColorActive = typeOffer12Style?.getField("btnActivationTextColorActive"),
                btnActivationBackgroundTextColorUnactive = typeOffer12Style?.getField("btnActivationBackgroundTextColorUnactive"),
                btnActivationBackgroundTextColorActive = typeOffer12Style?.getField("btnActivationBackgroundTextColorActive"),
                toasterTitle = typeOffer12Style?.getField("toasterTitle"),
                toasterSubtitle = typeOffer12Style?.getField("toasterSubtitle"),
                toasterAnimation = typeOffer12Style?.getField<CDAAsset>("toasterLottieImage")?.getUrl(),
                imageCustomCoupon = typeOffer12Style?.getField<CDAAsset>("image")?.getUrl(),
                lineThrough = entry.getField<List<String>>("lineThrough")
                    ?.mapNotNull { lines.getOrNull(it.toIntOrNull() ?: return@mapNotNull null) }
                    ?: listOf()
            ).also {
                it.getTechniqueValues()
                it.getDepthTechniqueValues()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } }

    /**
     * True only for UNICARD and UNICARD2 when the options fail isUnicard; BILL and every other
     * type are never rejected here.
     */
    fun isUnicardInvalid(typeOffer: Type, unicardOptions: UnicardOptions?): Boolean {
        return ((typeOffer == Type.UNICARD || typeOffer == Type.UNICARD2) && !unicardOptions.isUnicard())
    }

    override fun saveCoupons(items: List<Coupon>): Observable<Boolean> = Observable.just(true)

    /**
     * The request carries the format id from UnauthorizedInterceptor, the same value the banner
     * query filters on.
     */
    override fun getCouponProducts(): Observable<List<SingleCouponProducts>> =
        formatCouponsProducts(temporaryCouponService.getCouponProducts(CouponProductsRequest.build(
            UnauthorizedInterceptor.FORMAT_ID_VALUE)))

    private fun formatCouponsProducts(single: Single<CouponProductsResponse>): Observable<List<SingleCouponProducts>> {
        return single
            .map {
                // Products are deduplicated by id within each coupon; each product needs at least
                // one item with at least one image, since first() throws on an empty list and that
                // errors the whole result.
                it.data.couponsCollection.coupons.map { entry ->
                    SingleCouponProducts(
                        couponId = entry.couponId,
                        products = entry.products.distinctBy { product -> product.id }
                            .map { product ->
                                SingleProductItem(
                                    id = product.id,
                                    name = product.name,
                                    image = product.items.first()
                                        .images
                                        .first()
                                        .url
                                )
                            }
                    )
                }
            }
            .toObservable()
            .doOnError { single.log(it.message!!) }
    }

    override fun saveCouponProducts(products: List<SingleCouponProducts>): Observable<Boolean> =
        Observable.just(true)
            
    /**
     * The service reply is discarded; the stream emits an empty string once the update succeeds.
     */
    override fun updateCouponState(items: List<CouponState>): Observable<String> =
        temporaryCouponService.updateCouponState(items).map { "" }.toObservable()

    /**
     * After the unlike call succeeds, the full coupon list is rebuilt and emitted; errors are
     * printed and rethrown so the subscriber still receives them.
     */
    override fun unlikeCoupon(coupon: Coupon): Observable<List<Coupon>> = Observable.fromCallable {
        try {
            temporaryCouponService.unlikeCoupon(coupon.mongoId).blockingGet()
            getCoupons().blockingFirst()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The id is added only when absent, so the list never holds it twice; the list is sent to the
     * service even when unchanged.
     */
    override fun likeCoupon(coupon: Coupon): Observable<LikedCoupons> = Observable.fromCallable {
        try {
            val currentLikedCoupons = getLikedCoupons().blockingFirst()
            val likedCoupons =
                if (!currentLikedCoupons.hasCouponId(coupon.mongoId))
                    currentLikedCoupons.copy(couponIds = currentLikedCoupons.couponIds + coupon.mongoId)
                else
                    currentLikedCoupons

            temporaryCouponService.likeCoupons(likedCoupons).blockingGet()
            likedCoupons
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Mirrors likeCoupon: the id is removed only when present, and the resulting list always
     * replaces the stored one.
     */
    override fun dislikeCoupon(coupon: Coupon): Observable<LikedCoupons> = Observable.fromCallable {
        try {
            val currentLikedCoupons = getLikedCoupons().blockingFirst()
            val likedCoupons =
                if (currentLikedCoupons.hasCouponId(coupon.mongoId))
                    currentLikedCoupons.copy(couponIds = currentLikedCoupons.couponIds - coupon.mongoId)
                else
                    currentLikedCoupons

            temporaryCouponService.likeCoupons(likedCoupons).blockingGet()
            likedCoupons
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * fromCallable defers the blocking call until subscription; like and dislike call this and
     * then block on it.
     */
    override fun getLikedCoupons(): Observable<LikedCoupons> = Observable.fromCallable {
        try {
            temporaryCouponService.getLikedCoupons().blockingGet()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
    
    override fun saveLikedCoupons(likedCoupons: LikedCoupons): Observable<Boolean> =
        Observable.just(true)

    /**
     * Custom coupons take the same path as regular ones, and only the first coupon that survives
     * filtering is kept, null when none does.
     */
    override fun getCustomCoupon(): Observable<CustomCouponResponse> = Observable.fromCallable {
        val coupon = formatCoupons(temporaryCouponService.getCustomCoupons()).blockingFirst()
        CustomCouponResponse(
            coupon.firstOrNull()
        )
    }

    /**
     * Reads one appView entry for the coupons view and the current format id and returns the URL
     * of its first featured button's background image, or an empty string when no entry matches;
     * an empty featuredButtons list makes first() throw.
     */
    override fun getUnipayBanner(): Observable<String> = Observable.fromCallable {
        contentfulClient.observe(CDAEntry::class.java)
            .limit(1)
            .withContentType("appView")
            .where("fields.viewId", "clubahorro/cupones")
            .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
            .where("include", "10")
            .all()
            .map {
                it.items()
                    .map {
                        val entry = it as CDAEntry
                        val featuredButtons: List<CDAEntry> = entry.getField("featuredButtons")
                        val featuredImageAsset: CDAAsset = featuredButtons.first().getField("backgroundImagen")
                        featuredImageAsset.getUrl()
                    }
            }
            .blockingFirst()
            .firstOrNull() ?: ""

    }
}

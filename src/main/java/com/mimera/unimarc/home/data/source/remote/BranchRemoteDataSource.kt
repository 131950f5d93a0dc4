/*
 * Loads store branches from the Contentful "sucursal" content type for the current format id and
 * converts each entry to a Branch. The query is deferred with Observable.fromCallable and blocked
 * on until the first result arrives. limit(1000) caps that single request, so no more than 1000
 * branches are returned. toBranch returns null for any entry that throws during conversion, and
 * mapNotNull drops those entries.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAResource
import com.google.gson.internal.LinkedTreeMap
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.toDayOfWeek
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.data.Coordinates
import com.mimera.unimarc.home.data.DaySchedule
import com.mimera.unimarc.home.data.source.BranchDataSource
import io.reactivex.rxjava3.core.Observable

internal class BranchRemoteDataSource(private val contentfulClient: CDAClient) : BranchDataSource {

    override fun getBranches() =
        Observable.fromCallable {
            contentfulClient
                .observe(CDAEntry::class.java)
                .withContentType("sucursal")
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .limit(1000)
                .all()
                .map { cdaArray ->
                    cdaArray.items().mapNotNull { item ->
                        item.toBranch()
                    }
                }.blockingFirst()
        }

    private fun CDAResource.toBranch() =
        try {
            with(this as CDAEntry) {
                // Gson delivers these JSON fields as LinkedTreeMaps; if the coordinates field
                // itself is absent, the indexing below throws and the whole branch is dropped by
                // the catch.
                val coordinatesMap = getField<LinkedTreeMap<String, Double>>("coordinates")
                val openingHoursMap = getField<LinkedTreeMap<String, LinkedTreeMap<String, String>>>("openingHoursJson")
                val storeName = getField<String>("storeName") ?: ""
                // A missing lat or lon becomes 0.0 rather than failing the branch.
                val coordinates = Coordinates(
                    lat = coordinatesMap["lat"] ?: 0.0,
                    lon = coordinatesMap["lon"] ?: 0.0
                )
                // Each day key maps to a schedule map in which openTime and closeTime are tried
                // first, with open and close as fallbacks, so {"open":"09:00","close":"21:00"}
                // yields 09:00 to 21:00; when executeSafely yields null, mapNotNull drops only
                // that day.
                val openingHoursList = openingHoursMap.mapNotNull { (dayOfWeek, scheduleDetailsMap) ->
                    executeSafely {
                        DaySchedule(
                            day = dayOfWeek.toDayOfWeek(),
                            openTime = scheduleDetailsMap["openTime"] ?: scheduleDetailsMap["open"]!!,
                            closeTime = scheduleDetailsMap["closeTime"] ?: scheduleDetailsMap["close"]!!
                        )
                    }
                }
                // Absent text fields become empty strings, so only the map fields and the cast can
                // make a branch fail.
                val address = getField<String>("address") ?: ""
                val community = getField<String>("comuna") ?: ""
                val region = getField<String>("region") ?: ""

                Branch(
                    storeName,
                    coordinates,
                    openingHoursList,
                    address,
                    community,
                    region
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}

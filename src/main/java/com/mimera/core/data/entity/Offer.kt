/*
 * Describes an offer as one immutable record: required identifiers, cycle dates and ranking
 * numbers, then nullable image, flow and usage fields. It implements Serializable, so Java
 * serialization fails on any non-null field whose type, such as FlowType, is not serializable.
 */
package com.mimera.core.data.entity

import java.io.Serializable

/**
 * Cycle dates are plain Strings, so callers must parse them, and the trailing nullable fields may
 * be missing.
 */
data class Offer(val id: String, val idOffer: String, val refid: String,
                      val idFormat: String,
                      val geoCustomer: String,
                      val cycleStartDate: String,
                      val cycleEndDate: String,
                      val idCycle: String,
                      val typeOffer:Int,
                      val keyPlaceholder: String,
                      val ean: String,
                      val geoIdOffer: String,
                      val rankOffer: Int,
                      val orderMyList: Int,

                      val image: String?,
                      val shareLink: String,
                      val imageDefault: String?,
                      val vtxItemId: String?,
                      val nFree: Int?,
                      val flowType: FlowType?,
                      val exchanges: Int?,
                      val countUsed: Int?
) : Serializable

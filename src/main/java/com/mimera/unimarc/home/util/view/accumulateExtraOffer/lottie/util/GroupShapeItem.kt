/*
 * A shape item that nests other shape items, writing the child list under "it".
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * This key order puts the children after the type and before the name and hidden flag.
 */
@JsonPropertyOrder(value = ["ty", "it", "nm", "hd"])

class GroupShapeItem(
    type: RShapeItemType,
    name: String,
    hidden: Boolean?,
    @get:JsonProperty("it")
    val items: List<RShapeItem>
) : RShapeItem(type, name, hidden)

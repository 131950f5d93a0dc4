/*
 * Ellipse shape item with a keyframed position and size. Direction defaults to 1, the type to
 * ellipse and the name to "ellipse".
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import unnamed.Vector2D
import unnamed.Vector3D

/**
 * Keys are written as ty, nm, hd, then d, p, s. hd drops out while hidden stays null, because
 * toJackson uses NON_NULL.
 */
@JsonPropertyOrder(value = ["ty", "nm", "hd", "d", "p", "s"])

class REllipse(
    @get:JsonProperty("p")
    var position: RKeyFrameGroup<Vector3D>,
    @get:JsonProperty("s")
    var size: RKeyFrameGroup<Vector2D>,
    @get:JsonProperty("d")
    var direction: Int = 1,
    type: RShapeItemType = RShapeItemType.ellipse,
    name: String = "ellipse",
    hidden: Boolean? = null,
) : RShapeItem(
    type = type,
    name = name,
    hidden = hidden
)

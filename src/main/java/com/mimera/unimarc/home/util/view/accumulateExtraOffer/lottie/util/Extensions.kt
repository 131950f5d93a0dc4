/*
 * Turns an RAnimation into a JSON string with Jackson, dropping null properties and
 * pretty-printing on request.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper

fun RAnimation.toJackson(pretty: Boolean): String {
    // A new mapper is built on every call, so no settings carry over between calls.
    val mapper = ObjectMapper()
    // NON_NULL omits null fields, for example a null hidden flag on REllipse.
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
    if (pretty) return mapper.writerWithDefaultPrettyPrinter().writeValueAsString(this)
    return mapper.writeValueAsString(this)
}

/*
 * Gson target for the activatePromotion mutation's data, a single success flag.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

data class ActivatePromotionResponse(val activatePromotion: Boolean)

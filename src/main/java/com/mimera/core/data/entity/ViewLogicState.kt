/*
 * Bundles ten independent boolean flags into one immutable value; since it is a data class,
 * changing a flag means calling copy with that field.
 */
package com.mimera.core.data.entity

data class ViewLogicState (
    val UNIMARC_VTEX: Boolean,
    val TELEMERCADO_AVAILABLE: Boolean,
    val DESPACHO_SUGERIDO: Boolean,
    val PLATA_ORO_VIP: Boolean,
    val VENTA_DESPACHO: Boolean,
    val VENTA_ASISTIDA: Boolean,
    val FILA_VIRTUAL: Boolean,
    val GENERIC: Boolean,
    val UNICARD: Boolean,
    val VISIT_CARD: Boolean
)

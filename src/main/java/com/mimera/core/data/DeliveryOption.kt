/*
 * Serializable delivery choice with a nullable icon, url and label, plus the requiresVtexId flag.
 */
package com.mimera.core.data

import java.io.Serializable

data class DeliveryOption(val icon: String?, val url: String?, val label: String?, val requiresVtexId: Boolean) : Serializable

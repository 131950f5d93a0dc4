/*
 * Address details that carry one nullable Position, which readers must null-check.
 */
package com.mimera.core.data.entity

data class AddressDetails(val position: Position?)

/*
 * Maps the JSON status strings to enum constants, and each constant keeps its raw string in value.
 */
package com.mimera.core.data.entity

import com.google.gson.annotations.SerializedName

enum class UnicardStatus( val value: String ) {
	/**
	 * Gson picks a constant by matching this string, and an unmatched string yields null.
	 */
	@SerializedName( VALUE_OPENING )
	OPENING( VALUE_OPENING ),

	@SerializedName( VALUE_PREAPPROVED )
	PREAPPROVED( VALUE_PREAPPROVED ),

	@SerializedName( VALUE_NOTHING )
	NOTHING( VALUE_NOTHING ),
	;
}

/**
 * The annotations and the constructor share these constants, so both always use the same text.
 */
private const val VALUE_OPENING = "opening"
private const val VALUE_PREAPPROVED = "preApproved"
private const val VALUE_NOTHING = "nothing"

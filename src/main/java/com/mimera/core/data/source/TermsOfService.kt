/*
 * Immutable data holder for terms-of-service text as a list of CharSequence items.
 */
package com.mimera.core.data.source

data class TermsOfService(val text: List<CharSequence>)

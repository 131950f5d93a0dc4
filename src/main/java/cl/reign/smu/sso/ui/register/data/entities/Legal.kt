/*
 * Pairs a title with its body, one CharSequence per rich-text block.
 */
package cl.reign.smu.sso.ui.register.data.entities

data class Legal(
    val title: String,
    val terms: List<CharSequence>,
)

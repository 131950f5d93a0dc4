/*
 * Requests resized images. ctfassets URLs drop any query and ask for a padded 100×100 PNG, vteximg
 * URLs get "-400-400" inserted before the last slash, and others pass unchanged.
 */
package com.mimera.unimarc.home.util.extension

fun String.withImageSizeInUrl() = kotlin.run {
    val code = 100
    val lastIndexAtDir = lastIndexOf("/")
    if (contains("ctfassets")) {
        val oldWithoutProps = this.split("?").first()
        "$oldWithoutProps?w=$code&h=$code&fm=png&fit=pad"
    } else if (contains("vteximg")) {
        val newJoin = StringBuilder().append("-400-400")
            .toString()
        return@run this.replaceRange(lastIndexAtDir, lastIndexAtDir, newJoin)

    } else {
        this
    }
}

/*
 * Base for technique values; string exposes getString(), and splitTechnique splits text on '*'.
 */
package com.mimera.unimarc.home.data.coupon

abstract class Technique {
    abstract fun getString(): String

    val string: String
        @JvmName("string") get() = getString()

    protected fun String.splitTechnique(): List<String> = split("*")
}

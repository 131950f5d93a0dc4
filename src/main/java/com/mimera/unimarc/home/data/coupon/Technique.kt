package com.mimera.unimarc.home.data.coupon

abstract class Technique {
    abstract val string: String
    /**
     * Splits on every '*'; an empty string yields one empty element.
     */
    protected fun String.splitTechnique(): List<String> = split("*")
}

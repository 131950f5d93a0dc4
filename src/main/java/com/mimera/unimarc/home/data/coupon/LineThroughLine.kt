/*
 * Three constants: Title, Subtitle and Lead, in declaration order.
 */
package com.mimera.unimarc.home.data.coupon

enum class LineThroughLine {
    Title,
    Subtitle,
    Lead,
}

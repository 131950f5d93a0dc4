/*
 * A plain class, so two points with equal coordinates still compare unequal.
 */
package com.mimera.core.data.entity

class Point(val lat: Double, val lng: Double)

/*
 * Wraps a single Point so it serializes nested under point.
 */
package com.mimera.core.data.entity

class Locations(val point: Point)

/*
 * Names the two kinds of cash advance: normal and super.
 */
package com.mimera.unicard.unicard.domain.entity

enum class AdvanceType {
  NORMAL, SUPER
}

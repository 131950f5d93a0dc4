/*
 * Destination ids that MainActivity treats as bottom-bar root screens.
 */
package com.mimera.smuunimarcapp

val ROOT_FRAGMENTS = listOf(
    R.id.nav_coupons,
    R.id.nav_branches,
    R.id.myListFragment,
    R.id.orderTypeSelector,
    R.id.branches
)

package com.mimera.unimarc.home.paymentmethods.adapter

/**
 * Listener for swipe event
 */
interface SwipeRemoveActionListener {
    /**
     * position is the adapter position when swiped. direction is the ItemTouchHelper flag, such as
     * LEFT or RIGHT.
     */
    fun swiped(position: Int, direction: Int)
}

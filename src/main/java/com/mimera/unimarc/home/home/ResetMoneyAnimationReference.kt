/*
 * Passes an activation-error index to the view's money-coupon animation reset.
 */
package com.mimera.unimarc.home.home

internal class ResetMoneyAnimationReference(
    private val view: HomeBaseContract.View<*>
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        view.resetMoneyAnimation(p1)
    }
}

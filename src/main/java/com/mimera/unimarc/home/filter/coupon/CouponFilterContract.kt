/*
 * Narrows the shared filter contract to coupon-specific view and presenter types, adding no
 * members.
 */
package com.mimera.unimarc.home.filter.coupon

import com.mimera.unimarc.home.filter.BaseFilterContract

interface CouponFilterContract : BaseFilterContract {

    interface View : BaseFilterContract.View<Presenter>{

    }

    interface Presenter : BaseFilterContract.Presenter {

    }
}

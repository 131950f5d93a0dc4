/*
 * Registers a Koin factory that builds a new presenter for each request, with the view and coupon
 * parameters passed in at call time and the token info and preferences taken from the container.
 */
package com.mimera.core.ordertypeselector.di

import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.ordertypeselector.OrderTypeSelectorContract
import com.mimera.core.ordertypeselector.OrderTypeSelectorPresenter
import org.koin.dsl.module

val orderTypeSelectorModule = module {
    factory<OrderTypeSelectorContract.Presenter> { (view: OrderTypeSelectorContract.View, couponParams: String?) ->
        OrderTypeSelectorPresenter(
            view,
            get<TokenInfo>(),
            get<UserPreferences>(),
            couponParams
        )
    }
}

/*
 * Declares the Koin dependency module for the suggested-order screen.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.di

import com.mimera.smuunimarcapp.createorder.suggestedorder.SuggestedOrderContract
import com.mimera.smuunimarcapp.createorder.suggestedorder.SuggestedOrderPresenter
import org.koin.dsl.module

val suggestedOrderModule = module {

    // Factory builds a new presenter on every lookup, and callers must pass the view as the only
    // parameter.
    factory<SuggestedOrderContract.Presenter> { (view: SuggestedOrderContract.View) -> SuggestedOrderPresenter(view) }
}

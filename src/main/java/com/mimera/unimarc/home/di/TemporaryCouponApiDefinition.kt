/*
 * Creates the temporary coupon API through its factory each time this definition runs; the scope
 * and parameters are unused.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.network.TemporaryCouponApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TemporaryCouponApiDefinition : Function2<Scope, DefinitionParameters, TemporaryCouponApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TemporaryCouponApi {
        return TemporaryCouponApi.Factory.create()
    }
}

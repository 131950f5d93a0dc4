/*
 * Wraps the onboarding data source as a suspend use case: the String parameter goes straight to
 * getItems, and its Result<OnBoarding> comes back unchanged, with the dispatcher handed to the
 * SuspendUseCase base.
 */
package cl.reign.smu.sso.ui.onboarding.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.onboarding.data.OnBoarding
import cl.reign.smu.sso.ui.onboarding.data.OnBoardingDataSource
import kotlinx.coroutines.CoroutineDispatcher

class GetOnBoardingItemsUseCase(
    private val onBoardingDataSource: OnBoardingDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<String, OnBoarding>(coroutineDispatcher) {

    override suspend fun execute(parameters: String): Result<OnBoarding> = onBoardingDataSource.getItems(parameters)

}

/*
 * Supplies the onboarding content for a format, and returns failures as Result.
 */
package cl.reign.smu.sso.ui.onboarding.data

import cl.reign.smu.sso.data.Result

interface OnBoardingDataSource {
    suspend fun getItems(formatId: String): Result<OnBoarding>
}

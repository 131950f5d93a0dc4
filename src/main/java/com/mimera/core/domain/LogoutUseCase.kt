/*
 * Signs out via UserPreferences, then clears stored preferences and destroys local data, once
 * subscribed.
 */
package com.mimera.core.domain

import com.mimera.core.data.UserPreferences
import com.mimera.core.util.DataDestroyer
import com.mimera.core.util.PreferencesUtil
import io.reactivex.rxjava3.core.Observable

class LogoutUseCase(
    private val preferences: PreferencesUtil,
    private val p: UserPreferences,
    private val dataDestroyer: DataDestroyer
) :
    UseCase<Unit, Unit>() {
    override fun run(params: Unit): Observable<Unit> = Observable.fromCallable {
        // The cleanup runs after logout returns, and only if it does not throw.
        p.logout().also {
            preferences.deleteAll()
            dataDestroyer.destroy()
        }
    }
}

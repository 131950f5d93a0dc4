/*
 * Creates the notifications presenter. The view comes from the caller as parameter 0, while the
 * use case that fetches notifications, the date formatter and the use case that marks one as read
 * all come from the Koin scope.
 */
package com.mimera.unimarc.home.di

import com.mimera.core.util.DateFormatter
import com.mimera.unimarc.home.domain.GetNotificationsUseCase
import com.mimera.unimarc.home.notifications.NotificationsContract
import com.mimera.unimarc.home.notifications.NotificationsPresenter
import com.mimera.unimarc.home.notifications.domain.MarkNotificationAsReadUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
internal object NotificationsPresenterFactory : (Scope, DefinitionParameters) -> NotificationsContract.Presenter {
    /**
     * These scope lookups run when the presenter is requested, so all three types must be
     * resolvable at that moment or creation fails.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters) = NotificationsPresenter(
        parameters.elementAt(0, NotificationsContract.View::class),
        factory.get<GetNotificationsUseCase>(),
        factory.get<DateFormatter>(),
        factory.get<MarkNotificationAsReadUseCase>()
    )
}

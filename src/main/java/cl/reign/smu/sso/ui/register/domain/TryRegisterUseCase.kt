/*
 * Checks a registration attempt by passing a rut and an optional email and phone to
 * RegisterDataSource.tryRegister; a success carries only Unit.
 */
package cl.reign.smu.sso.ui.register.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.ui.register.data.RegisterDataSource
import kotlinx.coroutines.CoroutineDispatcher

class TryRegisterUseCase(private val dataSource: RegisterDataSource,
                         coroutineDispatcher: CoroutineDispatcher)
    : SuspendUseCase<TryRegisterUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * Email and phone default to null, so Params(rut) is valid; nulls are forwarded as they are.
     */
    data class Params(val rut: String, val email: String? = null,
                      val phone: String? = null)


    override suspend fun execute(parameters: Params) = dataSource.tryRegister(parameters.rut,
            parameters.email, parameters.phone)

    /**
     * Unlike Params, this invoke has no defaults, so callers must pass email and phone, even when
     * null.
     */
    suspend operator fun invoke(rut: String, email: String?, phone: String?) =
            execute(Params(rut, email, phone))
}

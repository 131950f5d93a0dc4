/*
 * Builds a RegisterInfo from the registration fields, sends it to RegisterDataSource.register and
 * returns the Result of Method that comes back.
 */
package cl.reign.smu.sso.ui.register.domain

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.domain.SuspendUseCase
import cl.reign.smu.sso.extensions.toSha512
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.register.data.RegisterDataSource
import cl.reign.smu.sso.ui.register.data.entities.RegisterInfo
import kotlinx.coroutines.CoroutineDispatcher

class RegisterUseCase(private val dataSource: RegisterDataSource,
                      coroutineDispatcher: CoroutineDispatcher)
    : SuspendUseCase<RegisterUseCase.Params, Method>(coroutineDispatcher) {

    data class Params(val rut: String, val email: String,
                      val phone: String,
                      val password: String,
                      val name: String, val lastName: String)

    /**
     * Fields are copied positionally in the order RegisterInfo's constructor takes them; only
     * password is changed, through toSha512, so the data source never gets it as typed.
     */
    override suspend fun execute(parameters: RegisterUseCase.Params): Result<Method> =
            dataSource.register(RegisterInfo(parameters.rut, parameters.email, parameters.phone,
                    parameters.password.toSha512(), parameters.name,
                    parameters.lastName))

    /**
     * Calls execute directly with a new Params rather than going through SuspendUseCase.
     */
    suspend operator fun invoke(rut: String, email: String, phone: String, password: String,
                                name: String, lastName: String) =
            execute(Params(rut, email, phone, password, name, lastName))

}

/*
 * Carries out each registration step by building a request object for the remote source and
 * passing its Result through mapToSsoError. register and retry both turn the response's
 * codeDelivery into a Method whose Type follows the delivery channel, using the two toMethod
 * overloads and the toType extension. confirm converts the response to AccessTokens and stores
 * them in the TokenDao before returning them, so a confirmed registration also leaves tokens saved
 * locally.
 */
package cl.reign.smu.sso.ui.register.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.data.mapper.RepositoryMapper
import cl.reign.smu.sso.extensions.toAccessTokens
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.register.data.entities.RegisterInfo
import cl.reign.smu.sso.ui.register.data.remote.RegisterRemoteDataSource
import cl.reign.smu.sso.ui.register.data.remote.entities.Delivery
import cl.reign.smu.sso.ui.register.data.remote.entities.DeliveryMethod
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterConfirmRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterResponse
import cl.reign.smu.sso.ui.register.data.remote.entities.RegisterRetryRequest
import cl.reign.smu.sso.ui.register.data.remote.entities.TryRegisterRequest

/**
 * mapToSsoError comes from the RepositoryMapper supertype, and every public step here ends with
 * it.
 */
class RegisterRepository(
    private val remoteDataSource: RegisterRemoteDataSource,
    private val tokenDao: TokenDao
) : RegisterDataSource, RepositoryMapper {

    // ***** Try *****
    override suspend fun tryRegister(rut: String, email: String?, phone: String?) =
        remoteDataSource.tryRegister(
            request = TryRegisterRequest(
                rut = rut,
                phone = phone,
                email = email
            )
        ).mapToSsoError()

    // ***** Confirm *****
    override suspend fun confirm(
        rut: String,
        code: String
    ) =
        remoteDataSource.registerConfirm(
            request = RegisterConfirmRequest(
                rut = rut,
                code = code
            )
        )
            .map { save(it.toAccessTokens()) }
            .mapToSsoError()

    // ***** Register *****
    override suspend fun register(info: RegisterInfo) =
        remoteDataSource.register(RegisterRequest(
            rut = info.rut,
            email = info.email,
            phone = info.phone,
            password = info.password,
            name = info.name,
            familyName = info.lastName
        ))
            .map(::toMethod)
            .mapToSsoError()

    //***** Retry *****
    override suspend fun retry(rut: String) =
        remoteDataSource.retryRegister(
            request = RegisterRetryRequest(
                rut = rut
            )
        )
            .map(::toMethod)
            .mapToSsoError()

    /**
     * Shared by register and retry, so both read only the codeDelivery part of the response and
     * ignore the rest of it.
     */
    private fun toMethod(response: RegisterResponse) =
        toMethod(response.codeDelivery)

    private fun toMethod(delivery: Delivery) =
        Method(
            type = delivery.method.toType()
        )

    /**
     * The when is the function's expression and has no else branch, so it must cover every
     * DeliveryMethod. A new DeliveryMethod needs a matching branch here, as SMS maps to Type.SMS.
     */
    private fun DeliveryMethod.toType() =
        when(this) {
            DeliveryMethod.SMS -> Type.SMS
            DeliveryMethod.EMAIL -> Type.EMAIL
        }

    /**
     * Called from confirm's map step. It writes the tokens through the TokenDao and then returns
     * the same instance, so the Result still carries the tokens.
     */
    private fun save(tokens: AccessTokens): AccessTokens {
        tokenDao.saveTokens(tokens = tokens)
        return tokens
    }
}

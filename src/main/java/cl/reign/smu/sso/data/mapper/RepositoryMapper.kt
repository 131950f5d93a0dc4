/*
 * Mixes in a Result extension that replaces error codes with domain SsoError values, so
 * repositories expose a smaller error set.
 */
package cl.reign.smu.sso.data.mapper

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.mapErrorServer

interface RepositoryMapper {

    /**
     * Several codes collapse into one SsoError, e.g. the Cau, Cognito and Vtex email-exists codes
     * all become EmailExists; unmatched codes fall to Unknown.
     */
    fun <In> Result<In>.mapToSsoError(): Result<In> {
        return mapErrorServer {
            when (it.error.code) {
                SsoError.UserNotFound.code -> SsoError.UserNotFound
                SsoError.CodeMismatch.code -> SsoError.CodeMismatch
                SsoError.EmailExistsCau.code,
                SsoError.EmailExistsCognito.code,
                SsoError.EmailExistsVtex.code -> SsoError.EmailExists
                SsoError.RutExistsCau.code,
                SsoError.RutExistsCognito.code -> SsoError.RutExists
                SsoError.PhoneExistsCognito.code,
                SsoError.PhoneExistsCau.code -> SsoError.PhoneExists
                SsoError.InvalidEmail.code -> SsoError.InvalidEmail
                SsoError.AccountNotLinked.code -> SsoError.AccountNotLinked
                SsoError.AccountAlreadyLinked.code -> SsoError.AccountAlreadyLinked
                // The retry delay comes from the error metadata; when meta or retryAfter is null
                // the delay is 0.
                SsoError.LimitExceeded.code -> SsoError.OtpLimitExceeded(it.error.meta?.retryAfter ?: 0)
                SsoError.InvalidCredentialsMigration.code,
                SsoError.InvalidCredentialsSso.code -> SsoError.InvalidCredentials
                SsoError.UserNotRegistered.code -> SsoError.UserNotRegistered
                // An invalid token is reported the same as an expired one.
                SsoError.TokenExpired.code,
                SsoError.TokenInvalid.code -> SsoError.TokenExpired
                SsoError.OtpExpired.code -> SsoError.OtpExpired
                SsoError.OtpError.code -> SsoError.OtpError
                else -> SsoError.Unknown
            }
        }
    }
}

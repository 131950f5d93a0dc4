/*
 * Checks how mapToSsoError, which this test class gets by implementing RepositoryMapper, turns
 * server error codes into SsoError values. Each case wraps one code in a 400 ServerError inside
 * Result.Error and reads back the mapped exception.
 */
package cl.reign.smu.sso.data.mapper

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.entities.SsoError
import cl.reign.smu.sso.data.remote.entities.Error
import cl.reign.smu.sso.data.remote.entities.Meta
import cl.reign.smu.sso.data.remote.entities.ServerError
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's error codes as the SSO's screens receive them. */
class RepositoryMapperTest : RepositoryMapper {

    /**
     * retryAfter goes into Meta, where the mapper finds the wait; the cast assumes the mapped
     * result stays an error.
     */
    private fun map(code: String, retryAfter: Int? = null) =
        (Result.Error(ServerError(Error(400, code, null, Meta(retryAfter)))).mapToSsoError() as Result.Error).exception

    @Test
    fun codesOfEachBackendCollapseIntoOneError() {
        assertEquals(SsoError.InvalidCredentials, map("SSO_01"))
        assertEquals(SsoError.InvalidCredentials, map("SSO_02"))
        assertEquals(SsoError.RutExists, map("SSO_31"))
        assertEquals(SsoError.EmailExists, map("SSO_34"))
        assertEquals(SsoError.PhoneExists, map("SSO_36"))
        assertEquals(SsoError.TokenExpired, map("SSO_07"))
        assertEquals(SsoError.AccountNotLinked, map("SSO_06"))
        assertEquals(SsoError.Unknown, map("SSO_99"))
    }

    @Test
    fun theCodeLimitCarriesTheSecondsToWait() {
        assertEquals(SsoError.OtpLimitExceeded(42), map("SSO_60", 42))
        // Without retryAfter the wait comes out as 0, not null.
        assertEquals(SsoError.OtpLimitExceeded(0), map("SSO_60"))
    }
}

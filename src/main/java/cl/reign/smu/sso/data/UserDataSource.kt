package cl.reign.smu.sso.data

import cl.reign.smu.sso.datasource.DataSource

/**
 * The SSO's own view of the profile operations; the same operations are handed to the host as
 * DataSource.
 */
interface UserDataSource : DataSource

/*
 * Holds the rut and password that login copies into a LoginRequest.
 */
package cl.reign.smu.sso.ui.login.data.entities

class AccessCredentials(val rut:String,val password:String)

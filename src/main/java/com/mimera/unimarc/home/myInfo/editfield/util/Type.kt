/*
 * Kinds of profile field the edit screen handles; serializable for passing.
 */
package com.mimera.unimarc.home.myInfo.editfield.util

import java.io.Serializable

enum class Type : Serializable {
    EMAIL,
    PHONE,
    NAME,
    ADDRESS_COMPLEMENT,
    ADDRESS,
    PASS
}

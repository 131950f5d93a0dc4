/*
 * Holds one password rule with a flag that can be changed.
 */
package cl.reign.smu.sso.ui.forgotpassword.util

class PasswordRuleValidation(val rule: PasswordRule, var valid: Boolean)

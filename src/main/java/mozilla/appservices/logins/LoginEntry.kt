/*
 * Login data without record metadata: plain fields plus secure fields.
 */
package mozilla.appservices.logins

data class LoginEntry (
    var fields: LoginFields, 
    var secFields: SecureLoginFields
)

/*
 * Full stored login: record metadata, plain fields and secure fields.
 */
package mozilla.appservices.logins

data class Login (
    var record: RecordFields, 
    var fields: LoginFields, 
    var secFields: SecureLoginFields
)

/*
 * Lists the accepted authentication inputs: a JWT, an email or mobile with an optional tid, user
 * entry, or device linking. Callers branch on the subtype with when.
 */
package io.weldaria.sdk.utils.enums

sealed class AuthenticationData {
    data class Jwt(val jwt: String) : AuthenticationData()

    /**
     * The private no-arg constructor forces use of the public ones, which always set email, so
     * reading the lateinit never throws.
     */
    class Email private constructor() : AuthenticationData() {
        lateinit var email: String
            private set
        var tid: String? = null
            private set

        constructor(email: String) : this() {
            this.email = email
            tid = null
        }

        constructor(email: String, tid: String) : this() {
            this.email = email
            this.tid = tid
        }
    }

    /**
     * Same pattern as Email: tid stays null unless it is passed in.
     */
    class Mobile private constructor() : AuthenticationData() {
        lateinit var mobile: String
            private set
        var tid: String? = null
            private set

        constructor(mobile: String) : this() {
            this.mobile = mobile
            tid = null
        }

        constructor(mobile: String, tid: String) : this() {
            this.mobile = mobile
            this.tid = tid
        }
    }

    object UserEnter : AuthenticationData()
    object DeviceLinking : AuthenticationData()
}

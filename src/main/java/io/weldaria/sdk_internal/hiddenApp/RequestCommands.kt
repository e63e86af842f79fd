/*
 * Numbers the commands a request can carry and maps ids back to commands.
 */
package io.weldaria.sdk_internal.hiddenApp

enum class RequestCommands(val id: Int) {
    UNDEFINED(-1),
    INITIALIZE(0),
    LOGIN(100),
    LOGOUT(101),


    PAYMENT(104),
    RECONCILE(105),
    REVERSE(106),
    SESSION(107),

    GET_RECONCILIATION_BY_UUID(108),
    GET_RECONCILIATION_PAGE(109),
    GET_TRANSACTION_PAGE(110),
    GET_TRANSACTION_BY_UUID(111);


    companion object {
        /**
         * Ids 102 and 103 belong to no command and, like -1 or any unlisted id, resolve to
         * UNDEFINED; 0 resolves only to INITIALIZE.
         */
        fun valueOf(id: Int): RequestCommands {
            return when (id) {
                0 -> INITIALIZE
                100 -> LOGIN
                101 -> LOGOUT


                104 -> PAYMENT
                105 -> RECONCILE
                106 -> REVERSE
                107 -> SESSION
                108 -> GET_RECONCILIATION_BY_UUID
                109 -> GET_RECONCILIATION_PAGE
                110 -> GET_TRANSACTION_PAGE
                111 -> GET_TRANSACTION_BY_UUID
                else -> UNDEFINED
            }
        }
    }
}

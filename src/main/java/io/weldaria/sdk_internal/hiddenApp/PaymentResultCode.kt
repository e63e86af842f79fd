/*
 * Maps payment outcome codes to values and back.
 */
package io.weldaria.sdk_internal.hiddenApp

enum class PaymentResultCode(val id: Int) {
    NONE(-1),

    INVALID_PAYMENT_TYPE(1),
    INVALID_HEALTH_CHECK(2),

    SESSION_EXPIRE(3),

    PAYMENT_APPROVED(100),
    PAYMENT_DECLINED(101),
    PAYMENT_CANCELED(102),
    PAYMENT_TRY_ANOTHER_CARD(103),
    PAYMENT_PROCESSING_ERROR(104),

    PAYMENT_NETWORK_ERROR(105),

    PAYMENT_MESSAGE(106),


    ;

    companion object {
        /**
         * Resolves 1 to 3 and 100 to 106 to their values, and every other id, such as 99 or -1,
         * gives NONE rather than an exception. Because it takes an Int, it does not hide the
         * enum's own valueOf(String).
         */
        fun valueOf(id: Int): PaymentResultCode {
            return when (id) {
                1 -> INVALID_PAYMENT_TYPE
                2 -> INVALID_HEALTH_CHECK
                3 -> SESSION_EXPIRE

                100 -> PAYMENT_APPROVED
                101 -> PAYMENT_DECLINED
                102 -> PAYMENT_CANCELED
                103 -> PAYMENT_TRY_ANOTHER_CARD
                104 -> PAYMENT_PROCESSING_ERROR
                105 -> PAYMENT_NETWORK_ERROR
                106 -> PAYMENT_MESSAGE
                else -> NONE

            }
        }
    }

}

/*
 * Enumerates two discount kinds, TSG and LATE_DISCOUNT, as fixed constants.
 */
package com.garlafen.dtdc.riderapp.enums

enum class DiscountType {
    TSG,
    LATE_DISCOUNT
}

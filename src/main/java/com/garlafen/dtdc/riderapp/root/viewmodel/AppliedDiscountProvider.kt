/*
 * Wraps one fixed Discount as a function that returns it on every call.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.models.Discount

class AppliedDiscountProvider(private val discount: Discount) : () -> Discount {
    override fun invoke(): Discount {
        return discount
    }
}

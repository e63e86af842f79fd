package com.garlafen.dtdc.riderapp.root.viewmodel

// Supplies no order; used to clear the currently displayed order.
class ClearCurrentDisplayOrder : () -> Nothing? {
    /**
     * Nothing? admits only null, so this always returns null.
     */
    override fun invoke(): Nothing? {
        return null
    }

}

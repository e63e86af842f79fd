package com.garlafen.dtdc.riderapp.ui.compose.invoice

/** No-op lambda for [FilterContent]. */
private object FilterContentNoOp1 : () -> Unit {
    /**
     * A single shared object, so every use passes the same instance.
     */
    override fun invoke() = Unit
}

/*
 * A private callback with no arguments that does nothing when invoked.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

private data object FilterViewNoOp : () -> Unit {
    override fun invoke() {}
}

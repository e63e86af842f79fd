/*
 * A () -> Unit that returns Unit and does nothing.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

private object FilterContentNoOp2 : () -> Unit {
    override fun invoke() = Unit
}

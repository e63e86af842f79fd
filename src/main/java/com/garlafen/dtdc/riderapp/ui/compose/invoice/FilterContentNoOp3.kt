/*
 * Singleton do-nothing callback, usable wherever a () -> Unit is expected.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

private object FilterContentNoOp3 : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Builds concrete navigation routes by filling the APP_FLOW template's five slots in order, and
 * keeps that template in path.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.appflow

private const val FALLBACK = "-"

sealed class Destination(val route: String, val path: String? = null) {

    /**
     * Unset fields fall back to "-" and data to "{}", with values inserted as-is; e.g.
     * taskIdentifier ["A","B"] gives "appflow/A,B/-/-/-/{}".
     */
    data class AppFlow(
        val taskIdentifier: List<String> = listOf(FALLBACK),
        val configHash: String = FALLBACK,
        val flowId: String = FALLBACK,
        val flowType: String = FALLBACK,
        val data: String = "{}"
    ) : Destination(
        path = DestinationPath.APP_FLOW.path,
        route = "appflow/${taskIdentifier.joinToString(",")}/$configHash/$flowId/$flowType/$data"
    )
}

/*
 * Holds route templates whose brace-marked slots match, in order, the segments Destination.AppFlow
 * fills.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.appflow

enum class DestinationPath(val path: String) {
    APP_FLOW("appflow/{taskIdentifier}/{configHash}/{flowId}/{flowType}/{data}")
}

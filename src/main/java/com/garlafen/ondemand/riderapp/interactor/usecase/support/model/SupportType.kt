/*
 * Lists the support types, each with the string that config types are matched against, ignoring
 * case.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.support.model

enum class SupportType(val type: String) {
    Phone("phone"),
    URL("url"),
}

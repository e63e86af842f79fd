/*
 * Defines three task categories, each with a display title and a lowercase key, plus a top-level
 * list of all of them in declaration order.
 */
package io.garlafen.mobileapp.interactor.model.availabletasks

enum class AvailableTaskType(val title: String, val key: String) {
    Preassigned("Preassigned", "preassigned"),
    Unassigned("Unassigned", "unassigned"),
    Consolidated("Consolidated", "consolidated");

}

val all: List<AvailableTaskType>
    get() = AvailableTaskType.values().asList()

/*
 * Pairs each task type with a display title and a lowercase key.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

enum class TaskType(val title: String, val key: String) {
    Delivery("Delivery", "delivery"),
    Pickup("Pickup", "pickup");
}

/*
 * Maps each base task type to the text held in its tag string.
 */
package io.garlafen.mobileapp.interactor.model

enum class BaseTaskTypeTag(val tag: String) {
    PICKUP("Pickup"), DELIVERY("Delivery"), JOB("Job")
}

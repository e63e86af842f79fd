/*
 * Lists task kinds, each holding a tag string that is its constant name in lowercase.
 */
package io.garlafen.mobileapp.interactor.model

enum class TaskTypeTag(val tag: String) {
    PICKUP("pickup"),
    STORE_CONSIGNMENT_PICKUP("store_consignment_pickup"),
    SINGLE_CONSIGNMENT_PICKUP("single_consignment_pickup"),
    DELIVERY("delivery"),
    JOB("job"),
    UNKNOWN("unknown")
}

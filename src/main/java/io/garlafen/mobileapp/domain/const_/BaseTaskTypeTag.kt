/*
 * Three task kinds, each paired with a capitalised tag string.
 */
package io.garlafen.mobileapp.domain.const_

enum class BaseTaskTypeTag(val tag: String) {
    PICKUP("Pickup"),
    DELIVERY("Delivery"),
    JOB("Job"),
}

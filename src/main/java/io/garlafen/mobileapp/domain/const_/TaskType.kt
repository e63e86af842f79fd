/*
 * Six task kinds, each with a lower-case snake_case tag; pickup comes in three variants.
 */
package io.garlafen.mobileapp.domain.const_

/**
 * TaskType (Task_type) string type
 */
enum class TaskType(val tag: String) {
    PICKUP("pickup"),
    STORE_CONSIGNMENT_PICKUP("store_consignment_pickup"),
    SINGLE_CONSIGNMENT_PICKUP("single_consignment_pickup"),
    DELIVERY("delivery"),
    UNKNOWN("unknown"),
    JOB("job"),
}

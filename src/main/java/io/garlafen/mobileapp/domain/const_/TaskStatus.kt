/*
 * Four task states, each with a lower-case string in statusVal.
 */
package io.garlafen.mobileapp.domain.const_

enum class TaskStatus(val statusVal: String) {
    CREATED("created"),
    SUCCESS("success"),
    ATTEMPTED("attempted"),
    FAILED("failed"),
}

/*
 * Three task list kinds, declared as constants without string values.
 */
package io.garlafen.mobileapp.domain.const_

enum class TaskListType {
    PICKUP,
    DELIVERY,
    CONSOLIDATE
}

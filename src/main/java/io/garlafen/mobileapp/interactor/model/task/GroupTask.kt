/*
 * Describes one task group: how many tasks it holds, its locations, group id and delivery flag.
 */
package io.garlafen.mobileapp.interactor.model.task

import io.garlafen.mobileapp.interactor.model.Location

data class GroupTask(
    val taskCount:Int,
    val location: Location?,
    val ocrLocation: Location?,
    val groupId: String,
    val isDelivery:Boolean
)

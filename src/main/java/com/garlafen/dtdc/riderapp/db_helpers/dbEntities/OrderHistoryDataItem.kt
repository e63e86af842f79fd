/*
 * Room entity holding one Consignment, keyed by referenceNo and orderDate together, with a
 * syncDate string.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import com.garlafen.dtdc.riderapp.models.Consignment

@Entity(primaryKeys = ["referenceNo","orderDate"])
data class OrderHistoryDataItem(
    val referenceNo:String,
    val orderDate:String,
    val consignment: Consignment,
    val syncDate:String
)

package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The order that a PartialOrderDetailItem belongs to (its foreign-key parent). */
@Entity
data class UserAndOrderItem(
    @PrimaryKey val orderReferenceNumber: String
)

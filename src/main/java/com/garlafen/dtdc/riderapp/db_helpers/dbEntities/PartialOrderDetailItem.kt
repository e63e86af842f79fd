/*
 * Room entity holding the pieces, amounts and reason of a partial delivery, one row per order
 * reference.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.UndeliveredReason

/**
 * Each row needs a UserAndOrderItem with the same orderReferenceNumber, and it is deleted along
 * with that parent.
 */
@Entity(foreignKeys = [ForeignKey(entity = UserAndOrderItem::class,
    parentColumns = ["orderReferenceNumber"],
    childColumns = ["orderReferenceNumber"],
    onDelete = ForeignKey.CASCADE
)] )
data class PartialOrderDetailItem(
    @PrimaryKey val orderReferenceNumber: String,
    val piecesDetail:List<PieceDetails>?,
    val codAmount:Double?,
    val finalAmount:Double?,
    val partialDeliveryReason:UndeliveredReason?,
)

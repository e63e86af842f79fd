/*
 * Converts an app-flow PieceData into the PieceDetails model used for the edit-order request. The
 * quantity becomes a string, qcStatus is taken from qcPass, and a null COD amount becomes 0.0.
 */
@file:JvmName("SyncPiecesDataUseCaseImplKt")

package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.models.PieceDetails
import io.garlafen.appflow.interactor.data.PieceData

internal fun PieceData.toPieceDetails(): PieceDetails {
    return PieceDetails(
        pieceReferenceNumber = pieceReferenceNumber,
        quantity = quantity.toString(),
        menuCode = menuCode,
        menuDescription = menuDescription,
        orderLineTotal = orderLineTotal,
        qcRequired = qcRequired,
        qcCompleted = qcCompleted,
        tags = tags,
        qcStatus = qcPass,
        codAmount = codAmount ?: 0.0,
        packReferenceNumber = packReferenceNumber
    )
}

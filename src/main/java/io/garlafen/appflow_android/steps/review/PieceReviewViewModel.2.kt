package io.garlafen.appflow_android.steps.review

import androidx.compose.runtime.mutableIntStateOf

import io.garlafen.appflow.interactor.data.PieceData

/**
 * Missing values become empty text or zero, and the quantity state starts from updatedQty, falling
 * back to quantity.
 */
fun PieceData.toUI() = PieceReviewUI(
    referenceNumber = pieceReferenceNumber ?: "",
    referenceNumberData = menuDescription ?: "",
    position = quantity ?: 0,
    quantityState = mutableIntStateOf(updatedQty ?: quantity ?: 0),
    isLocked = locked ?: false,
)

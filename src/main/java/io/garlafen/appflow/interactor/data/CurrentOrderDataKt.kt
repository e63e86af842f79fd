/*
 * Splits an order's pieces into open-box pieces and all others, keeping their original order.
 */
@file:JvmName("CurrentOrderDataKt")

package io.garlafen.appflow.interactor.data

import kotlin.Pair

const val TAG_TYPE_OPEN_BOX = "OPENBOX"

fun CurrentOrderData?.separateBoxTypePieceList(): Pair<List<PieceData>, List<PieceData>> {
    val boxTypePieces = java.util.ArrayList<PieceData>()
    val packOrPalletPieces = java.util.ArrayList<PieceData>()
    // A null order or null piece list yields two empty lists rather than failing.
    this?.pieces.let { list ->
        list?.forEach { pieceData ->
            if (pieceData.hasOpenBox)
                boxTypePieces.add(pieceData)
            else
                packOrPalletPieces.add(pieceData)
        }
    }
    return Pair(boxTypePieces, packOrPalletPieces)
}

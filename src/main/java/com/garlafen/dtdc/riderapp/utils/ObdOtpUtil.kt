/*
 * Keeps OTP results for the pieces of one order as one Gson JSON string under a single local-store
 * key. updatePieceDetail reads the stored list through getPieces, appends a piece and writes the
 * whole record back, while the other methods only read through getPieces.
 */
package com.garlafen.dtdc.riderapp.utils

import com.google.gson.Gson
import com.garlafen.ondemand.core.interactor.LocalStore

class ObdOtpUtil(private val localStore: LocalStore) {
    private val SHARED_PREF_OBD_OTP = "SHARED_PREF_OBD_OTP"

    fun updatePieceDetail(orderRefNumber: String, pieceRefNumber: String, isOtpVerified: Boolean) {
        val existingPieces = getPieces(orderRefNumber)

        // A piece already recorded keeps its first saved result, so a repeat call changes nothing.
        if(existingPieces.firstOrNull { it.pieceRefNumber == pieceRefNumber} != null)
            return

        val newPieces = existingPieces.toMutableList().apply {
            add(PieceObdOtp(pieceRefNumber, isOtpVerified))
        }

        // When another order was stored, getPieces returned an empty list, so this write replaces
        // it: saving a piece for order B after order A leaves only B's one piece.
        val pieceStorage = PieceObdOtpStorage(orderRefNumber, newPieces)
        val obdStorageInJson = Gson().toJson(pieceStorage)

        localStore.putValue(SHARED_PREF_OBD_OTP, obdStorageInJson)
    }

    fun getUnverifiedPieces(
        orderRefNumber: String,
        pieces: Set<String>,
    ): List<String> {
        val verifiedPieces = getPieces(orderRefNumber).map { it.pieceRefNumber }.toSet()

        // Every recorded piece is removed whatever its flag: asking for {P1, P2} with only P1
        // stored returns [P2].
        return (pieces subtract verifiedPieces).toList()
    }


    fun getPieces(orderRefNumber: String): List<PieceObdOtp> {
        val storageInfo = localStore.getValue(SHARED_PREF_OBD_OTP, "")
        if (storageInfo.isEmpty()) {
            return emptyList()
        }
        // Only the pieces of a single order are stored at a time
        val obdStorage = Gson().fromJson(storageInfo, PieceObdOtpStorage::class.java)
        if (obdStorage.orderRefNumber != orderRefNumber) return emptyList()

        return obdStorage.pieceRefNumber
    }

    fun checkIfPieceVerified(orderRefNumber: String, pieces: String): Boolean? {
        val pieceDetail = getPieces(orderRefNumber).firstOrNull { it.pieceRefNumber == pieces }

        // Null means the piece is not recorded under this order.
        return pieceDetail?.isOtpVerified
    }

    data class PieceObdOtp(val pieceRefNumber: String, val isOtpVerified: Boolean)

    data class PieceObdOtpStorage(
        val orderRefNumber: String,
        val pieceRefNumber: List<PieceObdOtp>,
    )
}

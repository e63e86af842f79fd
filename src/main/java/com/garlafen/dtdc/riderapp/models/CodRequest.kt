/*
 * Pairs a reference number with a nullable list of piece details.
 */
package com.garlafen.dtdc.riderapp.models

data class CodRequest(
    val reference_number: String,
    val pieces_detail: List<PieceDetails>?
)

/*
 * Holds one private nullable string that defaults to null.
 */
package io.garlafen.mobileapp.interactor.data

data class PieceDataModel(
    private val data: String? = null
)

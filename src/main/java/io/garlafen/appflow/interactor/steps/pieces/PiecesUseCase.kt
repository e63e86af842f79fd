/*
 * Defines the serializable config, UI text, input events and output for a step that handles
 * pieces. Piece keeps its quantities as strings, parses them to ints on demand, and compares by
 * reference number alone. Output records the triggering input, the task ids and an optional piece
 * list, which it can reduce to result expressions or encode as JSON.
 */
package io.garlafen.appflow.interactor.steps.pieces

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.ResultExpression
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface PiecesUseCase : StepUseCase<PiecesUseCase.Config, PiecesUseCase.Ui, PiecesUseCase.Output> {
    /**
     * Every flag is nullable and defaults to null, except piecesEditable, which defaults to false.
     */
    @kotlinx.serialization.Serializable
    data class Config(
        @SerialName("use_hus_for_delivery") val useHusForDelivery: Boolean? = null,
        @SerialName("is_scanning_mandatory") val isScanningMandatory: Boolean? = null,
        @SerialName("show_unloading_swipe") val showUnloadingSwipe: Boolean? = null,
        @SerialName("adhoc_pieces") val adhocPieces: Boolean? = null,
        @SerialName("pieces_editable") val piecesEditable: Boolean? = false
    )

    @kotlinx.serialization.Serializable
    data class Ui(
        @SerialName("pretty_name") val title: String? = null
    )

    /**
     * The class is sealed, so kotlinx.serialization can encode Output.inputType as any of these
     * subclasses.
     */
    @Serializable
    sealed class InputType {
        @Serializable
        data class InitialData(val pieces: List<Piece>) : InputType()
        @Serializable
        object Scanner : InputType()
        @Serializable
        object Success : InputType()
        @Serializable
        object Partial : InputType()
        @Serializable
        object Failure : InputType()
        @Serializable
        object Skip : InputType()
        @Serializable
        object Next : InputType()
        @Serializable
        data class CheckClick(val piece: Piece) : InputType()
        @Serializable
        data class Upsert(val piece: Piece) : InputType()
    }

    @Serializable
    data class Piece(
        val refNumber: String, val isChecked: Boolean,
        var quantity: String,
        val totalQuantity: String,
        val description: String,
        val amount: String?,
        @SerialName("reference_url") val referenceImageUrl: String? = null
    ) {

        /**
         * Surrounding whitespace is trimmed, and non-numeric or blank text falls back to 0. For
         * example, " 3 " gives 3 and "3a" gives 0.
         */
        val quantityNo: Int
            get() = quantity.trim().toIntOrNull() ?: 0

        val totalQuantityNo: Int
            get() = totalQuantity.trim().toIntOrNull() ?: 0

        // Pieces are identified by their reference number only
        override fun equals(other: Any?): Boolean {
            if (other is Piece) return this.refNumber == other.refNumber
            return false
        }

        /**
         * Hashes only refNumber to stay consistent with equals, so pieces that share a reference
         * number collapse into one entry in sets and map keys.
         */
        override fun hashCode(): Int {
            return refNumber.hashCode()
        }
    }

    @Serializable
    data class Output(
        val inputType: InputType,
        val taskIds: List<String>,
        val pieceList: List<Piece>? = null
    ) : OutputSerialization {
        /**
         * Returns null when pieceList is null. For quantities "2", "0" and "x", only the first
         * piece yields a result.
         */
        override fun getSimplifiedOutput(): List<ResultExpression>? {
            return pieceList?.filter { it.quantityNo > 0 }
                ?.map { ResultExpression(result = it.refNumber) }
        }

        /**
         * Encodes the whole output with the shared JsonHelper.json instance.
         */
        override fun convertToString(): String = JsonHelper.json.encodeToString(this)
    }

}

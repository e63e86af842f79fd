/*
 * Holds one shipment piece as a serializable record of mostly nullable string fields for size,
 * quantity, delivery and pickup flags, COD and media needs, with derived views computed on each
 * read. The quantity getters parse the string fields to integers, checkedState builds on them for
 * a three-way selection, and statusPrettyName makes display text from the raw status.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

/**
 * When totalQuantity is absent, it takes the quantity passed at construction, so the two start
 * equal unless given separately.
 */
@Serializable
class PieceObject(
  var reference_number: String? = null,
  var description: String? = null,
  var len: String? = null,
  var width: String? = null,
  var height: String? = null,
  var weight: String? = null,
  var delivered: Boolean = false,
  var pickup_completed: Boolean = false,
  var length: String? = null,
  var quantity: String? = null,
  var totalQuantity: String? = quantity,
  var hu_number: String? = null,
  var failure_reason_id: String? = null,
  var failure_reason: String? = null,
  var isChecked: Boolean = true,
  var cod_amount: String? = null,
  var reason: String? = null,
  val is_cod: Boolean = false,
  var worker_comment: String? = null,
  var required_image_count: Int = 0,
  var required_video_count: Int = 0,
  var photo_path: String? = null,
  var payment_details: List<Double>? = null,
  var reference_image_url: String? = null,
  var status: String? = null
) {
  /**
   * A blank or non-numeric value, or null, gives 0 instead of throwing; " 3 " gives 3 and "2.5"
   * gives 0.
   */
  val quantityNo: Int
    get() = quantity?.trim()?.toIntOrNull() ?: 0
  /**
   * With quantity "2" and totalQuantity "5", checkedState is null; with "5" of "5", or "0", it
   * returns isChecked.
   */
  val totalQuantityNo: Int
    get() = totalQuantity?.trim()?.toIntOrNull() ?: 0

  // null marks a partially selected piece (some but not all of the quantity)
  val checkedState: Boolean?
    get() = if (quantityNo <= 0 || quantityNo >= totalQuantityNo) isChecked else null

  /**
   * Other values split on underscores and capitalize each part, so "out_for_delivery" becomes "Out
   * For Delivery"; a null status stays null.
   */
  val statusPrettyName: String?
    get() = when (status) {
      "delivered" -> "Delivered"
      "attempted" -> "Not Delivered"
      else -> status?.split('_')?.joinToString(" ") { str -> str.capitalize() }
    }

  /**
   * Prints the computed quantity and checkedState values along with the stored fields.
   */
  override fun toString(): String {
    return "PieceObject(reference_number=$reference_number, description=$description, len=$len" +
        ", width=$width, height=$height, weight=$weight, delivered=$delivered" +
        ", pickup_completed=$pickup_completed, length=$length, quantity=$quantity" +
        ", totalQuantity=$totalQuantity, hu_number=$hu_number, failure_reason_id=$failure_reason_id" +
        ", failure_reason=$failure_reason, isChecked=$isChecked" +
        ", cod_amount=$cod_amount, reason=$reason, is_cod=$is_cod, worker_comment=$worker_comment" +
        ", required_image_count=$required_image_count, required_video_count=$required_video_count" +
        ", photo_path=$photo_path, payment_details=$payment_details" +
        ", quantityNo=$quantityNo, totalQuantityNo=$totalQuantityNo, checkedState=$checkedState" +
        ", referenceImageUrl=$reference_image_url, status=$status)"
  }
}

/*
 * Turns one query row, already split into typed values, into a Consignment by handing every value
 * straight to the Consignment constructor. The object holds no state, so one shared instance can
 * serve every caller, and it implements a function type so it can be passed wherever a
 * row-building function of exactly this shape is expected. Nothing is checked, converted or
 * defaulted here: nulls pass through as nulls, and the Location, string-list and PieceObject-list
 * values reach this code already built by whatever reads the row.
 */
package io.garlafen.mobileapp.db

import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.PieceObject

/**
 * The function type lists 85 parameters in the order the row supplies them: the non-null
 * consignment_id first, then column1 through column84, with some slots carrying real column names
 * instead. The number in each columnN name equals its zero-based position, so column3 is the
 * fourth value and geofence_delivery_radius sits at position 26, between column25 and column27.
 * Only consignment_id is non-nullable; every other slot accepts null. Adding, removing or
 * reordering a slot here needs the same change in invoke and in the Consignment constructor,
 * because all three lists are matched by position alone.
 */
internal object IsTaskUnloadedRowMapper : (
    kotlin.String, // consignment_id
    kotlin.String?, // column1
    kotlin.Int?, // attempt_count
    kotlin.String?, // column3
    kotlin.String?, // column4
    kotlin.String?, // column5
    kotlin.Double?, // column6
    kotlin.String?, // column7
    kotlin.String?, // column8
    kotlin.String?, // column9
    kotlin.String?, // column10
    kotlin.String?, // column11
    kotlin.String?, // column12
    kotlin.String?, // column13
    kotlin.String?, // column14
    kotlin.String?, // column15
    kotlin.String?, // column16
    kotlin.Double?, // column17
    kotlin.String?, // column18
    kotlin.String?, // column19
    Location?, // destination_location
    Location?, // deliverylocation
    kotlin.String?, // column22
    kotlin.String?, // column23
    kotlin.String?, // column24
    kotlin.String?, // column25
    kotlin.Int?, // geofence_delivery_radius
    kotlin.String?, // column27
    kotlin.String?, // column28
    kotlin.collections.ArrayList<kotlin.String>?, // document_list
    kotlin.String?, // column30
    kotlin.Int?, // geofence_reattempt1_radius
    kotlin.Int?, // geofence_reattempt2_radius
    kotlin.Int?, // geofence_undelivered_radius
    kotlin.String?, // column34
    kotlin.Double?, // column35
    kotlin.String?, // column36
    kotlin.String?, // column37
    kotlin.String?, // column38
    kotlin.Boolean?, // column39
    kotlin.Boolean?, // column40
    kotlin.Boolean?, // column41
    kotlin.Boolean?, // column42
    kotlin.String?, // column43
    kotlin.String?, // column44
    kotlin.Double?, // column45
    kotlin.String?, // column46
    kotlin.String?, // column47
    kotlin.String?, // column48
    kotlin.String?, // column49
    kotlin.String?, // column50
    kotlin.String?, // column51
    kotlin.String?, // column52
    Location?, // origin_location
    kotlin.String?, // column54
    kotlin.collections.ArrayList<PieceObject>?, // pieces_detail
    kotlin.String?, // column56
    kotlin.String?, // column57
    kotlin.Boolean?, // column58
    kotlin.collections.ArrayList<kotlin.String>?, // quality_check_image_list
    kotlin.String?, // column60
    kotlin.String?, // column61
    kotlin.String?, // column62
    kotlin.String?, // column63
    kotlin.String?, // column64
    kotlin.String?, // column65
    kotlin.String?, // column66
    kotlin.String?, // column67
    kotlin.Int?, // shipping_charges
    kotlin.String?, // column69
    kotlin.String?, // column70
    kotlin.String?, // column71
    kotlin.String?, // column72
    kotlin.Double?, // column73
    kotlin.Double?, // column74
    kotlin.collections.ArrayList<PieceObject>?, // piece_status_list
    kotlin.collections.ArrayList<PieceObject>?, // consignment_hu_data
    kotlin.collections.ArrayList<PieceObject>?, // hu_status_list
    kotlin.String?, // column78
    kotlin.String?, // column79
    kotlin.String?, // column80
    kotlin.String?, // column81
    kotlin.String?, // column82
    kotlin.Boolean?, // column83
    kotlin.String? // column84
) -> Consignment {
  // Builds the Consignment by passing all 85 arguments positionally, in the order they arrive, so
  // argument k becomes constructor parameter k. Most neighbouring slots share a type, so swapping
  // two String columns, for example column7 and column8, still compiles and silently stores each
  // value in the other's field. Only a swap across types, such as a Double with a String, is
  // caught by the compiler. A null in any nullable slot, for example pieces_detail when the row
  // has no pieces, reaches the constructor as null, not as an empty list.
  override fun invoke(
    consignment_id: kotlin.String,
    column1: kotlin.String?,
    attempt_count: kotlin.Int?,
    column3: kotlin.String?,
    column4: kotlin.String?,
    column5: kotlin.String?,
    column6: kotlin.Double?,
    column7: kotlin.String?,
    column8: kotlin.String?,
    column9: kotlin.String?,
    column10: kotlin.String?,
    column11: kotlin.String?,
    column12: kotlin.String?,
    column13: kotlin.String?,
    column14: kotlin.String?,
    column15: kotlin.String?,
    column16: kotlin.String?,
    column17: kotlin.Double?,
    column18: kotlin.String?,
    column19: kotlin.String?,
    destination_location: Location?,
    deliverylocation: Location?,
    column22: kotlin.String?,
    column23: kotlin.String?,
    column24: kotlin.String?,
    column25: kotlin.String?,
    geofence_delivery_radius: kotlin.Int?,
    column27: kotlin.String?,
    column28: kotlin.String?,
    document_list: kotlin.collections.ArrayList<kotlin.String>?,
    column30: kotlin.String?,
    geofence_reattempt1_radius: kotlin.Int?,
    geofence_reattempt2_radius: kotlin.Int?,
    geofence_undelivered_radius: kotlin.Int?,
    column34: kotlin.String?,
    column35: kotlin.Double?,
    column36: kotlin.String?,
    column37: kotlin.String?,
    column38: kotlin.String?,
    column39: kotlin.Boolean?,
    column40: kotlin.Boolean?,
    column41: kotlin.Boolean?,
    column42: kotlin.Boolean?,
    column43: kotlin.String?,
    column44: kotlin.String?,
    column45: kotlin.Double?,
    column46: kotlin.String?,
    column47: kotlin.String?,
    column48: kotlin.String?,
    column49: kotlin.String?,
    column50: kotlin.String?,
    column51: kotlin.String?,
    column52: kotlin.String?,
    origin_location: Location?,
    column54: kotlin.String?,
    pieces_detail: kotlin.collections.ArrayList<PieceObject>?,
    column56: kotlin.String?,
    column57: kotlin.String?,
    column58: kotlin.Boolean?,
    quality_check_image_list: kotlin.collections.ArrayList<kotlin.String>?,
    column60: kotlin.String?,
    column61: kotlin.String?,
    column62: kotlin.String?,
    column63: kotlin.String?,
    column64: kotlin.String?,
    column65: kotlin.String?,
    column66: kotlin.String?,
    column67: kotlin.String?,
    shipping_charges: kotlin.Int?,
    column69: kotlin.String?,
    column70: kotlin.String?,
    column71: kotlin.String?,
    column72: kotlin.String?,
    column73: kotlin.Double?,
    column74: kotlin.Double?,
    piece_status_list: kotlin.collections.ArrayList<PieceObject>?,
    consignment_hu_data: kotlin.collections.ArrayList<PieceObject>?,
    hu_status_list: kotlin.collections.ArrayList<PieceObject>?,
    column78: kotlin.String?,
    column79: kotlin.String?,
    column80: kotlin.String?,
    column81: kotlin.String?,
    column82: kotlin.String?,
    column83: kotlin.Boolean?,
    column84: kotlin.String?,
  ) = Consignment(consignment_id, column1, attempt_count, column3, column4, column5, column6,
      column7, column8, column9, column10, column11, column12, column13, column14, column15, column16,
      column17, column18, column19, destination_location, deliverylocation, column22, column23, column24,
      column25, geofence_delivery_radius, column27, column28, document_list, column30, geofence_reattempt1_radius,
      geofence_reattempt2_radius, geofence_undelivered_radius, column34, column35, column36,
      column37, column38, column39, column40, column41, column42, column43, column44, column45, column46,
      column47, column48, column49, column50, column51, column52, origin_location, column54, pieces_detail,
      column56, column57, column58, quality_check_image_list, column60, column61, column62, column63,
      column64, column65, column66, column67, shipping_charges, column69, column70, column71, column72,
      column73, column74, piece_status_list, consignment_hu_data, hu_status_list, column78, column79,
      column80, column81, column82, column83, column84)
}

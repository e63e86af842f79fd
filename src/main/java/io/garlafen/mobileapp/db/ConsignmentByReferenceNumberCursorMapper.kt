/*
 * Turns the current cursor row into the mapper's result by reading 85 columns into an array and
 * passing that array to the mapper as varargs. This class only places each column in its slot: it
 * reads each column with the getter for its stored type. Columns that hold encoded values go
 * through the matching adapter on queries.ConsignmentAdapter before they reach the mapper. The
 * mapper then casts the slots and builds the final object, and the cursor must already be on a row
 * when invoke runs.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor

import kotlin.jvm.functions.FunctionN

/**
 * The class keeps only the mapper and queries and holds no per-row state, so one instance can map
 * every row as the cursor advances.
 */
internal class ConsignmentByReferenceNumberCursorMapper(
  private val mapper: FunctionN<Any>,
  private val queries: AppDatabaseQueries,
) : Function1<SqlCursor, Any> {
  /**
   * Column i always lands in slot i, so the query's column order, this array and the mapper's
   * parameter order must stay in step. The size must match the mapper's arity; a mapper that
   * checks it, like ConsignmentByReferenceNumberRowMapper, rejects any other count.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper(*arrayOfNulls<Any>(85).apply {
    // Column 0 is the only one asserted non-null. A NULL here throws NullPointerException from !!
    // before the mapper is called, and slot 0 is the one slot the row mapper casts to a non-null
    // String.
    this[0] = cursor.getString(0)!!
    this[1] = cursor.getString(1)
    // Integer columns that have an adapter are read as Long, decoded and converted with toInt().
    // The ?.let skips the adapter for a SQL NULL, so the slot stays null instead of being decoded.
    this[2] = cursor.getLong(2)?.let { queries.ConsignmentAdapter.attempt_countAdapter.decode(it).toInt() }
    this[3] = cursor.getString(3)
    this[4] = cursor.getString(4)
    this[5] = cursor.getString(5)
    // Real-valued columns go straight into the slot as a Double or null, with no adapter step.
    this[6] = cursor.getDouble(6)
    this[7] = cursor.getString(7)
    this[8] = cursor.getString(8)
    this[9] = cursor.getString(9)
    this[10] = cursor.getString(10)
    this[11] = cursor.getString(11)
    this[12] = cursor.getString(12)
    this[13] = cursor.getString(13)
    this[14] = cursor.getString(14)
    this[15] = cursor.getString(15)
    this[16] = cursor.getString(16)
    this[17] = cursor.getDouble(17)
    this[18] = cursor.getString(18)
    this[19] = cursor.getString(19)
    // This text column holds an encoded form, and the adapter's decode turns it into the object
    // the slot needs; the row mapper casts slot 20 to Location?. A NULL column again bypasses the
    // adapter.
    this[20] = cursor.getString(20)?.let { queries.ConsignmentAdapter.destination_locationAdapter.decode(it) }
    this[21] = cursor.getString(21)?.let { queries.ConsignmentAdapter.deliverylocationAdapter.decode(it) }
    this[22] = cursor.getString(22)
    this[23] = cursor.getString(23)
    this[24] = cursor.getString(24)
    this[25] = cursor.getString(25)
    this[26] = cursor.getLong(26)?.let { queries.ConsignmentAdapter.geofence_delivery_radiusAdapter.decode(it).toInt() }
    this[27] = cursor.getString(27)
    this[28] = cursor.getString(28)
    this[29] = cursor.getString(29)?.let { queries.ConsignmentAdapter.document_listAdapter.decode(it) }
    this[30] = cursor.getString(30)
    this[31] = cursor.getLong(31)?.let { queries.ConsignmentAdapter.geofence_reattempt1_radiusAdapter.decode(it).toInt() }
    this[32] = cursor.getLong(32)?.let { queries.ConsignmentAdapter.geofence_reattempt2_radiusAdapter.decode(it).toInt() }
    this[33] = cursor.getLong(33)?.let { queries.ConsignmentAdapter.geofence_undelivered_radiusAdapter.decode(it).toInt() }
    this[34] = cursor.getString(34)
    this[35] = cursor.getDouble(35)
    this[36] = cursor.getString(36)
    this[37] = cursor.getString(37)
    this[38] = cursor.getString(38)
    // Boolean columns use getBoolean with no adapter. Slots 39 to 42, 58 and 83 are the only
    // boolean slots.
    this[39] = cursor.getBoolean(39)
    this[40] = cursor.getBoolean(40)
    this[41] = cursor.getBoolean(41)
    this[42] = cursor.getBoolean(42)
    this[43] = cursor.getString(43)
    this[44] = cursor.getString(44)
    this[45] = cursor.getDouble(45)
    this[46] = cursor.getString(46)
    this[47] = cursor.getString(47)
    this[48] = cursor.getString(48)
    this[49] = cursor.getString(49)
    this[50] = cursor.getString(50)
    this[51] = cursor.getString(51)
    this[52] = cursor.getString(52)
    this[53] = cursor.getString(53)?.let { queries.ConsignmentAdapter.origin_locationAdapter.decode(it) }
    this[54] = cursor.getString(54)
    this[55] = cursor.getString(55)?.let { queries.ConsignmentAdapter.pieces_detailAdapter.decode(it) }
    this[56] = cursor.getString(56)
    this[57] = cursor.getString(57)
    this[58] = cursor.getBoolean(58)
    this[59] = cursor.getString(59)?.let { queries.ConsignmentAdapter.quality_check_image_listAdapter.decode(it) }
    this[60] = cursor.getString(60)
    this[61] = cursor.getString(61)
    this[62] = cursor.getString(62)
    this[63] = cursor.getString(63)
    this[64] = cursor.getString(64)
    this[65] = cursor.getString(65)
    this[66] = cursor.getString(66)
    this[67] = cursor.getString(67)
    this[68] = cursor.getLong(68)?.let { queries.ConsignmentAdapter.shipping_chargesAdapter.decode(it).toInt() }
    this[69] = cursor.getString(69)
    this[70] = cursor.getString(70)
    this[71] = cursor.getString(71)
    this[72] = cursor.getString(72)
    this[73] = cursor.getDouble(73)
    this[74] = cursor.getDouble(74)
    this[75] = cursor.getString(75)?.let { queries.ConsignmentAdapter.piece_status_listAdapter.decode(it) }
    this[76] = cursor.getString(76)?.let { queries.ConsignmentAdapter.consignment_hu_dataAdapter.decode(it) }
    this[77] = cursor.getString(77)?.let { queries.ConsignmentAdapter.hu_status_listAdapter.decode(it) }
    this[78] = cursor.getString(78)
    this[79] = cursor.getString(79)
    this[80] = cursor.getString(80)
    this[81] = cursor.getString(81)
    this[82] = cursor.getString(82)
    this[83] = cursor.getBoolean(83)
    // Slot 84 is the last index of the 85-element array, so assigning slot 85 would throw
    // ArrayIndexOutOfBoundsException. Adding a column means enlarging the array, the row mapper's
    // arity and its size check together.
    this[84] = cursor.getString(84)
  })
}

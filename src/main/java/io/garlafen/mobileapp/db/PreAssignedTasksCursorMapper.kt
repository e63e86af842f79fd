/*
 * Converts one 80-column cursor row into an object by reading each column by index and decoding
 * the stored forms through the TaskAdapter column adapters held by queries. The 80 values are then
 * passed positionally to mapper. Columns 8, 9, 60 and 61 come back as Long and go through
 * Int-typed Task slots after decoding. Columns 10, 11, 63, 64, 77 and 78 are strings decoded into
 * objects or lists. Column order here must match the slot order the mapper casts, as in
 * PreAssignedTaskFactory.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class PreAssignedTasksCursorMapper(
  private val mapper: FunctionN<Any>,
  private val queries: AppDatabaseQueries,
) : Function1<SqlCursor, Any> {
  /**
   * The ?.let skips the adapter when a column is NULL, so the slot receives null. For example, a
   * row with 3 in column 8 passes 3L to attempt_countAdapter.decode, while NULL there yields null
   * without calling it. Column 0 alone uses !!, so a null there throws NullPointerException.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper.invoke(
      cursor.getString(0)!!,
      cursor.getBoolean(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)?.let { queries.TaskAdapter.attempt_countAdapter.decode(it) },
      cursor.getLong(9)?.let { queries.TaskAdapter.num_piecesAdapter.decode(it) },
      cursor.getString(10)?.let { queries.TaskAdapter.locationAdapter.decode(it) },
      cursor.getString(11)?.let { queries.TaskAdapter.ocr_locationAdapter.decode(it) },
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getBoolean(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getString(22),
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25),
      cursor.getString(26),
      cursor.getString(27),
      cursor.getString(28),
      cursor.getString(29),
      cursor.getBoolean(30),
      cursor.getBoolean(31),
      cursor.getString(32),
      cursor.getDouble(33),
      cursor.getString(34),
      cursor.getString(35),
      cursor.getDouble(36),
      cursor.getString(37),
      cursor.getString(38),
      cursor.getString(39),
      cursor.getString(40),
      cursor.getString(41),
      cursor.getString(42),
      cursor.getString(43),
      cursor.getString(44),
      cursor.getString(45),
      cursor.getString(46),
      cursor.getString(47),
      cursor.getLong(48),
      cursor.getLong(49),
      cursor.getDouble(50),
      cursor.getString(51),
      cursor.getString(52),
      cursor.getString(53),
      cursor.getString(54),
      cursor.getBoolean(55),
      cursor.getString(56),
      cursor.getString(57),
      cursor.getString(58),
      cursor.getString(59),
      cursor.getLong(60)?.let { queries.TaskAdapter.default_posAdapter.decode(it) },
      cursor.getLong(61)?.let { queries.TaskAdapter.self_sort_posAdapter.decode(it) },
      cursor.getLong(62),
      cursor.getString(63)?.let { queries.TaskAdapter.otpHistoryAdapter.decode(it) },
      cursor.getString(64)?.let { queries.TaskAdapter.extraDetailsAdapter.decode(it) },
      cursor.getString(65),
      cursor.getString(66),
      cursor.getString(67),
      cursor.getString(68),
      cursor.getString(69),
      cursor.getString(70),
      cursor.getString(71),
      cursor.getString(72),
      cursor.getString(73),
      cursor.getString(74),
      cursor.getString(75),
      cursor.getString(76),
      cursor.getString(77)?.let { queries.TaskAdapter.previousTaskImagesAdapter.decode(it) },
      cursor.getString(78)?.let { queries.TaskAdapter.previousTaskVideosAdapter.decode(it) },
      cursor.getString(79)
  )
}

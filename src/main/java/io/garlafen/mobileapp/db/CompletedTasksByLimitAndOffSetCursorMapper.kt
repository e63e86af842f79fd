/*
 * Turns one row of the paged completed tasks query into whatever object a caller-supplied function
 * builds. The `invoke` method reads 80 columns by position and decodes the adapted ones through
 * the adapters on `queries.TaskAdapter`. It then passes every value, in column order, to `mapper`.
 * An instance serves as a `(SqlCursor) -> Any?` row mapper, is called once per row, and keeps no
 * state between rows. Its column layout matches `CompletedTasksCursorMapper`, so any change to the
 * selected columns must be made in both readers.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * `mapper` is a `FunctionN`, so it receives its arguments as one array and must accept exactly the
 * 80 values below in this order. `queries` is used only to reach the column adapters.
 */
internal class CompletedTasksByLimitAndOffSetCursorMapper(
    private val mapper: FunctionN<Any>,
    private val queries: AppDatabaseQueries
) : ((SqlCursor) -> Any?) {
    /**
     * Index i is the i-th selected column, so inserting or reordering a column in the query shifts
     * every later index here and silently feeds wrong values to `mapper`.
     */
    override fun invoke(cursor: SqlCursor): Any? {
        // Column 0 is asserted non-null, so a SQL NULL there throws `NullPointerException`. Every
        // other value may be null. Adapted columns use `?.let`, so a NULL reaches `mapper` as null
        // without calling `decode`. For example, NULL in column 8 gives null, while 3 gives
        // `attempt_countAdapter.decode(3)`.
        return mapper.invoke(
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
            cursor.getString(77)
                ?.let { queries.TaskAdapter.previousTaskImagesAdapter.decode(it) },
            cursor.getString(78)
                ?.let { queries.TaskAdapter.previousTaskVideosAdapter.decode(it) },
            cursor.getString(79)
        )
    }
}

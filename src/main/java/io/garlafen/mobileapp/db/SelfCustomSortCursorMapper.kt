/*
 * Converts one SqlCursor row into a value produced by a caller-supplied FunctionN. It fills an
 * 80-slot array in column order, passing some columns through the decoders on queries.TaskAdapter
 * and others as raw strings, booleans, longs or doubles. It then spreads the array into the
 * mapper, such as SelfCustomSortTaskMapper. The column order of the query must line up with the
 * mapper's parameter order, since slot i always holds column i. Each call reads only the cursor's
 * current row and keeps nothing afterwards.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * The constructor takes any FunctionN, so this class does not fix the result type and returns
 * Any?. queries provides the TaskAdapter decoders for stored columns.
 */
internal class SelfCustomSortCursorMapper(
    private val mapper: FunctionN<*>,
    private val queries: AppDatabaseQueries,
) : Function1<SqlCursor, Any?> {
    override fun invoke(cursor: SqlCursor): Any? {
        val arguments = arrayOfNulls<Any?>(80)
        // A NULL id column makes the !! throw NullPointerException here, before the mapper is
        // reached. Every other column may be NULL.
        arguments[0] = cursor.getString(0)!!
        arguments[1] = cursor.getBoolean(1)
        arguments[2] = cursor.getString(2)
        arguments[3] = cursor.getString(3)
        arguments[4] = cursor.getString(4)
        arguments[5] = cursor.getString(5)
        arguments[6] = cursor.getString(6)
        arguments[7] = cursor.getString(7)
        // Decoding happens only when the column is non-null, through ?.let. A NULL column 8 leaves
        // slot 8 null, while a stored 5 is read as the Long 5 and handed to
        // attempt_countAdapter.decode. The slot must end up holding the Int? type the mapper casts
        // it to.
        arguments[8] = cursor.getLong(8)?.let { queries.TaskAdapter.attempt_countAdapter.decode(it) }
        arguments[9] = cursor.getLong(9)?.let { queries.TaskAdapter.num_piecesAdapter.decode(it) }
        // Columns 10 and 11 are text decoded into Location by their adapters. An exception from
        // decode is not caught, so the row's mapping fails.
        arguments[10] = cursor.getString(10)?.let { queries.TaskAdapter.locationAdapter.decode(it) }
        arguments[11] = cursor.getString(11)?.let { queries.TaskAdapter.ocr_locationAdapter.decode(it) }
        arguments[12] = cursor.getString(12)
        arguments[13] = cursor.getString(13)
        arguments[14] = cursor.getString(14)
        arguments[15] = cursor.getString(15)
        arguments[16] = cursor.getString(16)
        arguments[17] = cursor.getString(17)
        arguments[18] = cursor.getBoolean(18)
        arguments[19] = cursor.getString(19)
        arguments[20] = cursor.getString(20)
        arguments[21] = cursor.getString(21)
        arguments[22] = cursor.getString(22)
        arguments[23] = cursor.getString(23)
        arguments[24] = cursor.getString(24)
        arguments[25] = cursor.getString(25)
        arguments[26] = cursor.getString(26)
        arguments[27] = cursor.getString(27)
        arguments[28] = cursor.getString(28)
        arguments[29] = cursor.getString(29)
        arguments[30] = cursor.getBoolean(30)
        arguments[31] = cursor.getBoolean(31)
        arguments[32] = cursor.getString(32)
        arguments[33] = cursor.getDouble(33)
        arguments[34] = cursor.getString(34)
        arguments[35] = cursor.getString(35)
        arguments[36] = cursor.getDouble(36)
        arguments[37] = cursor.getString(37)
        arguments[38] = cursor.getString(38)
        arguments[39] = cursor.getString(39)
        arguments[40] = cursor.getString(40)
        arguments[41] = cursor.getString(41)
        arguments[42] = cursor.getString(42)
        arguments[43] = cursor.getString(43)
        arguments[44] = cursor.getString(44)
        arguments[45] = cursor.getString(45)
        arguments[46] = cursor.getString(46)
        arguments[47] = cursor.getString(47)
        // Columns 48, 49 and 62 go into their slots as plain Long values without an adapter, which
        // matches the Long? type the mapper expects there.
        arguments[48] = cursor.getLong(48)
        arguments[49] = cursor.getLong(49)
        arguments[50] = cursor.getDouble(50)
        arguments[51] = cursor.getString(51)
        arguments[52] = cursor.getString(52)
        arguments[53] = cursor.getString(53)
        arguments[54] = cursor.getString(54)
        arguments[55] = cursor.getBoolean(55)
        arguments[56] = cursor.getString(56)
        arguments[57] = cursor.getString(57)
        arguments[58] = cursor.getString(58)
        arguments[59] = cursor.getString(59)
        arguments[60] = cursor.getLong(60)?.let { queries.TaskAdapter.default_posAdapter.decode(it) }
        arguments[61] = cursor.getLong(61)?.let { queries.TaskAdapter.self_sort_posAdapter.decode(it) }
        arguments[62] = cursor.getLong(62)
        arguments[63] =
            cursor.getString(63)?.let { queries.TaskAdapter.otpHistoryAdapter.decode(it) }
        arguments[64] =
            cursor.getString(64)?.let { queries.TaskAdapter.extraDetailsAdapter.decode(it) }
        // Columns 63, 64, 77 and 78 need decoding through adapters. The remaining columns up to 79
        // are copied as raw strings.
        arguments[65] = cursor.getString(65)
        arguments[66] = cursor.getString(66)
        arguments[67] = cursor.getString(67)
        arguments[68] = cursor.getString(68)
        arguments[69] = cursor.getString(69)
        arguments[70] = cursor.getString(70)
        arguments[71] = cursor.getString(71)
        arguments[72] = cursor.getString(72)
        arguments[73] = cursor.getString(73)
        arguments[74] = cursor.getString(74)
        arguments[75] = cursor.getString(75)
        arguments[76] = cursor.getString(76)
        arguments[77] =
            cursor.getString(77)?.let { queries.TaskAdapter.previousTaskImagesAdapter.decode(it) }
        arguments[78] =
            cursor.getString(78)?.let { queries.TaskAdapter.previousTaskVideosAdapter.decode(it) }
        arguments[79] = cursor.getString(79)
        // Spreading the array passes all 80 slots as individual arguments to the mapper's vararg
        // invoke, which checks the count again.
        return mapper(*arguments)
    }
}

/*
 * Lets an Int property use a column that SQLDelight reads and writes as Long.
 */
package io.garlafen.mobileapp.db.adapter

import app.cash.sqldelight.ColumnAdapter

class IntToLong : ColumnAdapter<Int, Long> {
    override fun decode(databaseValue: Long): Int {
        // A value outside Int range keeps only its low 32 bits, so 4294967297 decodes to 1.
        return databaseValue.toInt()
    }

    override fun encode(value: Int): Long {
        return value.toLong()
    }
}

/*
 * Robolectric tests of the SQLite helper, both as RiderApplication hands it out and when
 * constructed directly. The first test stores a rider before any transaction, because transactions
 * are read back only for that rider's organisation. It then inserts a consignment, updates it
 * under a differently cased reference, queries it and deletes it, and inserts, counts and deletes
 * transactions. The second test writes a version-17 file by hand and then constructs DBHelper on
 * it, so the helper opens an older file that already holds a row. The Koin context is stopped
 * after each test.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import android.database.sqlite.SQLiteDatabase
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.models.Rider
import com.garlafen.dtdc.riderapp.models.Transaction
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SQLite store behind sync status and the offline upload (DBHelper, as RiderApplication hands
 * it out): consignments by reference, and the rider's transactions waiting to be sent.
 */
@RunWith(RobolectricTestRunner::class)
class DBHelperTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a "Delivered" transaction whose metaData carries the reference, so the JSON can be
     * checked after a round trip through the table.
     */
    private fun transaction(id: String, reference: String, org: String) = Transaction().apply {
        transactionId = id; referenceNumber = reference; transactionType = "Delivered"; orgId = org
        metaData = JsonObject().apply { addProperty("reference_number", reference) }
    }

    @Test
    fun consignmentsAndTheRidersTransactionsAreStoredFoundAndRemoved() {
        val db = RiderApplication.getDbHelper()
        // org-demo becomes the organisation that getAllTransactions filters on.
        db.insertRider(Rider().apply { id = "r-100"; org_id = "org-demo" })

        db.insertConsignment("ref1001", "assigned", JsonObject(), null, null, 0L, "2026-12-15", "delivery")
        // References are kept upper case and matched without regard to case.
        db.updateConsignment("Ref1001", "delivered", null, null, null)
        // The raw where-clause uses the upper-case form, which matches only because references are
        // stored upper case.
        val stored = db.getAllConsignments("where reference_number = 'REF1001'").single()
        assertEquals("delivered", stored.status)
        assertFalse(db.consignmentNotExistsReferenceNumber("ref1001"))

        db.insertTransaction(transaction("tx-1", "ref1001", "org-demo"))
        // tx-2 belongs to org-other, so the read below returns only tx-1.
        db.insertTransaction(transaction("tx-2", "ref2002", "org-other"))
        // Only the logged-in rider's organisation is read back.
        assertEquals(listOf("tx-1"), db.getAllTransactions(null).map { it.transactionId })
        assertEquals("ref1001", db.getAllTransactions(null).single().metaData.get("reference_number").asString)
        assertTrue(db.transactionExists("ref1001", "Delivered"))
        assertEquals(1, db.checkOngoingOrderTransactions())

        // The id is given as "TX-1" although stored as "tx-1", and the count below drops to zero.
        // tx-2 never shows there because of its organisation.
        db.deleteTransactionById("TX-1")
        db.deleteConsignment("ref1001")
        assertEquals(0, db.getAllTransactions(null).size)
        assertEquals(0, db.getConsignmentCount(null))
    }

    @Test
    fun aVersion17FileIsUpgradedAndKeepsItsConsignments() {
        // Removes any file from an earlier test, so the hand-made version-17 schema is what
        // DBHelper opens.
        app.deleteDatabase(DBHelper.DATABASE_NAME)
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DBHelper.DATABASE_NAME), null).apply {
            execSQL("create table consignments(id integer primary key autoincrement, reference_number varchar(100) UNIQUE, " +
                "consignment_metadata_dump text, updated_at DATETIME DEFAULT CURRENT_TIMESTAMP, created_at DATETIME, status text, " +
                "default_pos integer DEFAULT 2147483646, self_sort_pos integer DEFAULT 0, transaction_id text, " +
                "priority_sort_pos integer DEFAULT 2147483646, event_time DATETIME, selection_time integer DEFAULT 0)")
            // The old row is written upper case directly, as the helper would store it.
            execSQL("insert into consignments(reference_number, consignment_metadata_dump, status) values ('REF0990', '{}', 'assigned')")
            // The version is set and the file closed before DBHelper opens the same name.
            version = 17
            close()
        }
        val db = DBHelper(app)
        db.insertConsignment("ref1001", "assigned", JsonObject(), null, null, 0L, "2026-12-15", "delivery")

        // The old row comes first, and the new "ref1001" is listed as "REF1001", next to it.
        assertEquals(listOf("REF0990", "REF1001"), db.getAllConsignments(null).map { it.referenceNumber })
        assertTrue(db.consignmentExistOfParticularDate("2026-12-15"))
        db.close()
    }
}

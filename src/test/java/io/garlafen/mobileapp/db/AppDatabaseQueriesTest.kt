/*
 * Runs the app's generated queries and two of its DAOs against a real SQLite database built from
 * AppDatabase.Schema. Each test gets a fresh in-memory database, because the property is created
 * per test instance and the driver is given no file name. Rows go in through insert queries or DAO
 * calls and come back through the select queries. The checks therefore cover both the SQL and the
 * column adapters.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import io.garlafen.mobileapp.db.adapter.AttemptProofMappingAdapter
import io.garlafen.mobileapp.db.adapter.ExtraDetailsAdapter
import io.garlafen.mobileapp.db.adapter.GenericListStringAdapter
import io.garlafen.mobileapp.db.adapter.IntToLong
import io.garlafen.mobileapp.db.adapter.ListOTPHistoryAdapter
import io.garlafen.mobileapp.db.adapter.ListPaymentMode
import io.garlafen.mobileapp.db.adapter.ListPickedUpChildConsignmentAdapter
import io.garlafen.mobileapp.db.adapter.ListPieceAdapter
import io.garlafen.mobileapp.db.adapter.ListStringAdapter
import io.garlafen.mobileapp.db.adapter.LocationAdapter
import io.garlafen.mobileapp.db.dao.MultiMediaDao
import io.garlafen.mobileapp.db.dao.TransactionDao
import io.garlafen.mobileapp.interactor.model.PieceObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The queries against a SQLite database made by the app's own schema, with the adapters Database.kt uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseQueriesTest {
    /**
     * Adapter arguments are positional: one adapter per adapted column, in the order the generated
     * Adapter constructors declare them.
     */
    private val queries = AppDatabase(
        AndroidSqliteDriver(AppDatabase.Schema, RuntimeEnvironment.getApplication(), null),
        Consignment.Adapter(
            IntToLong(), LocationAdapter(), LocationAdapter(), IntToLong(), ListStringAdapter(), IntToLong(),
            IntToLong(), IntToLong(), LocationAdapter(), ListPieceAdapter(), ListStringAdapter(), IntToLong(),
            ListPieceAdapter(), ListPieceAdapter(), ListPieceAdapter()
        ),
        Task.Adapter(
            IntToLong(), IntToLong(), LocationAdapter(), LocationAdapter(), IntToLong(), IntToLong(),
            ListOTPHistoryAdapter(), ExtraDetailsAdapter(), GenericListStringAdapter(), GenericListStringAdapter()
        ),
        TaskUploadRequestData.Adapter(ListPaymentMode(), ListPickedUpChildConsignmentAdapter(), AttemptProofMappingAdapter())
    ).appDatabaseQueries

    @Test
    fun transactionQueueMovesFromCreatedToPendingToCompleted() {
        val dao = TransactionDao(queries)
        dao.createTransaction("tx1", "t0", "t0", 3, "task1", "DRS")
        assertTrue(dao.isCreatedTransactionExistByForeignId("task1", "DRS").first)
        // A newly created transaction is in a state that fetchPendingTransaction does not return.
        assertTrue(dao.fetchPendingTransaction("DRS").isEmpty())

        dao.updateTransactionStatus("task1", "DRS", "syncing")
        assertEquals(listOf("tx1"), dao.fetchSyncingTransaction("DRS").map { it.transactionId })
        // Moves syncing rows back to pending, so tx1 shows up as pending again.
        dao.updateSyncingTransactionToPending()
        assertEquals(listOf("tx1"), dao.fetchPendingTransaction("DRS").map { it.transactionId })
        assertTrue(dao.isPendingTransactionExistByType("DRS", listOf("pending", "syncing")).first)

        dao.updateTransactionStatus("task1", "DRS", "completed")
        dao.removeAllCompletedTransaction()
        // Once completed rows are removed, the lookup by foreign id and type finds nothing.
        assertNull(dao.findTransactions("task1", "DRS"))
    }

    @Test
    fun pendingTransactionsWithoutATypeMatchOnlyUntypedRows() {
        queries.insertTransaction("tx1", "t0", "t0", 3, "f1", "pending", null)
        queries.insertTransaction("tx2", "t0", "t0", 3, "f2", "pending", "PRS")
        // A null type matches only the row stored without a type, not every type: tx1 is returned
        // but the PRS row is not.
        assertEquals(listOf("tx1"), TransactionDao(queries).fetchPendingTransaction(null).map { it.transactionId })
    }

    @Test
    fun taskRowsComeBackSortedAndPaged() {
        // Builds a Task with every constructor argument null except the first, which the test
        // fills in. copy then sets only the columns each case needs.
        val blank = Task::class.java.constructors.first().let { c ->
            c.newInstance(*arrayOfNulls<Any>(c.parameterCount).also { it[0] = "" }) as Task
        }
        queries.insertTask(blank.copy(task_id = "a", data_type = "DRS_TASK", task_type = "DELIVERY", default_pos = 1, is_pre_assigned = true))
        queries.insertTask(blank.copy(task_id = "b", data_type = "DRS_TASK", task_type = "DELIVERY", default_pos = 0, is_pre_assigned = false, task_reference_number = "TR-B"))
        queries.insertTask(blank.copy(task_id = "c", data_type = "PRS_TASK", task_type = "PICKUP", default_pos = 2))

        // Sorted by default_pos, b (0) comes before a (1), and c is left out by its data type.
        assertEquals(listOf("b", "a"), queries.getAllDRSTasks("DRS_TASK").executeAsList().map { it.task_id })
        // Limit 1 with offset 1, over the same DELIVERY order, skips b and returns a.
        assertEquals(listOf("a"), queries.getTasksByTaskTypeLimitAndOffSet("DELIVERY", 1, 1).executeAsList().map { it.task_id })
        assertEquals(listOf("b"), queries.getDRSTasks(dataType = "DRS_TASK", target = "TR-B", taskId = "TR-B").executeAsList().map { it.task_id })
        // Of a, b and x, only a is stored with is_pre_assigned true, so the count is 1.
        assertEquals(1L, queries.getPresentTaskCount(listOf("a", "b", "x"), true).executeAsOne())

        queries.updateTaskSelfSortPos(9, "b")
        queries.updateTaskSelfSortPos(1, "a")
        // Self sort positions of 1 for a and 9 for b reverse the default order.
        assertEquals(listOf("a", "b"), queries.getTasksByTaskTypeByLimitAndOffSetSelfCustomSort("DELIVERY", 10, 0).executeAsList().map { it.task_id })
        // executeAsOne fails on an empty result instead of returning null.
        assertFalse(runCatching { queries.getTask("missing").executeAsOne() }.isSuccess)
    }

    @Test
    fun consignmentPiecesAndFlagsRoundTripThroughTheAdapters() {
        val blank = Consignment::class.java.constructors.first().let { c ->
            c.newInstance(*arrayOfNulls<Any>(c.parameterCount).also { it[0] = "c1" }) as Consignment
        }
        queries.insertConsignment(blank.copy(task_id = "a", reference_number = "R1"))
        // One piece is written through the pieces adapter and comes back as a one-element
        // piece_status_list.
        queries.updateConsignmentPiecesByReferenceNumber(arrayListOf(PieceObject()), "R1")
        queries.setConsignmentUnloadedByTaskId(true, "a")
        queries.updateQcStatusByReferenceNumbers(true, listOf("R1"))

        val stored = queries.getConsignmentForTask("a").executeAsOne()
        assertEquals(1, stored.piece_status_list?.size)
        assertEquals(true, stored.is_unloaded)
        assertEquals(true, stored.qc_status)
    }

    @Test
    fun signedUrlIsStoredForTheMediaOfOneFlow() {
        val dao = MultiMediaDao(queries)
        dao.insertImageWithTaskTransactionId("m1", "t0", "POD", "tx1", "/a.jpg", "image", "camera", 1, "")
        dao.insertImageWithTaskTransactionId("m2", "t0", "KYC", "tx1", "/b.jpg", "image", "camera", 1, "")
        dao.updateSignedUrlByForeignIdAndFlowType("tx1", "POD", "https://files/a.jpg")
        // Only the POD row of tx1 gets the URL; the KYC row keeps the value it was inserted with.
        assertEquals(
            mapOf("POD" to "https://files/a.jpg", "KYC" to ""),
            dao.fetchImageWithTaskTransactionId("tx1").associate { it.flowType to it.mediaSignedUrlPaths }
        )
    }
}

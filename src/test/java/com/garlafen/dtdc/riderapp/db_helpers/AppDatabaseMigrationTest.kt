package com.garlafen.dtdc.riderapp.db_helpers

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A Room file of schema version 1, as the first release wrote it, opened by AppDatabase: every
 * migration up to the current version runs, Room's schema check passes, and the rows are kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseMigrationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** AppDatabase keeps one instance per process; each test opens its own file. */
    private fun forgetInstance() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun setUp() = forgetInstance()

    @After
    fun tearDown() {
        AppDatabase.getInstance(app).close()
        forgetInstance()
    }

    @Test
    fun aVersion1DatabaseIsMigratedWithItsEventsAndOrders() {
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("DTDCRiderAppRoom.db").apply { parentFile!!.mkdirs() }, null).apply {
            execSQL("CREATE TABLE `rider_state_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `reference_numbers` TEXT, " +
                "`transaction_id` TEXT, `timestamp` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `payment_details` TEXT, `auto_swipe` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `current_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `reference_number` TEXT, `status` TEXT, " +
                "`is_cod` INTEGER NOT NULL, `cod_amount` REAL, `is_vip` INTEGER NOT NULL, `is_bulk` INTEGER NOT NULL, `notes` TEXT, " +
                "`payment_details` TEXT, `pieces_details` TEXT, `order_number` TEXT, `order_type` TEXT, `makeline_time` INTEGER NOT NULL, " +
                "`final_amount` REAL, `order_promise_start_time_ondemand` INTEGER NOT NULL, `ondemand_delivery_promise_mins` INTEGER NOT NULL, " +
                "`phone` TEXT, `alternate_phone` TEXT, `address_line_1` TEXT, `address_line_2` TEXT, `street_number` TEXT, " +
                "`address_line_3` TEXT, `address_line_4` TEXT, `name` TEXT, `pincode` TEXT, `lat` REAL, `lng` REAL)")
            execSQL("INSERT INTO rider_state_events (type, reference_numbers, transaction_id, timestamp, auto_swipe) " +
                "VALUES ('ORDER_ACCEPTED', '[\"REF1001\"]', 'tx-1', 1700000000000, 0)")
            execSQL("INSERT INTO current_orders (reference_number, status, is_cod, cod_amount, is_vip, is_bulk, order_number, " +
                "makeline_time, final_amount, order_promise_start_time_ondemand, ondemand_delivery_promise_mins, name) " +
                "VALUES ('REF1001', 'accepted', 1, 450.0, 0, 0, 'ORD1001', 0, 450.0, 0, 30, 'Meera K')")
            version = 1
            close()
        }

        val database = AppDatabase.getInstance(app)

        val event = database.riderStateEventDAO().getRiderStateEventDataItems().single()
        assertEquals(listOf("REF1001"), event.referenceNumberArray)
        assertEquals("tx-1", event.transactionId)
        assertNull(event.discount)
        val order = database.currentOrderDAO().getCurrentOrders().single()
        assertEquals("ORD1001", order.orderNumber)
        assertEquals(450.0, order.codAmount!!, 0.0)
        assertNull(order.priority)
    }
}

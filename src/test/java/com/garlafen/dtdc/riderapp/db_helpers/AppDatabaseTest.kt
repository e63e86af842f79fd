/*
 * Robolectric tests that drive the Room database through its DAOs on a fresh application. Before
 * each test a reflective reset clears the cached database instance, so that each getInstance call
 * opens the file anew. Each test then inserts rows through a DAO and checks what the queries
 * return. The last test writes a version-6 file by hand with raw SQL before the first getInstance,
 * so Room has to open an older schema.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The Room store of current orders and pending rider-state events (AppDatabase and its generated _Impl classes).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric built for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun forgetOpenDatabase() {
        // Nulls the static INSTANCE field by reflection (null receiver because the field is
        // static), so getInstance cannot hand back a database left over from an earlier test; it
        // has to run before any DAO is fetched.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Only the reference and status vary; the order number is derived from the reference, so "R1"
     * gives "O-R1". taskType is not passed here, and the tests set it afterwards with copy.
     */
    private fun order(ref: String, status: String) = CurrentOrderDataItem(
        referenceNumber = ref, status = status, codAmount = null, notes = null, paymentDetails = null,
        pieceDetails = null, orderNumber = "O-$ref", orderType = null, otp = null, makeLineTime = 0,
        finalAmount = null, orderPromiseStartTime = 0, deliveryPromiseMinutes = 30, priority = null,
        onDemandDiscount = null, lastUpdatedAt = null, assignTime = null, location = null
    )

    @Test
    fun ordersAreFoundByStatusAndDeletedByReference() {
        val dao = AppDatabase.getInstance(app).currentOrderDAO()
        dao.insertCurrentOrders(listOf(order("R1", "assigned"), order("R2", "delivered")))
        // Only R1 carries "assigned", so a one-element status array selects exactly ["R1"].
        assertEquals(listOf("R1"), dao.getCurrentOrdersByStatus(arrayOf("assigned")).map { it.referenceNumber })
        dao.deleteOrderByReferenceNumber("R1")
        // After R1 is deleted, an unfiltered read leaves only R2.
        assertEquals(listOf("R2"), dao.getCurrentOrders().map { it.referenceNumber })
    }

    @Test
    fun aStatusForOneTaskTypeLeavesTheOtherTaskTypeOfTheReference() {
        val dao = AppDatabase.getInstance(app).currentOrderDAO()
        // Two rows share reference R1 and differ only in taskType; the map assertion below shows
        // both are kept.
        dao.insertCurrentOrders(listOf(order("R1", "assigned").copy(taskType = "PICKUP"), order("R1", "assigned").copy(taskType = "DELIVERY")))
        // The task type narrows the update, so PICKUP stays "assigned" and only DELIVERY becomes
        // "pickup_completed".
        dao.updateOrderStatusByReferenceNumber("pickup_completed", "R1", "DELIVERY")
        assertEquals(mapOf("PICKUP" to "assigned", "DELIVERY" to "pickup_completed"), dao.getCurrentOrders().associate { it.taskType to it.status })
    }

    @Test
    fun pendingRiderStateEventsKeepTheirReferenceList() {
        val dao = AppDatabase.getInstance(app).riderStateEventDAO()
        // Arguments are positional; the list ["R1", "R2"] has to come back in the same order from
        // its single stored column.
        dao.insertRiderStateEventDataItem(RiderStateEventDataItem(null, "START_BIKE", listOf("R1", "R2"), "T1", 5L,
            1.0, 2.0, null, false, null, null, null))
        val stored = dao.getRiderStateEventDataItems().single()
        assertEquals(listOf("R1", "R2"), stored.referenceNumberArray)
        // T1 is the only row's transaction id, so the table is empty afterwards.
        dao.deleteByTransactionIdForJava("T1")
        assertTrue(dao.getRiderStateEventDataItems().isEmpty())
    }

    @Test
    fun version6DatabaseIsMigratedWithItsOrders() {
        // The databases directory may not exist yet in a fresh application, hence mkdirs before
        // SQLite creates the file.
        val file = app.getDatabasePath("DTDCRiderAppRoom.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `rider_state_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `reference_numbers` TEXT, `transaction_id` TEXT, `timestamp` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `payment_details` TEXT, `auto_swipe` INTEGER NOT NULL, `discount` TEXT, `reason` TEXT, `receiver_relation` TEXT)")
            // This current_orders schema has no task_type column, so the opened database must
            // supply one and reads it back as null for R6.
            db.execSQL("CREATE TABLE `current_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `reference_number` TEXT, `status` TEXT, `is_cod` INTEGER NOT NULL, `cod_amount` REAL, `is_vip` INTEGER NOT NULL, `is_bulk` INTEGER NOT NULL, `notes` TEXT, `payment_details` TEXT, `pieces_details` TEXT, `order_number` TEXT, `order_type` TEXT, `makeline_time` INTEGER NOT NULL, `final_amount` REAL, `order_promise_start_time_ondemand` INTEGER NOT NULL, `ondemand_delivery_promise_mins` INTEGER NOT NULL, `priority` INTEGER, `ondemand_discount` TEXT, `lastUpdatedAt` INTEGER, `phone` TEXT, `alternate_phone` TEXT, `address_line_1` TEXT, `address_line_2` TEXT, `street_number` TEXT, `address_line_3` TEXT, `address_line_4` TEXT, `name` TEXT, `pincode` TEXT, `lat` REAL, `lng` REAL)")
            db.execSQL("CREATE TABLE `battery_interval` (`id` INTEGER, `battery_threshold` INTEGER, `status_send_interval_min` INTEGER, `status_send_interval_max` INTEGER, `gps_sampling_interval` INTEGER, `event_file_interval` INTEGER, `get_settings_interval` INTEGER, `status_send_distance` INTEGER, `vitalstats_interval` INTEGER, `vitalstats_sampling_interval` INTEGER, `vitalstats_pagination_limit` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("INSERT INTO current_orders (reference_number, status, is_cod, is_vip, is_bulk, order_number, makeline_time, order_promise_start_time_ondemand, ondemand_delivery_promise_mins) VALUES ('R6', 'assigned', 0, 0, 0, 'O6', 0, 0, 30)")
            // Marks the file as version 6; use closes it before Room opens the same path.
            db.version = 6
        }
        val orders = AppDatabase.getInstance(app).currentOrderDAO().getCurrentOrders()
        assertEquals(listOf("R6"), orders.map { it.referenceNumber })
        assertEquals(null, orders.single().taskType)
    }
}

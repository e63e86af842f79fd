package com.garlafen.dtdc.riderapp.db_helpers

import android.database.sqlite.SQLiteDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.activityTimelineDao
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.imageNotUploaded
import com.garlafen.dtdc.riderapp.utils.getRiderStateEvents
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offline rider-state store across the schema 7 to 8 migration (POD images kept with their event). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseMigrationTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Other test classes of the same sandbox may have opened the singleton on another database file. */
    @Before
    fun forgetOpenedDatabase() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** A database as version 7 left it, holding one queued event. */
    private fun createVersion7Database() {
        val file = context.getDatabasePath("DTDCRiderAppRoom.db")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
            "CREATE TABLE IF NOT EXISTS `rider_state_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `reference_numbers` TEXT, `transaction_id` TEXT, `timestamp` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `payment_details` TEXT, `auto_swipe` INTEGER NOT NULL, `discount` TEXT, `reason` TEXT, `receiver_relation` TEXT)",
            "CREATE TABLE IF NOT EXISTS `current_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `reference_number` TEXT, `status` TEXT, `task_type` TEXT, `is_cod` INTEGER NOT NULL, `cod_amount` REAL, `is_vip` INTEGER NOT NULL, `is_bulk` INTEGER NOT NULL, `notes` TEXT, `payment_details` TEXT, `pieces_details` TEXT, `order_number` TEXT, `order_type` TEXT, `otp` TEXT, `makeline_time` INTEGER NOT NULL, `final_amount` REAL, `order_promise_start_time_ondemand` INTEGER NOT NULL, `ondemand_delivery_promise_mins` INTEGER NOT NULL, `priority` INTEGER, `ondemand_discount` TEXT, `lastUpdatedAt` INTEGER, `assignTime` INTEGER, `phone` TEXT, `alternate_phone` TEXT, `address_line_1` TEXT, `address_line_2` TEXT, `street_number` TEXT, `address_line_3` TEXT, `address_line_4` TEXT, `name` TEXT, `pincode` TEXT, `lat` REAL, `lng` REAL)",
            "CREATE TABLE IF NOT EXISTS `battery_interval` (`id` INTEGER, `battery_threshold` INTEGER, `status_send_interval_min` INTEGER, `status_send_interval_max` INTEGER, `gps_sampling_interval` INTEGER, `event_file_interval` INTEGER, `get_settings_interval` INTEGER, `status_send_distance` INTEGER, `vitalstats_interval` INTEGER, `vitalstats_sampling_interval` INTEGER, `vitalstats_pagination_limit` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PartialOrderDetailItem` (`orderReferenceNumber` TEXT NOT NULL, `piecesDetail` TEXT, `codAmount` REAL, `finalAmount` REAL, `partialDeliveryReason` TEXT, PRIMARY KEY(`orderReferenceNumber`))",
            "CREATE TABLE IF NOT EXISTS `UploadImageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `imgPath` TEXT NOT NULL, `imgURL` TEXT NOT NULL, `retry_attempts` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `OrderHistoryDataItem` (`referenceNo` TEXT NOT NULL, `orderDate` TEXT NOT NULL, `consignment` TEXT NOT NULL, `syncDate` TEXT NOT NULL, PRIMARY KEY(`referenceNo`, `orderDate`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
            ).forEach { db.execSQL(it) }
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c34a62f34dc2d5e965a8133664977462')")
            db.execSQL("INSERT INTO rider_state_events (type, reference_numbers, transaction_id, timestamp, auto_swipe) VALUES (?, ?, ?, ?, 0)",
                arrayOf("REACHED_GATE", "[\"R1\"]", "t1", 1000L))
            db.version = 7
        }
    }

    @Test
    fun migratesVersion7AndStoresTheNewerEventAndOrderDetails() {
        createVersion7Database()
        val dao = AppDatabase.getInstance(context).riderStateEventDAO()

        val old = getRiderStateEvents(dao.getRiderStateEventDataItems()).single()
        assertEquals("t1", old.transactionId)
        assertNull(old.podImage)

        val delivered = RiderStateEvent("DELIVERED", listOf("R1"), "t2", 2000L, 1.0, 2.0, null, accuracy = 5.0)
        delivered.podImage = listOf("/sdcard/pod.jpg")
        updateRiderStateEvent(context, delivered)
        assertTrue(getRiderStateEvents(dao.getRiderStateEventDataItems()).imageNotUploaded())

        dao.updatePodImage(listOf("http://files/pod.jpg"), "t2")
        val stored = getRiderStateEvents(dao.getRiderStateEventDataItems()).first { it.transactionId == "t2" }
        assertEquals(listOf("http://files/pod.jpg"), stored.podImage)
        assertEquals(5.0, stored.accuracy!!, 0.0)
        assertFalse(getRiderStateEvents(dao.getRiderStateEventDataItems()).imageNotUploaded())

        runBlocking { assertFalse(AppDatabase.getInstance(context).activityTimelineDao().doesRowExist("2026-01-01")) }

        // Current orders keep the HU, consent and payment columns that version 8 added.
        val orders = AppDatabase.getInstance(context).currentOrderDAO()
        val order = CurrentOrder(
            referenceNumber = "R9", status = "reachedgate", taskType = "DELIVERY", codAmount = 120.0, notes = null,
            orderType = null, paymentDetails = null, piecesDetail = null, orderNumber = "O9", makeLineTime = 0,
            finalAmount = 120.0, orderPromiseStartTime = 0, location = null, otp = null, priority = 1,
            onDemandDiscount = null, lastUpdatedAt = null, assignTime = null,
            huDetails = listOf(HUDetail("BAG 1", "HU1")), consignmentType = "reverse", consentCode = "4321"
        )
        runBlocking { orders.replaceOrders(listOf(order)) }
        orders.updatePaymentStatusDetailsByRefNumber("PENDING", 99L, "R9")
        val storedOrder = convertCurrentOrderDataItemListToCurrentOrderList(orders.getOrderByReferenceNumber("R9")).single()
        assertEquals("HU1", storedOrder.huDetails!!.single().huNumberBinding)
        assertTrue(storedOrder.isConsignmentTypeReverse() && storedOrder.isOrderReachedGate())
        assertEquals("PENDING", orders.getPaymentStatus("R9"))
        assertEquals(99L, storedOrder.expiryTimestamp)
        assertEquals("4321", orders.getConsentCode("R9"))
    }
}

/*
 * Opens the app's SQLDelight database through a driver factory and registers column adapters for
 * three tables. The adapters turn structured fields into stored JSON text or numbers on write and
 * back on read. The one generated queries object is then handed to the current-order,
 * rider-state-event and order-history DAOs. Construction order matters: the database must exist
 * before its queries object, and the queries object before the DAOs. clearDatabase empties two of
 * the three tables in one transaction.
 */
package com.garlafen.ondemand.riderapp.cache

import com.garlafen.ondemand.riderapp.cache.adapter.doubleToKotlinDoubleAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.event_detailsAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.huDetailsAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.locationAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.ondemandDiscountAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.order_instructionsAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.paymentDetailsListAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.piecesDetailsAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.reference_numbersAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.payment_detailsAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.discountAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.reasonAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.receiver_relationAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.hu_detailsAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.pieces_status_detailAdapter
import com.garlafen.ondemand.riderapp.cache.adapter.partialDeliveryReasonAdapter
import com.garlafen.ondemand.riderapp.cache.dao.CurrentOrdersDao
import com.garlafen.ondemand.riderapp.cache.dao.OrderHistoryDao
import com.garlafen.ondemand.riderapp.cache.dao.RiderStateEventDao
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabase
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabaseQueries
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory
import com.garlafen.ondemand.riderapp.shared.cache.RiderStateEvents

class Database(databaseDriverFactory: DatabaseDriverFactory) {

    val currentOrdersDao: CurrentOrdersDao
    val riderStateEventDao: RiderStateEventDao
    val orderHistoryDao: OrderHistoryDao
    private val dbQuery: AppDatabaseQueries
    private val database: AppDatabase

    /**
     * Each Database instance calls createDriver once, and that method builds a new
     * AndroidSqliteDriver on every call. A second Database therefore opens a second driver on the
     * same file.
     */
    init {
        database = AppDatabase(
            databaseDriverFactory.createDriver(),
            CurrentOrders.Adapter(
                payment_detailsAdapter = paymentDetailsListAdapter,
                pieces_detailsAdapter = piecesDetailsAdapter,
                ondemand_discountAdapter = ondemandDiscountAdapter,
                huDetailsAdapter = huDetailsAdapter,
                locationAdapter = locationAdapter,
                order_instructionsAdapter = order_instructionsAdapter
            ),
            OrderHistory.Adapter(
                discount_amountAdapter = doubleToKotlinDoubleAdapter,
                bill_amountAdapter = doubleToKotlinDoubleAdapter,
                cod_amountAdapter = doubleToKotlinDoubleAdapter,
                event_detailsAdapter = event_detailsAdapter,
            ),
            RiderStateEvents.Adapter(
                reference_numbersAdapter = reference_numbersAdapter,
                payment_detailsAdapter = payment_detailsAdapter,
                discountAdapter = discountAdapter,
                reasonAdapter = reasonAdapter,
                receiver_relationAdapter = receiver_relationAdapter,
                hu_detailsAdapter = hu_detailsAdapter,
                pieces_status_detailAdapter = pieces_status_detailAdapter,
                partialDeliveryReasonAdapter = partialDeliveryReasonAdapter
            )
        )
        // All three DAOs receive this same queries object, so they act on the same driver and
        // database.
        dbQuery = database.appDatabaseQueries
        currentOrdersDao = CurrentOrdersDao(dbQuery)
        riderStateEventDao = RiderStateEventDao(dbQuery)
        orderHistoryDao = OrderHistoryDao(dbQuery)
    }

    /**
     * Deletes current orders and rider state events together. If the second delete throws, the
     * transaction undoes the first. Order history rows are left in place.
     */
    internal fun clearDatabase() {
        dbQuery.transaction {
            dbQuery.removeAllCurrentOrders()
            dbQuery.removeAllRiderStateEvents()
        }
    }
}

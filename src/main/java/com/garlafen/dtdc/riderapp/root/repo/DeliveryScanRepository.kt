/*
 * Looks up locally stored orders by reference number through the current-order DAO and converts
 * the stored rows into a list of CurrentOrder objects, with no network call.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.models.CurrentOrder

class DeliveryScanRepository(val appDatabase: AppDatabase) {

    fun fetchOrderList(referenceNumber: String): ArrayList<CurrentOrder> {

        return convertCurrentOrderDataItemListToCurrentOrderList(
            appDatabase.currentOrderDAO().getOrderByReferenceNumber(referenceNumber)
        )
    }
}

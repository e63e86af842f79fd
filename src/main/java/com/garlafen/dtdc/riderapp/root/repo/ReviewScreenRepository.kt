/*
 * Looks up an edited piecewise order stored locally under a reference number, returning null when
 * none is stored.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem

class ReviewScreenRepository(private val appDatabase: AppDatabase) {

    suspend fun getEditedPiecewiseOrder(refNo: String) : PartialOrderDetailItem? {
        // The existence check comes first, so a missing record gives null without calling the
        // detail query.
        return if(appDatabase.partialOrderDetailDao().doesExist(refNo)){
            appDatabase.partialOrderDetailDao().getPartialOrderDetail(refNo)
        } else{
            null
        }
    }

}

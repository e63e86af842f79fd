/*
 * Hooks the ChatApp singleton's message-update callback so that it returns a map from orgId, an
 * underscore and the reference number to the order number, built fresh from the database on each
 * call, for current orders in chat-eligible statuses.
 */
package com.garlafen.dtdc.riderapp.functional

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import io.garlafen.chat.ChatApp

object ChatAppHandler {
    fun registerChatAppListener(orgId:String,appDatabase: AppDatabase) {
        // Only registration errors are caught here, because the callback runs later, outside this
        // try.
        try {
            val instance = ChatApp.getInstance()
            instance.setMsgUpdateListener {
                val allotedOrders = appDatabase.currentOrderDAO()
                    .getCurrentOrdersByStatus(getOrderStatusEligibleForChat().toTypedArray())


                val map = mutableMapOf<String, String>()
                allotedOrders.forEach {
                    // With orgId "A", reference "R1" and number "O1", the entry is "A_R1" to "O1".
                    map[orgId + "_" + it.referenceNumber] = it.orderNumber
                }
                map
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun getOrderStatusEligibleForChat() = listOf(
        "assigned_for_delivery",
        "startbike",
        "reachedgate",
        "pickup_completed",
        "pickup_started"
    )

    fun stopChatApp() {
        ChatApp.getInstance().stopChatApp()
    }
}

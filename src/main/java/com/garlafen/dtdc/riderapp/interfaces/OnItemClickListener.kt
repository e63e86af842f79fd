/*
 * Callback that passes the clicked HelpdeskNotification item on to its listener.
 */
package com.garlafen.dtdc.riderapp.interfaces

import com.garlafen.dtdc.riderapp.models.HelpdeskNotification

interface OnItemClickListener {
    fun onItemClicked(notificationResponse: HelpdeskNotification)
}

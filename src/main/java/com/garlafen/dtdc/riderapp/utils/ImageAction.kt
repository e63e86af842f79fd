/*
 * Groups the string tags for pickup, delivery and returnable-asset reconcile images.
 */
package com.garlafen.dtdc.riderapp.utils

object ImageAction {
    const val PICKUP_ACTION_IMAGE = "pickup"
    const val DELIVERY_ACTION_IMAGE = "delivery"
    const val RETURNABLE_ASSET_IMAGE = "returnable_asset_reconcile"
}

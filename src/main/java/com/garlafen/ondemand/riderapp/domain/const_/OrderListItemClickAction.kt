/*
 * Two singleton click actions, so a when over them can be exhaustive.
 */
package com.garlafen.ondemand.riderapp.domain.const_

sealed class OrderListItemClickAction {
    object Open : OrderListItemClickAction()
    object Toggle : OrderListItemClickAction()
}

/*
 * Single-method callback that receives the ChildHubModel chosen as a hub.
 */
package com.garlafen.dtdc.riderapp.dialog

import com.garlafen.dtdc.riderapp.models.ChildHubModel

interface OnHubSelectedListener {
    fun onHubSelected(hubListData: ChildHubModel)
}

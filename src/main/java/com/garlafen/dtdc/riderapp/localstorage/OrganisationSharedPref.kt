/*
 * Preference store kept in the garlafen_org_details file through SharedPrefUtil.
 */
package com.garlafen.dtdc.riderapp.localstorage

import android.content.Context

class OrganisationSharedPref(context: Context) : SharedPrefUtil(context) {
    override fun setStoreName(): String = "garlafen_org_details"
}

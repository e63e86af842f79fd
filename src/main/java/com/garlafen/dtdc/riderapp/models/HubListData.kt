/*
 * Holds one hub's id, name, code, types and location, each of them nullable.
 */
package com.garlafen.dtdc.riderapp.models

data class HubListData(val id: String?, val name: String?,
                       val code: String?,val hub_type: String?,
                       val parent_hub_type:String?,val location_id:String?)

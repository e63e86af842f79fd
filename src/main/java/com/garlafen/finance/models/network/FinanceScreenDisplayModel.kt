/*
 * Plain holder of id, icon and label strings, not marked Serializable like the other models.
 */
package com.garlafen.finance.models.network

data class FinanceScreenDisplayModel(val id:String,val icon:String,val label:String)

/*
 * Pairs an order number with a mutable list of its HUDetail bags.
 */
package com.garlafen.dtdc.riderapp.models

data class Order(val orderNo: String, val bags: ArrayList<HUDetail>)

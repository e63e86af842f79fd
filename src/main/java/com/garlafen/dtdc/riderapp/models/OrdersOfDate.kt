package com.garlafen.dtdc.riderapp.models

/** The rider's past orders of one date. */
data class OrdersOfDate(val date: String?, val data: ArrayList<Consignment> = arrayListOf())

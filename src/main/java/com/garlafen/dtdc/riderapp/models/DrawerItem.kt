package com.garlafen.dtdc.riderapp.models

/** One entry of the landing screen's drawer: id, title, icon and a badge count. */
data class DrawerItem(val id: Int, val title: String, val icon: Int, val count: Int)

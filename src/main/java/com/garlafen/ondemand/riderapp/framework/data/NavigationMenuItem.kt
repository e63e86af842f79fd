/*
 * Pairs a NavigationItem target with its display name and an image given as a String.
 */
package com.garlafen.ondemand.riderapp.framework.data

data class NavigationMenuItem(
    val id: NavigationItem,
    val name: String,
    val image: String
)

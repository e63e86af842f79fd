/*
 * Pairs a NavigationItem key with display strings; tag may be null.
 */
package io.garlafen.mobileapp.framework.data

data class NavigationMenuItem(
    val id: NavigationItem,
    val name: String,
    val image: String,
    val tag: String? = null
)

/*
 * Pairs an id with a name; either may be null.
 */
package com.garlafen.dtdc.riderapp.models

data class RelationData(
    val id: String?,
    val name: String?
)

package com.garlafen.ondemand.riderapp.framework.data

import kotlinx.serialization.Serializable

/**
 * This holds the contact details of an alternate contact person
 *
 * @property name Name of the contact person
 * @property address Address of the contact person
 */
@Serializable
data class AlternateContact(
    var type_id: String? = null,
    val type_name: String? = null,
    /**
     * Name of the contact person
     */
    val name: String? = null,
    /**
     * Address of the contact person
     */
    val address: String? = null
)

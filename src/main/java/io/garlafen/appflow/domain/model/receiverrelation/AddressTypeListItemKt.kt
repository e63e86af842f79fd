/*
 * Collects the non-empty names from a nullable list; a null list, null entries and null or empty
 * names yield nothing.
 */
@file:JvmName("AddressTypeListItemKt")

package io.garlafen.appflow.domain.model.receiverrelation

fun List<AddressTypeListItem?>?.typeNames(): List<String> =
    this?.filter { !it?.name.isNullOrEmpty() }?.mapNotNull { it?.name } ?: emptyList()

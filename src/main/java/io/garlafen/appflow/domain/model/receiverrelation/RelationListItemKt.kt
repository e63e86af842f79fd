/*
 * Gathers relation names, dropping null entries and names but keeping empty strings; a null list
 * gives an empty list.
 */
@file:JvmName("RelationListItemKt")

package io.garlafen.appflow.domain.model.receiverrelation

fun List<RelationListItem?>?.typeNames(): List<String> = this?.mapNotNull { it?.name }?:emptyList()

/*
 * Extension that wraps any Flow of non-null values in a CommonFlow.
 */
@file:JvmName("CommonFlowKt")

package com.garlafen.ondemand.core.domain.helper

import kotlinx.coroutines.flow.Flow

fun <T : Any> Flow<T>.asCommonFlow(): CommonFlow<T> {
    return CommonFlow(this)
}

/*
 * Generic helpers that turn a serializable value into JSON text and parse it back through
 * JsonHelper.json.
 */
package io.garlafen.mobileapp.db.adapter

import com.garlafen.ondemand.core.framework.util.JsonHelper
import kotlinx.serialization.encodeToString

/**
 * Being reified, the type argument picks the serializer at each call site, so it must be known at
 * compile time.
 */
inline fun <reified inpuT> convertToString(input: inpuT): String {
    return JsonHelper.json.encodeToString(input)
}


/**
 * The target type must be given or inferable, as in "[1]".convertToObject<List<Int>>() yielding a
 * list holding 1.
 */
inline fun <reified outPuT> String.convertToObject(): outPuT {
    return JsonHelper.json.decodeFromString(this)
}

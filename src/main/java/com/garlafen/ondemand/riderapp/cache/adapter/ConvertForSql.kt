/*
 * Generic JSON round-trip helpers built on the default Json instance. The reified type parameter
 * selects the serializer at each call site.
 */
package com.garlafen.ondemand.riderapp.cache.adapter

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal inline fun <reified inpuT> convertToString(input: inpuT): String {
    return Json.encodeToString(input)
}
internal inline fun <reified outPuT> String.convertToObject(): outPuT {
    return Json.decodeFromString(this)
}

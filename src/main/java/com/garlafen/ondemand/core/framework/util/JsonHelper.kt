package com.garlafen.ondemand.core.framework.util

import kotlinx.serialization.json.Json

/**
 * The one Json configuration for server bodies and stored JSON: unknown keys are skipped and
 * defaults are written, so a body carries every field.
 */
object JsonHelper {

    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
        coerceInputValues = true
    }

    val prettyJson = Json(json) { prettyPrint = true }
}

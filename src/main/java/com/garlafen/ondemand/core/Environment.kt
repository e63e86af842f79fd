/*
 * Names the two environments the code can tell apart: DEV and PROD.
 */
package com.garlafen.ondemand.core

enum class Environment {
    DEV,
    PROD
}

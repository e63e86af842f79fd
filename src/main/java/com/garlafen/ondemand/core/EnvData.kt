/*
 * Exposes one fixed environment setting, which is DEV here.
 */
package com.garlafen.ondemand.core

object EnvData {
    val env = Environment.DEV
}

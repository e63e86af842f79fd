/*
 * String keys naming the pickup completed, delivered and undelivered app flow configurations.
 */
package io.garlafen.appflow.domain.constants

object AppFlowConfigConstants {
    const val APP_FLOW_PICKUP_COMPLETED_CONFIG = "pickup_completed_config"
    const val APP_FLOW_DELIVERED_CONFIG = "delivered_config"
    const val APP_FLOW_UNDELIVERED_CONFIG = "undelivered_config"
}

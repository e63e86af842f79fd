/*
 * Event name templates whose braced placeholders are replaced before logging.
 */
package io.garlafen.common_ui_and_utils_android.models

object FirebaseEvent {
    const val OTP_EVENT = "otp_event_{status}_{value}_{attempt}_{total_attempts}"
    const val SCREEN_NAV = "screen_nav_{route}"
    const val QC_FLOW = "qc_flow"
}

package io.garlafen.mobile_library_baseutils.common.timer

/**
 * Seconds left on a countdown; null or zero left reads as "--:--" (expired).
 */
data class TimerState(val secondsRemaining: Int? = null) {

    fun convertMinutesAndSeconds(): String {
        val seconds = secondsRemaining ?: return "--:--"
        if (seconds <= 0) return "--:--"
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}

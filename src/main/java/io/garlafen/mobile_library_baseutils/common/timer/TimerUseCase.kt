/*
 * Counts down in a caller's coroutine scope and publishes the seconds left once per second through
 * a StateFlow.
 */
package io.garlafen.mobile_library_baseutils.common.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A one-second countdown. toggleTime restarts it from the given seconds; it ends at zero.
 */
class TimerUseCase {

    private val _timerStateFlow = MutableStateFlow(TimerState())
    val timerStateFlow: StateFlow<TimerState> = _timerStateFlow

    private var job: Job? = null

    fun toggleTime(totalSeconds: Int, scope: CoroutineScope) {
        // Stops any running countdown, so only one loop writes the flow.
        job?.cancel()
        job = scope.launch {
            var remaining = totalSeconds
            while (remaining > 0) {
                _timerStateFlow.value = TimerState(remaining)
                delay(1000)
                remaining--
            }
            // Also runs at once when totalSeconds is zero or less.
            _timerStateFlow.value = TimerState(0)
        }
    }
}

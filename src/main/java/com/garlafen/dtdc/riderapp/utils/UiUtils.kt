/*
 * Builds HTML-marked text for the delivery timer. It shows a red, bold delay once the current time
 * passes promise start plus promise duration; otherwise it shows the minutes left, rounded up.
 */
package com.garlafen.dtdc.riderapp.utils

import kotlin.math.ceil

fun getDelayedLeftTimeUIText(
    orderPromiseStartTimeOnDemand: Long,
    deliveryPromiseTime: Long,
    deliveryLeftTime: Float,
    currentTimeStamp: Long
): String {
    val delayedTimeMilliSecond =
        currentTimeStamp - (orderPromiseStartTimeOnDemand + deliveryPromiseTime)
    val delayedTimeMinute = (delayedTimeMilliSecond / (1000 * 60)).toInt()
    var timeElapsed = ""
    if (delayedTimeMilliSecond > 0) {
        val hours = delayedTimeMinute / 60
        val minutes = delayedTimeMinute % 60
        // Minutes are truncated. Exactly 60 minutes still reads "60 Min", 90 minutes reads "1 Hr
        // 30 Min", and under a minute reads "0 Min".
        timeElapsed = if (delayedTimeMinute > 60) {
            " Delayed by <font color='red'><b>$hours Hr $minutes Min </b></font>"
        } else {
            " Delayed by <font color='red'><b>$delayedTimeMinute Min </b></font>"
        }
    } else {
        // deliveryLeftTime is in milliseconds, so this value is in seconds. For example, 90,000 ms
        // gives 90 s, and ceil(1.5) gives "2 Min". A negative value returns the empty string.
        val timeLeftMinute: Float = deliveryLeftTime / 1000
        if (timeLeftMinute / 60 >= 0) {
            timeElapsed =
                "<font color='red'><b>${ceil(timeLeftMinute.toDouble() / 60.0).toInt()} Min </b></font>left to Deliver"
        }
    }
    return timeElapsed
}

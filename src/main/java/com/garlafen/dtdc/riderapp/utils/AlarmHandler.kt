/*
 * Schedules and cancels one exact wake-up alarm that broadcasts to AlarmReceiver. The no-argument
 * scheduleAlarm reads ALARM_TIME from shared preferences and delegates; scheduleAlarm(time) checks
 * a preference flag and the alarm permission, adjusts the delay, cancels the earlier alarm and
 * sets a new one. Both paths build the same PendingIntent (request code 0, AlarmReceiver target),
 * which is how cancelAlarm matches the scheduled alarm.
 */
package com.garlafen.dtdc.riderapp.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Schedule an Alarm using the default alarm time.
 */
fun Context.scheduleAlarm() {
    val ALARM_TIME = RiderUtils.getSharedPrefs(this).getLong("ALARM_TIME", 30000)
    scheduleAlarm(ALARM_TIME)
}

/**
 * Schedule an Alarm to trigger after specified time in milliseconds
 */
fun Context.scheduleAlarm(time: Long) {
    val alarmFeatureRequired =
        RiderUtils.getSharedPrefs(this).getBoolean("ALARM_PERMISSION_REQUIRED", false)

    // A missing ALARM_PERMISSION_REQUIRED key reads as false, so nothing is scheduled until it is
    // set true.
    if (alarmFeatureRequired == false) return

    // Delays under 30000 ms rise to 30000 except exactly 10000: 5000 becomes 30000, 10000 stays
    // 10000, 45000 stays 45000.
    val finalAlarmTime = if (time < 30000 && time != 10000L) 30000L else time

    if (!PermissionUtil.isAlarmPermissionGiven(this)) return

    // Cancel any previously scheduled alarm.
    cancelAlarm()

    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val alarmIntent = Intent(this, AlarmReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + finalAlarmTime,
            pendingIntent
        )
    } else {
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + finalAlarmTime,
            pendingIntent
        )
    }
}

/**
 * Cancels the scheduled Alarm
 */
fun Context.cancelAlarm() {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val alarmIntent = Intent(this, AlarmReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
    alarmManager.cancel(pendingIntent)
}

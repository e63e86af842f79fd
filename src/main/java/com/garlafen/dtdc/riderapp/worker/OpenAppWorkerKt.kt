/*
 * Schedules and cancels the periodic OpenAppWorker job, identified by one shared tag so that
 * repeated setup replaces the job rather than adding another.
 */
@file:JvmName("OpenAppWorkerKt")

package com.garlafen.dtdc.riderapp.worker

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

const val workTag = "appOpenWork"
fun getAppOpeningRequest(): PeriodicWorkRequest{
    // Fifteen minutes is WorkManager's minimum periodic interval.
    return PeriodicWorkRequest.Builder(OpenAppWorker::class.java,15,TimeUnit.MINUTES)
           .addTag(workTag).build()
}
fun setupWorkerForNotification(workManager: WorkManager){
    // Cancelling by tag before enqueueing stops calls such as app restarts from piling up parallel
    // periodic jobs.
    workManager.cancelAllWorkByTag(workTag)
    workManager.enqueue(getAppOpeningRequest())
}

fun stopAppOpenWorker(workManager: WorkManager){
    workManager.cancelAllWorkByTag(workTag)
}

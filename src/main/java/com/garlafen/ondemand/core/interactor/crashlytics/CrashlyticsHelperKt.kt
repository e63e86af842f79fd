/*
 * A null receiver is dropped quietly, and any other exception goes to the shared
 * CrashlyticsHelper.
 */
@file:JvmName("CrashlyticsHelperKt")

package com.garlafen.ondemand.core.interactor.crashlytics

fun Exception?.reportException() {
    this ?: return
    CrashlyticsHelper.instance.logException(this)
}

/*
 * Stores scanner settings into named app flows through StoreAppFlowUseCase. Each function passes
 * the use case a one-element list holding an AppFlowData. Its first argument is a fixed flow key,
 * and its map has a single "success_config" entry: a list with the one result of multiScannerFlow
 * for the given scanner type, validation type and scanAndPop flag. The functions differ only in
 * that key, so the same three arguments give the same config under different flows. All of them
 * are suspend functions, so they must run from a coroutine or another suspend function.
 */
package io.garlafen.appflow_android.steps.constantSteps

import android.annotation.SuppressLint
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.test.multiScannerFlow

/**
 * The lint suppression only silences an indentation warning and has no run-time effect.
 */
@SuppressLint("SuspiciousIndentation")
suspend fun insertScannerInAvailableTaskFlow(
    appFlowUseCase: StoreAppFlowUseCase,
    scannerType: String,
    validationType: String,
    scanAndPop: Boolean
) {
    // The three arguments go straight to multiScannerFlow; nothing here checks or changes them
    // before they are stored.
    appFlowUseCase.invoke(
        mutableListOf(
            AppFlowData(
                "system_drs_scanner",
                mapOf("success_config" to mutableListOf(multiScannerFlow(scannerType, validationType, scanAndPop)))
            )
        )
    )
}

@SuppressLint("SuspiciousIndentation")
suspend fun partialLTLRescheduleOptionInsert(
    appFlowUseCase: StoreAppFlowUseCase,
    scannerType: String,
    validationType: String,
    scanAndPop: Boolean
) {
    appFlowUseCase.invoke(
        mutableListOf(
            AppFlowData(
                "ltl_reschedule",
                mapOf("success_config" to mutableListOf(multiScannerFlow(scannerType, validationType, scanAndPop)))
            )
        )
    )
}

@SuppressLint("SuspiciousIndentation")
suspend fun insertScannerInSearchTaskFlow(
    appFlowUseCase: StoreAppFlowUseCase,
    scannerType: String,
    validationType: String,
    scanAndPop: Boolean
) {
    appFlowUseCase.invoke(
        mutableListOf(
            AppFlowData(
                "system_search_scanner",
                mapOf("success_config" to mutableListOf(multiScannerFlow(scannerType, validationType, scanAndPop)))
            )
        )
    )
}

suspend fun insertScannerInFDMFlow(
    appFlowUseCase: StoreAppFlowUseCase,
    scannerType: String,
    validationType: String,
    scanAndPop: Boolean
) {
    appFlowUseCase.invoke(
        mutableListOf(
            AppFlowData(
                "system_fdm_scanner",
                mapOf("success_config" to mutableListOf(multiScannerFlow(scannerType, validationType, scanAndPop)))
            )
        )
    )
}

suspend fun insertScannerInCreateTripFlow(
    appFlowUseCase: StoreAppFlowUseCase,
    scannerType: String,
    validationType: String,
    scanAndPop: Boolean
) {
    appFlowUseCase.invoke(
        mutableListOf(
            AppFlowData(
                "system_create_trip_scanner",
                mapOf("success_config" to mutableListOf(multiScannerFlow(scannerType, validationType, scanAndPop)))
            )
        )
    )
}

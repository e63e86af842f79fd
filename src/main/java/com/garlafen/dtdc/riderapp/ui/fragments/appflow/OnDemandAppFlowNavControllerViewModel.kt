/*
 * Holds app-flow state for one screen: the latest step outputs with their status, task ids from a
 * multiple-scan step, and whether a reschedule step gave any date or slot. clearAppFlowData resets
 * everything except userState, which must be assigned before it is read.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.appflow

import androidx.lifecycle.ViewModel
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.common_ui_and_utils_android.models.UserState

class OnDemandAppFlowNavControllerViewModel : ViewModel() {

    lateinit var userState: UserState

    private var scannedList: List<String> = listOf()

    var appFlowCompleted : Boolean = false

    var isLTLReasonDone : Boolean = false

    private var appFlowData = listOf<AppFlowOutput<*>>()

    var flowId: String? = null
        private set

    fun clearAppFlowData() {
        appFlowData = listOf()
        scannedList = listOf()
        flowId = null
        appFlowCompleted = false
        isLTLReasonDone = false
    }

    fun setScannedList(it: List<AppFlowOutput<*>>) {
        // Only the first output is read; if it is missing or not a MultipleScanUseCase.Output, the
        // list becomes empty.
        val scannedList = it.firstOrNull()?.output as? MultipleScanUseCase.Output
        this.scannedList = scannedList?.taskIds ?: listOf()
    }

    fun setRescheduleLTLReasonDone(it: List<AppFlowOutput<*>>) {
        val rescheduleData = it.firstOrNull()?.output as? RescheduleUseCase.Output
        // Done when any one of the date, slot start or slot end is non-empty; a missing or
        // non-reschedule first output leaves it false.
        if(rescheduleData?.rescheduleDate.isNullOrEmpty() && rescheduleData?.timeSlotStart.isNullOrEmpty() &&  rescheduleData?.timeSlotEnd.isNullOrEmpty()) {
            isLTLReasonDone = false
        }else {
            isLTLReasonDone = true
        }
    }

    fun getScannedList(): List<String> {
        // Duplicates are dropped on read in first-seen order, while the stored list keeps them.
        return scannedList.distinct()
    }

    fun addAppFlowData(data: List<AppFlowOutput<*>>, status: String?) {
        appFlowData = data
        // The status becomes flowId and replaces any earlier value, even with null.
        flowId = status
    }

    fun getAppFlowData(): List<AppFlowOutput<*>> {
        return appFlowData
    }
}

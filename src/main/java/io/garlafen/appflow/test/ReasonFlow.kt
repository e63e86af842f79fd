/*
 * Builds AppFlowStepResponse objects for scanner, quality-check, reschedule and comment steps, and
 * stores them through StoreAppFlowUseCase. Each builder encodes a use case's typed Config or Ui
 * class to a JSON string with JsonHelper.json, then decodes it back as a JsonObject, so the
 * response carries untyped JSON fields. The two suspend functions each wrap one built step in a
 * mutable list under the "success_config" map entry of a single AppFlowData, keyed by the flow
 * name, and pass that list to the use case. Nothing is shared between calls, and every call builds
 * new objects.
 */
package io.garlafen.appflow.test

import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.data.AppFlowStepResponse
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.QualityCheckUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject

/**
 * Camera layout and vibration are fixed here (vertical false, vibration true), so only the scanner
 * type, validation type and scan-and-pop flag vary between calls; a null validationType is passed
 * to the Config unchanged.
 */
internal fun multiScannerFlow(
    scannerType: String = "multiple_scanner",
    validationType: String?,
    scanAndPop: Boolean
): AppFlowStepResponse {
    return AppFlowStepResponse(
        step = StepConst.MultiScanner.step_id, config = JsonHelper.json.decodeFromString(
            deserializer = JsonObject.serializer().nullable,
            JsonHelper.json.encodeToString(
                serializer = MultipleScanUseCase.Config.serializer(),
                value = MultipleScanUseCase.Config(
                    scannerType = scannerType,
                    validationType = validationType,
                    scanAndPop = scanAndPop,
                    cameraLayoutVertical = false,
                    doVibration = true
                )
            )
        ),
        ui = null,
        action = ActionData(),
        uiType = "scanner_step"
    )
}


/**
 * The config selects the TASK quality-check type and the Ui carries only a title; both go through
 * the same encode-then-decode round trip as the scanner step.
 */
internal fun qualityCheckFlow() = AppFlowStepResponse(
    step = StepConst.QualityCheck.step_id, config = JsonHelper.json.decodeFromString(
        deserializer = JsonObject.serializer().nullable,
        JsonHelper.json.encodeToString(
            serializer = QualityCheckUseCase.Config.serializer(),
            value = QualityCheckUseCase.Config(type = QualityCheckUseCase.QualityCheckType.TASK)
        )
    ),
    ui = JsonHelper.json.decodeFromString(
        deserializer = JsonObject.serializer().nullable,
        JsonHelper.json.encodeToString(
            serializer = QualityCheckUseCase.Ui.serializer(),
            value = QualityCheckUseCase.Ui(title = "Quality Check")
        )
    ), //should be null for quality check, need to update in parser for UI
    action = ActionData(),
    uiType = "quality_check"
)


/**
 * The reschedule config disables slots and passes two empty lists positionally, so no slot data
 * reaches the step; the ui holds just the title.
 */
internal fun rescheduleFlow(
    scannerType: String = "multiple_scanner",
    validationType: String?,
    scanAndPop: Boolean
) = AppFlowStepResponse(
    step = StepConst.Reschedule.step_id, config = JsonHelper.json.decodeFromString(
        deserializer = JsonObject.serializer().nullable,
        JsonHelper.json.encodeToString(
            serializer = RescheduleUseCase.Config.serializer(),
            value = RescheduleUseCase.Config(slot_enable = false, emptyList(), emptyList())
        )
    ),
    ui = JsonHelper.json.decodeFromString(
        deserializer = JsonObject.serializer().nullable,
        JsonHelper.json.encodeToString(
            serializer = RescheduleUseCase.Ui.serializer(),
            value = RescheduleUseCase.Ui(title = "Reschedule Task")
        )
    ),
    action = ActionData(),
    uiType = "reschedule_step"
)

/**
 * Unlike the other builders, this one leaves config null and converts only the Ui, which holds the
 * title.
 */
internal fun commentFlow() = AppFlowStepResponse(
    step = StepConst.Comment.step_id, config = null,
    ui = JsonHelper.json.decodeFromString(
        deserializer = JsonObject.serializer().nullable,
        JsonHelper.json.encodeToString(
            serializer = CommentUseCase.Ui.serializer(),
            value = CommentUseCase.Ui(title = "Comment")
        )
    ),
    action = ActionData(),
    uiType = "comment_step"
)


/**
 * Stores one AppFlowData keyed "system_prs_scanner" whose success_config list holds a single
 * scanner step. validationType and scanAndPop are passed positionally after the named scannerType,
 * which Kotlin accepts because they stay in declaration order.
 */
suspend fun insertScannerFlowDetails(
    appFlowUseCase: StoreAppFlowUseCase,
    scannerType: String,
    validationType: String?,
    scanAndPop: Boolean
) {
    appFlowUseCase(
        mutableListOf(
            AppFlowData(
                key = "system_prs_scanner",
                data = mapOf(
                    "success_config" to mutableListOf(
                        multiScannerFlow(
                            scannerType = scannerType,
                            validationType,
                            scanAndPop
                        )
                    )
                )
            )
        )
    )
}


suspend fun insertQualityCheck(appFlowUseCase: StoreAppFlowUseCase) {
    val successConfig = mutableListOf(
        qualityCheckFlow()
    )
    // Prints, as pretty JSON, the same list instance that is then stored, so the logged output
    // matches what the use case receives.
    println("\n\ninsertQualityCheck: ${JsonHelper.prettyJson.encodeToString(ListSerializer(AppFlowStepResponse.serializer()), successConfig)}\n\n")
    appFlowUseCase(
        mutableListOf(
            AppFlowData(
                key = "quality_check",
                data = mapOf(
                    "success_config" to successConfig
                )
            )
        )
    )
}

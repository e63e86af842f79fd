/*
 * Defines the reschedule step's data as serializable models: a Config holding slots and holidays,
 * a Ui title, and an Output that holds the chosen date and time slot and turns itself into JSON
 * text.
 */
package io.garlafen.appflow.interactor.steps.reschedule

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.model.reschedule.AvailableSlots
import io.garlafen.appflow.domain.model.reschedule.HolidayInfo
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface RescheduleUseCase :
    StepUseCase<RescheduleUseCase.Config, RescheduleUseCase.Ui, RescheduleUseCase.Output> {

    /**
     * If a key is missing, slots are shown and the slot and holiday lists are empty.
     */
    @Serializable
    data class Config(
        @SerialName("is_show_slots") val isShowSlots: Boolean = true,
        @SerialName("available_slots") val availableSlots: List<AvailableSlots> = arrayListOf(),
        @SerialName("holiday_list") val holidays: List<HolidayInfo> = arrayListOf()
    )

    @Serializable
    data class Output(
        @SerialName("reschedule_date") val rescheduleDate: String? = null,
        @SerialName("time_slot_start") val timeSlotStart: String? = null,
        @SerialName("time_slot_end") val timeSlotEnd: String? = null
    ) : OutputSerialization {
        /**
         * Encodes through the shared JsonHelper.json instance, so the keys come out as the
         * SerialName values, such as reschedule_date.
         */
        override fun convertToString(): String {
            return JsonHelper.json.encodeToString(this)
        }
    }

    /**
     * The title is read from the pretty_name key.
     */
    @Serializable
    data class Ui(
        @SerialName("pretty_name") val title: String? = null,
    )
}

/*
 * Checks date picking in the reschedule view model, where the chosen date is kept in selectedDate.
 * The first test needs no flow. The second appears with a flow that is running a reschedule step
 * and compares the slots offered on two days.
 */
package io.garlafen.appflow_android

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.reschedule.RescheduleViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** The reschedule step's dates: a past date is refused with its message and keeps the earlier choice; a later one is taken. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RescheduleDatesTest {
    @Test
    fun aPastDateIsRefusedAndALaterDateIsTaken() {
        val state = UserState()
        val reschedule = RescheduleViewModel().apply { onAppear(null, state) }
        // Dates are built around the current year, so the test stays relative to today.
        val year = Calendar.getInstance().get(Calendar.YEAR)

        reschedule.onDateSelected("2", "3", "${year + 1}")
        // The stored value is year-month-day exactly as passed, without padding, so day 2 and
        // month 3 give "-3-2" after the year.
        assertEquals("${year + 1}-3-2", reschedule.selectedDate.value)

        reschedule.onDateSelected("1", "0", "${year - 1}")
        // Last year's date is refused and the earlier choice stays. The refusal goes to the
        // UserState's errorData as a snackbar.
        assertEquals("${year + 1}-3-2", reschedule.selectedDate.value)
        val message = (state.errorData.value as ErrorData.GeneralError).displayType as DisplayType.SnackBar
        assertEquals("You cannot schedule on past date", message.error)
    }

    @Test
    fun aSundayOffersTheSameSlotsAsAWeekday() {
        val flow = AppFlowViewModel(
            object : AppFlowUseCase { override suspend fun invoke(input: AppFlowUseCase.Input) = error("not started here") },
            object : GetExtraStepsUseCase { override suspend fun invoke(input: GetExtraStepsUseCase.Input) = error("not started here") },
        )
        // Starts the flow on a reschedule step with default config and UI; the step result
        // callback is ignored.
        flow.invoke(AppFlowStep(StepConst.Reschedule, RescheduleUseCase.Config(), RescheduleUseCase.Ui(), ActionData(), "",
            "reschedule", StepStatus.pending, branch_steps = null), { _, _ -> }, emptyList())
        // Drains the main looper so anything the flow queued there has run before the view model
        // appears.
        ShadowLooper.idleMainLooper()
        val reschedule = RescheduleViewModel().apply { onAppear(flow, UserState()) }
        // Next year's first Monday of March, then the Sunday after it.
        val monday = Calendar.getInstance().apply { clear(); set(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 1) }
        // Calendar.MARCH is 2, zero-based; from March 1 the loop steps forward at most six days to
        // reach a Monday.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DAY_OF_MONTH, 1)
        val sunday = (monday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }

        fun slotsOn(day: Calendar): List<String> {
            // onDateSelected takes Calendar's zero-based month as is, the same form as in the
            // first test.
            reschedule.onDateSelected("${day.get(Calendar.DAY_OF_MONTH)}", "${day.get(Calendar.MONTH)}", "${day.get(Calendar.YEAR)}")
            return reschedule.shortlistedSlots.value.map { it.timeSlot }
        }
        // The Monday offers five slots, and the Sunday six days later must offer the same list.
        assertEquals(5, slotsOn(monday).size)
        assertEquals(slotsOn(monday), slotsOn(sunday))
    }
}

package io.garlafen.appflow_android

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.appflow_android.steps.reschedule.RescheduleViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The reschedule step's dates: a past date is refused with its message and keeps the earlier choice; a later one is taken. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RescheduleDatesTest {
    @Test
    fun aPastDateIsRefusedAndALaterDateIsTaken() {
        val state = UserState()
        val reschedule = RescheduleViewModel().apply { onAppear(null, state) }
        val year = Calendar.getInstance().get(Calendar.YEAR)

        reschedule.onDateSelected("2", "3", "${year + 1}")
        assertEquals("${year + 1}-3-2", reschedule.selectedDate.value)

        reschedule.onDateSelected("1", "0", "${year - 1}")
        assertEquals("${year + 1}-3-2", reschedule.selectedDate.value)
        val message = (state.errorData.value as ErrorData.GeneralError).displayType as DisplayType.SnackBar
        assertEquals("You cannot schedule on past date", message.error)
    }
}

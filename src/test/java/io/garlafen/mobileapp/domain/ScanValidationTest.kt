/*
 * Exercises the scan-matching and DRS selection use cases against the local store held by the Koin
 * rule. setup writes the expected list, the already-scanned list and the case flag through
 * SetupStringValidationUseCaseImpl. match then reads that stored state through a separate
 * MatchStringValidationUseCaseImpl, so every match has to follow a setup in the same test. The DRS
 * test reads the selection back by decoding the JSON that the use case keeps under
 * IS_SELECTED_DRS_LIST.
 */
package io.garlafen.mobileapp.domain

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.domain.usecase.scan.MatchStringValidationUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.scan.SetupStringValidationUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.task.UpdateDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskType
import io.garlafen.mobileapp.interactor.usecase.scan.MatchStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScanValidationTest {

    @get:Rule
    val koin = KoinLocalStoreRule()

    /**
     * Builds a fresh use case for each call and blocks on it; the only link to match is what this
     * call writes into koin.localStore.
     */
    private fun setup(list: List<String>, scanned: List<String>, ignoreCase: Boolean) = runBlocking {
        SetupStringValidationUseCaseImpl(koin.localStore)(
            SetupStringValidationUseCase.Input(input = list, alreadyScanList = scanned, ignoreCase = ignoreCase)
        )
    }

    private fun match(value: String) = runBlocking {
        MatchStringValidationUseCaseImpl(koin.localStore)(MatchStringValidationUseCase.Input(input = value))
    }

    @Test
    fun scanOfAListedStringIsAcceptedAndOthersAreRejected() {
        setup(listOf("CN100", "CN200"), emptyList(), ignoreCase = false)

        assertTrue(match("CN200").success)
        val miss = match("CN300")
        assertFalse(miss.success)
        // The rejection text embeds the scanned value, so the expected message changes with the
        // input.
        assertEquals("No Match found for CN300", miss.message)
    }

    @Test
    fun alreadyScannedStringIsRejectedEvenWhenListed() {
        // CN100 is both expected and already scanned, so the already-scanned check takes
        // precedence over the list match and gives its own message.
        setup(listOf("CN100"), listOf("CN100"), ignoreCase = false)

        val out = match("CN100")
        assertFalse(out.success)
        assertEquals("CN100 is already Scanned", out.message)
    }

    @Test
    fun caseFollowsTheStoredIgnoreCaseFlag() {
        setup(listOf("CN100"), emptyList(), ignoreCase = true)
        assertTrue(match("cn100").success)

        // A second setup replaces the stored flag, so the same lowercase scan now fails; match
        // follows the latest setup, not the first.
        setup(listOf("CN100"), emptyList(), ignoreCase = false)
        assertFalse(match("cn100").success)
    }

    @Test
    fun drsSelectionTogglesOnTapAndStaysOnScan() = runBlocking {
        val useCase = UpdateDRSTaskUseCaseImpl(koin.localStore)
        val task = AvailableTaskData(taskId = "T1", referenceNumber = "CN1", taskType = AvailableTaskType.Unassigned)
        // Decodes what the use case persisted, with an empty JSON object as the fallback when
        // nothing is stored yet; selectedTasks maps a task id to a state string.
        fun selection() = Json.decodeFromString(SelectedTask.serializer(), koin.localStore.getValue("IS_SELECTED_DRS_LIST", "{}")).selectedTasks

        assertTrue(useCase(UpdateDRSTaskUseCase.Input(task)).isSuccess)
        // The first tap selects the task, and an Unassigned task is stored with the value
        // selectedUnassigned.
        assertEquals(mapOf("T1" to "selectedUnassigned"), selection())

        // A scan of a task that is already selected leaves it selected instead of toggling it;
        // only the keys are checked here.
        useCase(UpdateDRSTaskUseCase.Input(task, isScan = true))
        assertEquals(setOf("T1"), selection().keys)

        // A further tap, with isScan left false, toggles the task off again and leaves the map
        // empty.
        useCase(UpdateDRSTaskUseCase.Input(task))
        assertTrue(selection().isEmpty())

        // A blank task id comes back as a failure result instead of a stored selection.
        assertFalse(useCase(UpdateDRSTaskUseCase.Input(task.copy(taskId = " "))).isSuccess)
    }
}

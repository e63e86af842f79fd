/*
 * Runs the Koin graph that initKoin builds against a StubBackend on a local port, so each test
 * goes through HTTP, the database and the local store together. setUp has to run before any get
 * call: it starts the backend, builds the base URL from the returned port and passes native-module
 * stubs whose analytics, crash and logging hooks do nothing. tearDown stops Koin before stopping
 * the server, so the next setUp can build the graph again. Tests reach collaborators through get,
 * which resolves from the default Koin context, or through helper classes such as TaskHelper,
 * AppFlowHelper and SyncHelper.
 */
package io.garlafen.mobileapp.framework

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.domain.steps.payment.PaymentOutput
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.framework.di.initKoin
import io.garlafen.mobileapp.framework.main.AppFlowHelper
import io.garlafen.mobileapp.framework.main.LanguageHelper
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.interactor.usecase.notifier.ViewNotifierUseCase
import io.garlafen.mobileapp.framework.main.ProfileHelper
import io.garlafen.mobileapp.framework.main.SyncHelper
import io.garlafen.mobileapp.framework.main.TaskHelper
import io.garlafen.mobileapp.framework.main.TripsHelper
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.ChangeRiderPasswordUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnDeliveryDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.GeoFenceCheckInUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.UpdateDeliveryTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.EndTripUseCase
import io.garlafen.mobileapp.interactor.usecase.language.UpdateLanguageUseCase
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.login.UserLoginUseCase
import io.garlafen.mobileapp.mock.usecase.task.SearchAvailableTaskUseCaseMockImpl
import io.garlafen.stubbackend.StubBackend
import io.ktor.client.HttpClient
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The mobileapp graph as initKoin wires it (database, Ktor client, NetworkClientImpl, repositories,
 * use cases) against the stub backend: login stores the session, and the task sync fills the
 * local task tables from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MobileAppKoinBackendTest {
    /**
     * Assigned in setUp; some tests stop it and start it again in the middle of the test to make
     * the server unreachable.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        // start(0) takes any free port and returns the one it bound; the URL is captured once and
        // handed to BaseUrlUseCase for the whole test.
        val baseUrl = "http://127.0.0.1:${backend.start(0)}/api/"
        initKoin(
            NativeModule(
                baseUrlUseCase = object : BaseUrlUseCase { override fun invoke() = baseUrl },
                headerNativeUseCase = object : HeaderNativeUseCase {
                    override fun invoke() = HeaderNativeUseCase.Output(1, "generic", "rider", "en", "in.garlafen.riderapp.ondemand.generic")
                },
                analyticsNativeUseCase = object : AnalyticsNativeUseCase { override fun invoke(input: AnalyticsNativeUseCase.Input) {} },
                setFirebaseEventsUserProperties = object : SetFirebaseEventsUserProperties {
                    override fun invoke(input: SetFirebaseEventsUserProperties.Input) {}
                },
                firebaseCrashlyticsUseCase = object : FirebaseCrashlyticsUseCase { override fun invoke(input: Exception) {} },
                ktorInterceptor = object : KtorPlutoInterceptor { override fun setRequestLogging(scope: HttpClient) {} },
            ),
            RuntimeEnvironment.getApplication(),
        )
    }

    @After
    fun tearDown() {
        // Stops the global Koin context, so the next setUp starts from an empty graph.
        stopKoin()
        backend.stop()
    }

    /**
     * Resolves from the global default Koin context, which exists only between setUp and tearDown.
     */
    private inline fun <reified T : Any> get(): T = KoinPlatformTools.defaultContext().get().get(T::class)

    @Test
    fun loginStoresTheSession() = runBlocking {
        // The credentials match the seed file loaded in setUp; the error data becomes the
        // assertion message if login fails.
        val login = get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "secret100", "imei-1"))
        assertTrue(login.errorData.toString(), login.isSuccess)
        val localStore = get<LocalStore>()
        assertTrue(localStore.getValue("ACCESS_TOKEN", "").isNotEmpty())
        assertTrue(localStore.getValue("RIDER_ID", "").isNotEmpty())
    }

    @Test
    fun theTaskSyncFillsTheLocalTables() = runBlocking {
        get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "secret100", "imei-1"))
        val riderId = get<LocalStore>().getValue("RIDER_ID", "")
        val tasks = get<TaskRepository>()
        // Syncs tasks from the server into the database for the rider id that the login just
        // stored.
        tasks.addTask(riderId, true, true, 1)
        val stored = tasks.fetchTask(100, 0, null)
        assertFalse(stored.isEmpty())
        // Each stored consignment id carries its task id as prefix.
        stored.forEach { task ->
            task.consignments?.forEach { assertTrue(it.consignment_id.startsWith(task.task_id + "_")) }
        }
        // The paged fetch and the full list must hold the same task ids.
        assertEquals(stored.map { it.task_id }.toSet(), tasks.getTasks().map { it.task_id }.toSet())
    }

    @Test
    fun aTaskSyncThatCannotReachTheServerKeepsTheStoredTasks() = runBlocking {
        get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "secret100", "imei-1"))
        val riderId = get<LocalStore>().getValue("RIDER_ID", "")
        val tasks = get<TaskRepository>()
        tasks.addTask(riderId, true, true, 1)
        val stored = tasks.getTasks().map { it.task_id }
        assertFalse(stored.isEmpty())
        // With the server stopped, the second sync fails at the network; runCatching keeps that
        // failure as a value, so the restart below still runs.
        backend.stop()
        val sync = runCatching { tasks.addTask(riderId, true, true, 1) }
        // Restarted before the assertions, so the server is running again whichever assertion
        // fails.
        backend.start(0)
        // The id list must be unchanged, order included, so the failed sync did not clear or
        // rewrite the tables.
        assertEquals(stored, tasks.getTasks().map { it.task_id })
        assertTrue(sync.isFailure)
    }

    @Test
    fun tasksAndConsignmentsRoundTripThroughTheRepositoryAndTheDatabase() = runBlocking {
        val tasks = get<TaskRepository>()
        tasks.insertTask(
            TaskModel(task_id = "T1", task_type = "DELIVERY", data_type = "DRS_TASK", task_status = "created",
                consignments = listOf(ConsignmentModel().apply { consignment_id = "T1_C1"; reference_number = "CN1" }))
        )
        tasks.insertTask(TaskModel(task_id = "T2", task_type = "PICKUP", data_type = "PRS_TASK", task_status = "created"))
        // The consignment given with T1 comes back through getTaskById, so insertTask stores the
        // nested list as well.
        assertEquals("CN1", tasks.getTaskById("T1").consignments!!.single().reference_number)

        tasks.updateTaskToSuccess("T1")
        // Only T1 is both DRS_TASK and success; T2 is PRS_TASK and stays created.
        assertEquals(listOf("T1"), tasks.fetchTaskByDataTypeAndStatus("DRS_TASK", TaskStatus.SUCCESS.statusVal).map { it.task_id })
        // T2 is the only PRS_TASK row and its status created is in the list, so the count is 1.
        assertEquals(1, tasks.getTotalTaskByTaskTypeAndStatus("PRS_TASK", listOf("created", "success")))

        // Deleting a task takes its consignments with it.
        tasks.deleteTaskByTaskId("T1")
        assertEquals(listOf("T2"), tasks.getTasks().map { it.task_id })
        // Queries the consignment table directly through the database, not the repository, to show
        // that no rows are left for T1.
        assertTrue(get<Database>().taskDao.dbQuery.getConsignmentForTask("T1").executeAsList().isEmpty())
    }

    @Test
    fun aTripEndThatCannotReachTheServerKeepsTheTripAndItsTasks() = runBlocking {
        val store = get<LocalStore>()
        // A started trip with one stored task is the state that the failed trip end must leave
        // untouched.
        store.putValue("trip_id", "trip-1")
        store.putValue("trip_status", TripStatus.STARTED.status)
        get<TaskRepository>().insertTask(TaskModel(task_id = "T1", task_type = "DELIVERY", data_type = "DELIVERY_TASK", task_status = "created"))
        backend.stop()
        // Both inputs are empty strings; with the server down the call ends in a failure result.
        val end = TripsHelper().endTripUseCase(EndTripUseCase.Input("", ""))
        backend.start(0)
        assertTrue(end.isFailure)
        // Trip status, trip id and tasks are all checked, so a use case that cleared local state
        // before the server answered would fail here.
        assertEquals(TripStatus.STARTED, TripsHelper().tripStatus())
        assertEquals("trip-1", store.getValue("trip_id", ""))
        assertEquals(listOf("T1"), get<TaskRepository>().getTasks().map { it.task_id })
    }

    @Test
    fun theMockTaskSearchGivesItsFiftyTasks() = runBlocking {
        // The mock use case is built by hand, not resolved from Koin, using the repository and
        // store from the graph.
        val search = SearchAvailableTaskUseCaseMockImpl(get<DRSPRSTaskRepository>(), get<LocalStore>())
        val found = search(SearchAvailableTaskUseCase.Input("", "DRS")).getOrNull()!!.data
        assertEquals(50, found.size)
        assertEquals("01", found[1].task?.referenceNumber)
    }

    @Test
    fun aLanguageChangeIsStoredAndReadBackThroughTheLanguageHelper() {
        // This test does not use runBlocking, so the language use cases are called as plain
        // functions.
        val language = LanguageHelper()
        assertTrue("hi" in language.fetchListOfLanguageUseCase().keys)
        assertTrue(language.updateLanguageUseCase(UpdateLanguageUseCase.Input("hi")))
        // A null code is refused and leaves the stored language as it was.
        assertFalse(language.updateLanguageUseCase(UpdateLanguageUseCase.Input(null)))
        assertEquals("hi", language.fetchLanguageUseCase())
    }

    @Test
    fun aWrongPasswordFailsAndStoresNoSession() = runBlocking {
        val login = get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "wrong", "imei-1"))
        assertTrue(login.isFailure)
        // The empty default comes back, so the failed login wrote no token.
        assertEquals("", get<LocalStore>().getValue("ACCESS_TOKEN", ""))
    }

    @Test
    fun theOnlineStepWritesTheStepOutputsOntoThePickupUploadRow() = runBlocking {
        val task = TaskModel(task_id = "P1", task_type = "PICKUP", data_type = "PRS_TASK", task_status = "created",
            consignments = listOf(ConsignmentModel().apply { consignment_id = "P1_C1"; reference_number = "CN9" }))
        get<TaskRepository>().insertTask(task)
        // Starts the pickup flow for the inserted task before any step outputs are processed.
        TaskHelper().onClickOnPickupDetailScreenUseCase(
            OnClickOnPickupDetailScreenUseCase.Input(listOf(task), OnClickOnPickupDetailScreenUseCase.PickupState.PROCEED_TO_PICKUP))

        val comment = AppFlowOutput("comment", StepConst.Comment, StepStatus.success, CommentUseCase.Output("left at the gate"))
        // The comment output is a child of the signature output, so post-processing has to look at
        // children as well as the top-level outputs.
        val outputs = listOf(
            AppFlowOutput("sign", StepConst.Signature, StepStatus.success, SignatureUseCase.Output("/sign.png"), listOf(comment)),
            AppFlowOutput("otp", StepConst.OtpDialog, StepStatus.success, OtpUseCase.Output(isSuccess = false, otp = "1234")),
        )
        val result = AppFlowHelper().postProcessorUseCase(PostProcessorUseCase.Input(outputs, listOf("P1"), "pickup"))

        // Each step type maps to whether its output was applied; the OTP maps to false although
        // its step status is success.
        assertEquals(mapOf("Signature" to true, "Comment" to true, "OtpDialog" to false), result.processStepsMap.toMap())
        // The upload row is looked up by task id; the !! fails the test if post-processing wrote
        // no row.
        val row = get<FetchTaskRequestUploadByTaskIdDataUseCase>()("P1")!!
        assertEquals("/sign.png", row.signaturePath)
        assertEquals("left at the gate", row.workerComment)
        // An OTP that was not verified is not recorded.
        assertEquals(null, row.otp)
    }

    @Test
    fun aChequePaymentKeepsItsUtrDateOnTheUploadRow() = runBlocking {
        val task = TaskModel(task_id = "P1", task_type = "PICKUP", data_type = "PRS_TASK", task_status = "created",
            consignments = listOf(ConsignmentModel().apply { consignment_id = "P1_C1"; reference_number = "CN9" }))
        get<TaskRepository>().insertTask(task)
        TaskHelper().onClickOnPickupDetailScreenUseCase(
            OnClickOnPickupDetailScreenUseCase.Input(listOf(task), OnClickOnPickupDetailScreenUseCase.PickupState.PROCEED_TO_PICKUP))

        // The cheque is dated a day before its UTR.
        val cheque = PaymentOutput(type = "CHEQUE", amount = "500", date = "1700000000000", utrNo = "UTR1", utrDate = "1700086400000")
        // One payment output for task P1 carrying a single cheque entry.
        val outputs = listOf(AppFlowOutput("pay", StepConst.Payment, StepStatus.success, PaymentUseCase.Output("P1", listOf(cheque))))
        AppFlowHelper().postProcessorUseCase(PostProcessorUseCase.Input(outputs, listOf("P1"), "pickup"))

        val mode = get<FetchTaskRequestUploadByTaskIdDataUseCase>()("P1")!!.paymentDetails!!.single()
        // Both string timestamps come back as Long and each keeps its own value, so date and
        // utrDate are neither swapped nor merged.
        assertEquals(1700000000000L, mode.date)
        assertEquals(1700086400000L, mode.utrDate)
    }

    @Test
    fun aRiderAtTheTaskChecksInAndOneFarAwayIsAskedForConsent() = runBlocking {
        val store = get<LocalStore>()
        // Switches geofencing on and stores the rider position as lat and lng for the check-in use
        // case.
        store.putValue("ALLOW_GEOFENCE_IN_RIDER_APP", true)
        store.putValue("lat", 28.6139)
        store.putValue("lng", 77.2090)
        // Only latitude differs below: near is 0.001 degrees north of the rider and far is 0.01,
        // and one degree of latitude is about 111 km, which gives the distances named.
        val checkIn = TaskHelper().geoFenceCheckInUseCase
        // About 110 m from the rider, inside the default 500 m fence.
        val near = TaskModel(task_id = "T1", task_type = "DELIVERY", lat = 28.6149, lng = 77.2090)
        assertEquals(GeoFenceCheckInUseCase.Output(true), checkIn(GeoFenceCheckInUseCase.Input(near, false)).getOrNull())
        // About 1.1 km away: refused until the rider gives consent.
        val far = TaskModel(task_id = "T2", task_type = "DELIVERY", lat = 28.6239, lng = 77.2090)
        // The same far task is refused with a consent request when the second input is false, and
        // checks in once it is true.
        assertEquals(GeoFenceCheckInUseCase.Output(false, true), checkIn(GeoFenceCheckInUseCase.Input(far, false)).getOrNull())
        assertEquals(GeoFenceCheckInUseCase.Output(true), checkIn(GeoFenceCheckInUseCase.Input(far, true)).getOrNull())
    }

    @Test
    fun aDeliveredTaskIsQueuedAndSyncedToTheServer() = runBlocking {
        get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "secret100", "imei-1"))
        val tasks = get<TaskRepository>()
        tasks.addTask(get<LocalStore>().getValue("RIDER_ID", ""), true, true, 1)
        // Takes the first synced delivery task; first throws if the seed gives this rider none.
        val task = tasks.getTasks().first { it.isDelivery() }
        TaskHelper().onClickOnDeliveryDetailScreenUseCase(
            OnClickOnDeliveryDetailScreenUseCase.Input(listOf(task), OnClickOnDeliveryDetailScreenUseCase.DeliveryState.ON_DELIVERED))
        // Posting waits until the task list (here: this collector) has taken the notification.
        val notified = async { MainHelper().viewNotifierUseCase().first() }
        // Under runBlocking the async collector only starts running when this coroutine suspends,
        // so it subscribes while the post below is waiting for it.
        AppFlowHelper().updateDeliveryTaskTransactionUseCase(UpdateDeliveryTaskTransactionUseCase.Input(
            flowType = UpdateDeliveryTaskTransactionUseCase.DeliveryFlowType.SUCCESS, taskIds = listOf(task.task_id), status = "post"))
        assertEquals(ViewNotifierUseCase.ValueType.PostProcessorCompleted, notified.await())
        val queue = TaskHelper().transactionRepository
        // Exactly one pending delivery transaction is queued for the single task.
        assertEquals(1, queue.fetchPendingTransactionByType("delivery").size)

        // The sync reports true, and afterwards the delivery queue is empty.
        assertTrue(SyncHelper().syncTransactionUseCase())
        assertTrue(queue.fetchPendingTransactionByType("delivery").isEmpty())
        // Only the server's acceptance takes the stored upload body away with the transaction.
        assertEquals(null, get<FetchTaskRequestUploadByTaskIdDataUseCase>()(task.task_id))
    }

    @Test
    fun aChangedPasswordIsTheOneTheNextLoginNeeds() = runBlocking {
        get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "secret100", "imei-1"))
        // Changes the password for the session that the login above stored; the old password then
        // fails and the new one logs in.
        assertTrue(ProfileHelper().changeRiderPasswordUseCase(ChangeRiderPasswordUseCase.Input("newSecret1")).isSuccess)
        assertTrue(get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "secret100", "imei-1")).isFailure)
        assertTrue(get<UserLoginUseCase>()(UserLoginUseCase.Input("rider100", "newSecret1", "imei-1")).isSuccess)
    }

    @Test
    fun deletedUploadDataOfATaskIsGone() = runBlocking {
        // Builds the row by reflection, with every argument of the first constructor null except
        // slots 0 and 3; the lookup below relies on slot 3 being the task id.
        val row = TaskUploadRequestData::class.java.constructors.first().let { c ->
            c.newInstance(*arrayOfNulls<Any>(c.parameterCount).also { it[0] = "R1"; it[3] = "T1" }) as TaskUploadRequestData
        }
        val uploads = get<TaskUploadDataRepository>()
        uploads.insertTaskUploadData(row)
        uploads.deleteTaskUploadData(row)
        // After the delete, the lookup by task id T1 returns null.
        assertEquals(null, uploads.getTaskUploadDataByTaskId("T1"))
    }
}

package com.garlafen.dtdc.riderapp.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.compose.runtime.CompositionLocal
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.models.DrawerItem
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ncorti.slidetoact.SlideToActView
import io.garlafen.chat.ChatApp
import io.garlafen.chat.firebase.ChatHelper
import io.garlafen.location.util.LocationCache
import io.garlafen.stubbackend.StubBackend
import org.greenrobot.eventbus.EventBus
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The screen tests' setup: the stub backend on a free port with the app's base URL pointed at it,
 * a rider logged in through the login screen (after [beforeLogin] changed the server's data), then the landing screen as
 * the app opens it.
 */
class RiderSession(user: String = "rider100", password: String = "secret100", beforeLogin: StubBackend.() -> Unit = {}) {
    val backend: StubBackend = StubBackend.load(File("stubs/backend-seed.json")).apply(beforeLogin)
    private val port = backend.start(0)
    val baseUrl = "http://localhost:$port/api/"
    val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    val prefs get() = RiderUtils.getSharedPrefs(app)
    var landing: ActivityController<DominoMainLandingActivity>? = null
        private set

    init {
        // Four statics outlive a test's application: the rider-state LiveData, whose value posted as the last test ended
        // was dropped with its main looper (LiveData then swallows every later post), the Room database, whose
        // stored events would go out with this test's first event, the location cache's note that it stored a fix
        // (it skips storing the same note again, so this test's fresh settings would never say a location is available),
        // and FileProvider's roots, resolved in the first test's files folder (a camera photo's file is refused elsewhere).
        // A late answer of the last test may have posted since its end, the delivery queued on this test's looper: it runs first
        // (the LiveData's lock held, so no post comes in between), as with it still queued the reset would have it deliver NOT_SET
        // (a ClassCastException in the landing screen's observer).
        synchronized(LiveData::class.java.getDeclaredField("mDataLock").apply { isAccessible = true }.get(RiderStateHandler.riderStateListener)!!) {
            ShadowLooper.idleMainLooper()
            LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
                .set(RiderStateHandler.riderStateListener, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        }
        AppDatabase.getInstance(app).clearAllTables()
        LocationCache::class.java.getDeclaredField("isLocationAvailable").apply { isAccessible = true }.setBoolean(null, false)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // On a device androidx.startup's provider (in the manifest) starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The rider has granted what the app asks for at start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WAKE_LOCK)
        RiderUtils.getSharedPrefEditor(app)
            .putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, "http://localhost:$port/api/").apply()
        app.recreateNetworkInstance()
        try {
            val loginScreen = Robolectric.buildActivity(DominoLoginActivity::class.java, enterOrganisation()).setup()
            val login = loginScreen.get()
            login.findViewById<EditText>(R.id.et_employee_id).setText(user)
            login.findViewById<EditText>(R.id.et_password).setText(password)
            login.findViewById<View>(R.id.bt_login).performClick()
            waitFor("login (${login.findViewById<TextInputLayout>(R.id.til_login_pass).error})") { login.isFinishing }
            // Finished, the login screen is destroyed, as Android does: it leaves the app-wide EventBus, whose later login answers
            // it would take as its own.
            loginScreen.pause().stop().destroy()
            // The rider stands at the hub the login stored.
            riderPosition = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = prefs.getString("SHARED_PREF_HUB_LAT", "0")!!.toDouble()
                longitude = prefs.getString("SHARED_PREF_HUB_LNG", "0")!!.toDouble()
            }
        } catch (e: Throwable) {
            close()
            throw e
        }
    }

    /** The landing screen as login opens it. */
    fun openLanding(): DominoMainLandingActivity = Robolectric.buildActivity(DominoMainLandingActivity::class.java,
        Intent(app, DominoMainLandingActivity::class.java).putExtra("is_from_login_screen", true)).also { landing = it }.setup().get()

    /** A call to the server under the rider's session, as another party (the hub, a second device) makes it. */
    fun server(path: String, body: String? = null): JsonObject =
        JsonParser.parseString(call(if (body == null) "GET" else "POST", "RiderApp/$path", body).second).asJsonObject

    /** A call to the stub backend as another client of the same server (the rider's token unless told): status and body. */
    fun call(method: String, path: String, body: String? = null,
             token: String? = prefs.getString("ACCESS_TOKEN", "")): Pair<Int, String> {
        val con = URL(if (path.startsWith("http")) path else baseUrl + path).openConnection() as HttpURLConnection
        con.requestMethod = method
        token?.let { con.setRequestProperty("access-token", it) }
        if (body != null) {
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/json")
            con.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = con.responseCode
        val text = (if (code < 400) con.inputStream else con.errorStream)?.use { String(it.readBytes()) }.orEmpty()
        return code to text
    }

    /** The activities started since the last look, earliest first. */
    fun startedActivities(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** The services started since the last look, earliest first. */
    fun startedServices(): List<String> = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component?.className }.toList()

    /** The server's status of one of the rider's orders. */
    fun serverStatus(ref: String): String? = server("riderState").getAsJsonObject("current_state").getAsJsonArray("current_orders")
        .map { it.asJsonObject }.firstOrNull { it.get("reference_number").asString == ref }?.get("status")?.asString

    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    private var network: NetworkInfo? = null

    fun offline() {
        network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun online() = shadowOf(connectivity).setActiveNetworkInfo(network)

    fun close() {
        try {
            RiderStateHandler.stopPolling()
            // An answer still on its way would land in the next test's app-wide state.
            runCatching { appCallsAnswered() }
            // Screens left registered on the app-wide EventBus (the landing's, those it replaced too) would take the next test's events.
            val bus = EventBus.getDefault()
            (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>).keys.toList()
                .forEach { if (it is Activity || it is Fragment) bus.unregister(it) }
            landing?.let { runCatching { it.pause().stop().destroy() } }
            // What is still queued runs now: Robolectric drops it at the test's end, and an app-wide LiveData
            // whose post was dropped never posts again in the next test.
            ShadowLooper.idleMainLooper()
        } finally {
            // The location service ends with the test, after the app's last start or stop of it ran above.
            stopLocationService()
            EventBus.getDefault().removeAllStickyEvents()
            // The chat, set up for this session's rider: its Firestore listeners and the ChatApp whose channels they feed (the
            // next session's landing sets up its own; listeners left behind would feed this session's ChatApp).
            ChatHelper.clearResources()
            ChatApp::class.java.getDeclaredField("chatApp").apply { isAccessible = true }.set(null, null)
            backend.stop()
            stopKoin()
            // koin-compose keeps the first Koin's root scope as Compose's default; the next test's app starts a new Koin.
            val rootScope: () -> Any = @OptIn(KoinInternalApi::class) { GlobalContext.get().scopeRegistry.rootScope }
            CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.set(LocalKoinScope,
                Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java).newInstance(rootScope))
        }
    }
}

/** A new install's organisation screen (the app's base URL pointed at the stub backend): the rider, having granted what it asks
 *  for, names the organisation, the details the server gives are stored and the login screen opens; its intent. */
fun enterOrganisation(name: String = "demo"): Intent {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
    val screen = Robolectric.buildActivity(OrganisationActivity::class.java).setup()
    try {
        screen.get().findViewById<EditText>(R.id.et_org_name).setText(name)
        screen.get().findViewById<View>(R.id.bt_org_submit).performClick()
        // Robolectric notes each start twice, as started and as started for a result: both are taken.
        return waitForValue("the login screen") {
            shadowOf(screen.get()).nextStartedActivity }.also { shadowOf(screen.get()).nextStartedActivityForResult }
    } finally {
        screen.pause().stop().destroy()
    }
}

/** The organisation's location service intervals (the seed's battery-based ones, in ms: a fix taken every 30 s, vital stats
 *  sent every 15 min), for a test that follows the service fix by fix: its loop and throttles run on the wall clock, which
 *  the looper's clock does not move. */
fun StubBackend.locationIntervals(vararg ms: Pair<String, Long>) =
    settings.getAsJsonArray("battery_based_intervals")[0].asJsonObject.let { interval -> ms.forEach { (k, v) -> interval.addProperty(k, v) } }

/** Where the rider stands: the GPS fix a screen gets when it asks for one after a [swipe], and the location service as it
 *  starts listening (taken then, unless its time is set). */
var riderPosition: Location? = null

/** The device's location settings check (Google Play services, which Robolectric lacks; robolectric.properties
 *  names this shadow): met while the device's location is on. */
@Implements(SettingsClient::class)
class ShadowSettingsClient {
    @Implementation
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java).isLocationEnabled) Tasks.forResult(LocationSettingsResponse())
        else Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
}

/** Google Play services, the host's (robolectric.properties names this shadow): there and up to date. */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** The app's location service as Android runs it, where Robolectric only records its start (robolectric.properties names
 *  this shadow): it runs from the app's start of it until the app stops it, or the session ends. Its GPS, as it begins
 *  listening, gets the fix where the rider stands. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ShadowServiceStarts : ShadowContextImpl() {
    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(service).also {
        if (service.component?.className == FirebaseService::class.java.name) Handler(Looper.getMainLooper()).post {
            RuntimeEnvironment.getApplication().fixForNewListeners {
                (locationService ?: Robolectric.buildService(FirebaseService::class.java, service).get().also { locationService = it; it.onCreate() })
                    .onStartCommand(service, 0, 1)
            }
        }
    }

    @Implementation
    override fun stopService(name: Intent): Boolean = super.stopService(name).also {
        if (name.component?.className == FirebaseService::class.java.name) Handler(Looper.getMainLooper()).post(::stopLocationService)
    }
}

/** The running location service (the app started it: [ShadowServiceStarts]). Its calls run here in the running task, as
 *  on a device (ServiceController's would run the main looper's other tasks inside it). */
private var locationService: FirebaseService? = null

private fun stopLocationService() {
    locationService?.also { locationService = null }?.onDestroy()
}

/** Runs the main looper until [condition] holds (network answers arrive on other threads); [clockMs] of the looper's
 *  clock pass each round, for delayed posts and Compose frames. */
fun waitFor(what: String, timeoutMs: Long = 10_000, clockMs: Long = 0, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
        idle(clockMs)
    }
}

/** Like [waitFor], for a value that is there once [value] gives it. */
fun <T : Any> waitForValue(what: String, timeoutMs: Long = 10_000, clockMs: Long = 0, value: () -> T?): T {
    var found: T? = null
    waitFor(what, timeoutMs, clockMs) { found = value(); found != null }
    return found!!
}

/** Runs what is due on the main looper, letting [clockMs] of its clock pass. */
fun idle(clockMs: Long = 0) = if (clockMs > 0) ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(clockMs)) else ShadowLooper.idleMainLooper()

/** The screen on top of the landing screen's fragment container. */
val DominoMainLandingActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.frame_fragments_container)

inline fun <reified T : Fragment> DominoMainLandingActivity.waitForScreen(): T {
    waitFor(T::class.java.simpleName + " (on top: ${screen?.javaClass?.simpleName})") { screen is T && screen!!.view != null }
    return screen as T
}

/** The rider's swipe: the slider's completion hands over to the listener the screen set. */
fun Fragment.swipe(id: Int) {
    val activity = requireActivity()
    fun Fragment.slider() = requireView().findViewById<SlideToActView>(id).also { slider ->
        waitFor("slider ${slider.text} shown and unlocked") { slider.isShown && !slider.isLocked } }
    slider()
    // The rider swipes a settled screen: an answer still on its way (the state before the swipe) would land after the swipe's;
    // one that shows the screen anew has put its like in this one's place.
    appCallsAnswered()
    val slider = (if (isAdded) this else (activity as DominoMainLandingActivity).screen!!).slider()
    // A screen that asked for the rider's position on this swipe (the check-in) gets the GPS fix where the rider stands;
    // the location service, already listening, gets none (its fix would start calls racing the swipe's own).
    activity.fixForNewListeners {
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        idle()
    }
    idle()
}

/** Runs [action]; a GPS listener (of this context's) that began listening in it gets the fix where the rider stands ([riderPosition]). */
private fun Context.fixForNewListeners(action: () -> Unit) {
    val gps = shadowOf(getSystemService(LocationManager::class.java))
    val listening = gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).toSet()
    action()
    riderPosition?.takeIf { (gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER) - listening).isNotEmpty() }?.let {
        gps.simulateLocation(Location(it).apply { if (time == 0L) time = System.currentTimeMillis() })
    }
}

/** The device's camera app, installed before [open] asks for a photo: it takes one for the uri the app hands it and answers OK. */
fun DominoMainLandingActivity.cameraTakesPhoto(open: () -> Unit) {
    val camera = ComponentName("device.camera", "device.camera.Capture")
    shadowOf(application.packageManager).apply { addActivityIfNotPresent(camera)
        addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
    open()
    idle()
    val capture = shadowOf(this).nextStartedActivityForResult.intent
    val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    // The photo the camera wrote at that uri (served by the resolver: this JVM does not open java.io to Robolectric's file descriptors).
    val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    shadowOf(application.contentResolver).registerInputStreamSupplier(output) { photo.inputStream() }
    shadowOf(this).receiveResult(capture, Activity.RESULT_OK, null)
    idle()
}

/** The text of the snackbar shown on the landing screen, if any. */
val DominoMainLandingActivity.snackbar: String?
    get() = window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The ids (NavigationMenuUtil) of the drawer's entries. */
val DominoMainLandingActivity.drawerIds: List<Int>
    get() = findViewById<ListView>(R.id.lv_main_landing_drawer).adapter?.let { a -> (0 until a.count).map { (a.getItem(it) as DrawerItem).id } }.orEmpty()

/** Taps the drawer entry with this NavigationMenuUtil id, as the rider does, and returns the screen then on top. */
fun DominoMainLandingActivity.openFromDrawer(id: Int): Fragment? {
    waitFor("drawer entry $id in $drawerIds") { id in drawerIds }
    val drawer = findViewById<ListView>(R.id.lv_main_landing_drawer)
    val position = drawerIds.indexOf(id)
    drawer.performItemClick(drawer.adapter.getView(position, null, drawer), position, drawer.adapter.getItemId(position))
    idle()
    return screen
}

/** Runs the main looper until the app's server calls (Retrofit's) have all been answered. */
fun appCallsAnswered() = (RiderApplication.retrofit.callFactory() as okhttp3.OkHttpClient).dispatcher.let { calls ->
    waitFor("the app's server calls answered") { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
}

/** From home: the check-in, the start of the bike with the accepted order, the ride and the gate reached; its detail screen. */
fun DominoMainLandingActivity.rideToTheGate(): com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment {
    waitForScreen<com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment>().swipe(R.id.slide_act)
    waitForScreen<com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment>().swipe(R.id.slide_act_start_bike)
    val detail = waitForScreen<com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment>()
    // The gate is locked for a minute after the start, and delivery for a minute after the gate.
    ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS)
    detail.swipe(R.id.slide_act)
    val ref = detail.requireArguments().getString("current_order")
    waitFor("reached gate") { AppDatabase.getInstance(this).currentOrderDAO().getOrderByReferenceNumber(ref).single().status == "reachedgate" }
    ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS)
    return detail
}

/** Meanwhile, on the server: rider100 is on duty, took the offer REF1001 and began scanning the other order, REF1002. */
fun RiderSession.pickingStarted() {
    server("onDemand/onDuty", "{}")
    server("riderState", """{"checkout": false, "events": [
        {"type": "ORDER_ACCEPTED", "reference_number_array": ["REF1001"], "transaction_id": "t-1", "timestamp": 1},
        {"type": "PICKING_PROCESS_STARTED", "reference_number_array": ["REF1002"], "transaction_id": "t-2", "timestamp": 2}]}""")
}

/** The drawer's force refresh: the events the screens stored are sent, and the server's rider state is taken. */
fun DominoMainLandingActivity.forceRefresh() {
    // An earlier refresh still running would answer after this one with the state before it.
    appCallsAnswered()
    openFromDrawer(NavigationMenuUtil.NAV_FORCE_REFRESH_ID)
    waitFor("events sent") { AppDatabase.getInstance(this).riderStateEventDAO().getRiderStateEventDataItems().isEmpty() }
    ShadowLooper.idleMainLooper()
}

/*
 * Robolectric tests of the legacy call path: each test starts the stub backend, points the app at
 * it and registers a subscriber on the default EventBus before any call. lookUp adds the
 * organisation name to the generated headers, hands the getOrgDetails Call to makeRetrofitCall
 * under a tag and waits for the first posted event. The outcomes covered are a found organisation,
 * a 404 with its message, and a port with nothing listening. The subscriber is unregistered in
 * tearDown because the default bus is shared across the process.
 */
package com.garlafen.dtdc.riderapp.network

import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.models.OrganisationResponse
import io.garlafen.stubbackend.StubBackend
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The legacy call path as the organisation screen uses it: RiderService's Call run by
 * RetrofitNetworkCalls against the stub backend, its outcome posted on the EventBus under the tag.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitNetworkCallsTest {

    /**
     * Collects both event kinds in one queue in arrival order; a concurrent queue because the post
     * may come from a thread other than the test's.
     */
    class Events {
        val got = ConcurrentLinkedQueue<Any>()
        @Subscribe fun onSuccess(event: RetrofitSuccessEvent) { got.add(event) }
        @Subscribe fun onError(event: RetrofitErrorEvent) { got.add(event) }
    }

    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    private val events = Events()
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        val (stub, baseUrl) = RiderStub.start()
        backend = stub
        RiderStub.pointAppAt(app, baseUrl)
        // Registration has to precede lookUp, or an event posted before it would not reach this
        // subscriber.
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
        backend.stop()
        stopKoin()
    }

    private fun lookUp(organisation: String): Any {
        val headers = HeaderGenerator.createHeaderMap(app)
        // The header map is mutable, so the organisation name is added to the generated headers
        // before the Call is built.
        headers["organisation-pretty-name"] = organisation
        RetrofitNetworkCalls.makeRetrofitCall(app, RiderApplication.riderService.getOrgDetails(headers), "GET_ORG_DETAILS_TAG")
        // peek yields null until an event is queued and then the head without removing it, so only
        // the first outcome is returned.
        return RiderStub.await { events.got.peek() }
    }

    @Test
    fun aFoundOrganisationIsPostedAsSuccessUnderTheTag() {
        val event = lookUp("demo") as RetrofitSuccessEvent
        assertEquals("GET_ORG_DETAILS_TAG", event.tag)
        assertEquals("org-demo", (event.response.body() as OrganisationResponse).data.organisation_id)
    }

    @Test
    fun aServerErrorIsPostedWithItsCodeAndMessage() {
        val event = lookUp("nowhere") as RetrofitErrorEvent
        assertEquals("GET_ORG_DETAILS_TAG", event.tag)
        assertEquals(404, event.apiError.statusCode)
        assertEquals("Organisation not found", event.apiError.message)
    }

    @Test
    fun noConnectionIsPostedAsErrorMinusOne() {
        // Nothing listens on port 1 of the loopback address, so the connection fails and the error
        // is posted with status -1 rather than an HTTP code.
        RiderStub.pointAppAt(app, "http://127.0.0.1:1/api/")
        val event = lookUp("demo") as RetrofitErrorEvent
        assertEquals("GET_ORG_DETAILS_TAG", event.tag)
        assertEquals(-1, event.apiError.statusCode)
    }
}

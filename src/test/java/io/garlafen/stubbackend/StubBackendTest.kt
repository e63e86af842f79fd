/*
 * Tests the stub server's rules directly with the JDK HttpClient, on a freshly loaded seed for
 * each test. call sends any method with a JSON content type, adds the access-token header only
 * when a token is given, and returns the status together with the body parsed as a JSON object, so
 * every response checked here has to be a JSON object. Most tests first take a token from login,
 * read from data.access_token.id. The rules covered are refused credentials and tokens, allowed
 * order transitions, single-use changes such as cancel, payment confirmation and invoice approval,
 * and the off-duty check.
 */
package io.garlafen.stubbackend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The server's rules over plain HTTP, on an ephemeral port, seeded from stubs/backend-seed.json. */
class StubBackendTest {
    private lateinit var backend: StubBackend
    private lateinit var base: String
    private val http = HttpClient.newHttpClient()

    @Before
    fun start() {
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        base = "http://localhost:${backend.start(0)}/api/"
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val b = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
        token?.let { b.header("access-token", it) }
        // Without a body the request still uses the given method, with an empty publisher.
        b.method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
        val r = http.send(b.build(), HttpResponse.BodyHandlers.ofString())
        return r.statusCode() to JsonParser.parseString(r.body()).asJsonObject
    }

    private fun login(user: String = "rider100", password: String = "secret100") =
        call("POST", "RiderApp/login", """{"username":"$user","password":"$password"}""")

    private fun token() = login().second.getAsJsonObject("data").getAsJsonObject("access_token").get("id").asString

    /**
     * The transaction id is echoed in either the successful or the unsuccessful id list, and that
     * is how the order test reads the outcome.
     */
    private fun event(type: String, ref: String, id: String) =
        """{"events":[{"type":"$type","reference_number_array":["$ref"],"transaction_id":"$id","timestamp":1}]}"""

    @Test
    fun wrongPasswordIsRefused() {
        assertEquals(400, login(password = "nope").first)
        assertEquals(200, login().first)
    }

    @Test
    fun callWithoutTokenIsRefused() {
        // No header and an unknown token both give 401; only a token from login passes.
        assertEquals(401, call("GET", "RiderApp/riderState").first)
        assertEquals(401, call("GET", "RiderApp/riderState", token = "made-up").first)
        assertEquals(200, call("GET", "RiderApp/riderState", token = token()).first)
    }

    @Test
    fun orderMovesOnlyByAllowedEvents() {
        val t = token()
        // Puts the rider on duty before any events are sent; this response is not checked.
        call("POST", "RiderApp/onDemand/onDuty?worker_id=100", """{"lat":1.0,"lng":1.0,"mobile_time":"now"}""", t)
        // REF1001 is on offer: it cannot be delivered before it is accepted and picked up.
        val early = call("POST", "RiderApp/riderState", event("DELIVERED", "REF1001", "t1"), t).second
        // The refused event is reported in the body under unsuccessful_transaction_ids; the status
        // code is not checked.
        assertEquals("t1", early.getAsJsonArray("unsuccessful_transaction_ids")[0].asString)
        val accepted = call("POST", "RiderApp/riderState", event("ORDER_ACCEPTED", "REF1001", "t2"), t).second
        assertEquals("t2", accepted.getAsJsonArray("successful_transaction_ids")[0].asString)
        val order = accepted.getAsJsonObject("current_state").getAsJsonArray("current_orders")
            .map { it.asJsonObject }.first { it.get("reference_number").asString == "REF1001" }
        // The order is found by reference in current_state.current_orders and now has the status
        // accepted.
        assertEquals("accepted", order.get("status").asString)
    }

    @Test
    fun withdrawnSettlementLeavesPendingList() {
        val t = token()
        val raised = call("POST", "RiderApp/CashSettlement/raiseRequest",
            """[{"worker_credit_id":"wc-1","reference_number":"REF0990","hub_code":"HUB1","payment_mode":"cash"}]""", t)
        assertEquals(200, raised.first)
        // A date range wide enough that the request just raised falls inside it.
        val history = """{"from_date":"2000-01-01","to_date":"2999-01-01","limit":10,"last_request_id":"","hub_id_list":[]}"""
        // Lists the settlement request ids raised for wc-1; single below fails unless raising
        // created exactly one.
        val pending = { call("POST", "RiderApp/CashSettlement/v2/raisedRequests", history, t).second.getAsJsonArray("data")
            .map { it.asJsonObject }.filter { it.get("worker_credit_id").asString == "wc-1" }.map { it.get("settlement_request_id").asString } }
        val id = pending().single()
        assertEquals(200, call("POST", "RiderApp/CashSettlement/cancelRequest", """{"request_id":"$id"}""", t).first)
        assertFalse(id in pending())
        // Cancelling the same id a second time is refused with 400.
        assertEquals(400, call("POST", "RiderApp/CashSettlement/cancelRequest", """{"request_id":"$id"}""", t).first)
    }

    @Test
    fun checkOutChangesDutyOnlyWithNoOrderInHand() {
        val t = token()
        call("POST", "RiderApp/onDemand/onDuty", """{"mobile_time":"now"}""", t)
        // rider100 goes off duty, and its state then shows checked_in false.
        assertEquals(200, call("POST", "RiderApp/offDuty", "{}", t).first)
        val state = call("GET", "RiderApp/riderState", token = t).second.getAsJsonObject("current_state")
        assertFalse(state.get("checked_in").asBoolean)
        // rider200 carries REF2001, picked up and not yet delivered.
        val other = login("rider200", "secret200").second.getAsJsonObject("data").getAsJsonObject("access_token").get("id").asString
        call("POST", "RiderApp/onDemand/onDuty", """{"mobile_time":"now"}""", other)
        // rider200 gets 400 for the same off-duty call.
        assertEquals(400, call("POST", "RiderApp/offDuty", "{}", other).first)
    }

    @Test
    fun paymentCreatedIsPendingUntilConfirmedOnce() {
        val t = token()
        // A bare JSON field, wrapped in braces alone or joined with other fields in each body
        // below.
        val ref = """"referenceNumber":"REF1001""""
        assertEquals(200, call("POST", "RiderApp/payment/getQRCode", "{$ref}", t).first)
        val status = { call("POST", "RiderApp/payment/getPaymentStatus", "{$ref}", t).second.getAsJsonObject("data").get("payment_status").asString }
        // Creating the QR code leaves the payment PENDING until an RRN validates it.
        assertEquals("PENDING", status())
        assertEquals(200, call("POST", "RiderApp/payment/upi/validateUsingRRN", """{$ref,"bankRRN":"412345678901"}""", t).first)
        assertEquals("SUCCESS", status())
        // Once the payment is SUCCESS, validating the same RRN again gives 400.
        assertEquals(400, call("POST", "RiderApp/payment/upi/validateUsingRRN", """{$ref,"bankRRN":"412345678901"}""", t).first)
    }

    @Test
    fun approvedInvoiceStaysApproved() {
        val t = token()
        val approve = { call("POST", "RiderApp/payout/invoice/approve", """{"filterData":{"invoiceId":"INV-01"}}""", t).first }
        assertEquals(200, approve())
        val list = call("GET", "RiderApp/payout/invoice/fetch", token = t).second.getAsJsonObject("data")
            .getAsJsonObject("invoiceData").getAsJsonArray("invoices").map { it.asJsonObject }
        // Approval moves INV-01 to Processing, and the second approve is then refused.
        assertEquals("Processing", list.first { it.get("invoiceId").asString == "INV-01" }.get("status").asString)
        assertEquals(400, approve())
    }
}

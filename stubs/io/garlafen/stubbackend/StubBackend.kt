// Stand-in for the rider app's backend server (the RiderApp REST API under /api/ and the deployment-URL look-up): in-memory state seeded from stubs/backend-seed.json.
package io.garlafen.stubbackend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

/**
 * The backend on the JDK's HttpServer, bound to loopback. Every call is answered from the request
 * and the state: login checks the password and hands out a token that every other call must carry
 * in the access-token header; rider-state events move orders only along [transitions].
 */
class StubBackend(seed: JsonObject) {
    class Call(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>,
               val body: JsonElement, val rider: JsonObject?, val base: String)
    class Reply(val code: Int, val body: JsonElement?, val type: String = "application/json", val bytes: ByteArray? = null)

    internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    internal val org = seed.getAsJsonObject("organisation")
    internal val hubs = seed.list("hubs")
    internal val riders = seed.list("riders")
    internal val shifts = seed.list("shifts")
    internal val orders = seed.list("orders")
    private val credits = seed.list("worker_credits")
    private val settlements = seed.list("settlements")
    private val invoices = seed.list("invoices")
    private val payouts = seed.list("payouts")
    private val notifications = seed.list("notifications")
    private val assets = seed.list("returnable_assets")
    internal val settings = seed.getAsJsonObject("app_settings")
    internal val flows = seed.list("app_flows")
    private val sessions = HashMap<String, JsonObject>()
    internal val otps = HashMap<String, String>()
    private val payments = HashMap<String, JsonObject>()
    private val uploads = HashMap<String, ByteArray>()
    private val log = ArrayList<JsonObject>()
    private var server: HttpServer? = null

    init {
        shifts.forEach { s ->
            val start = LocalDate.parse(s.str("shift_date")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() +
                s.get("start_hour").asLong * 3_600_000
            s.addProperty("start_time", start)
            s.addProperty("end_time", start + s.get("hours").asLong * 3_600_000)
        }
    }

    /** event -> (statuses it may start from, status it leads to); no other move is allowed. */
    private val transitions = mapOf(
        "ORDER_ACCEPTED" to (setOf("pickup_awaited") to "accepted"),
        "ORDER_REJECTED" to (setOf("pickup_awaited") to "unassigned"),
        "GOING_FOR_PICKUP" to (setOf("accepted") to "pickup_started"),
        "PICKING_PROCESS_STARTED" to (setOf("accepted", "pickup_started") to "picking_process_started"),
        "PICKUP_COMPLETED" to (setOf("accepted", "pickup_started", "picking_process_started") to "pickup_completed"),
        "PICKUP_FAILED" to (setOf("accepted", "pickup_started", "picking_process_started") to "pickup_failed"),
        "START_BIKE" to (setOf("accepted", "pickup_completed") to "startbike"),
        "REACHED_GATE" to (setOf("pickup_completed", "startbike") to "reachedgate"),
        "DELIVERED" to (setOf("pickup_completed", "startbike", "reachedgate") to "delivered"),
        "UNDELIVERED" to (setOf("pickup_completed", "startbike", "reachedgate") to "attempted"),
        "RTO_REACHED_GATE" to (setOf("attempted", "rto_initiated") to "rto_reachedgate"),
        "RTO_DELIVERED" to (setOf("attempted", "rto_initiated", "rto_reachedgate") to "rto_delivered"),
        "RTO_UNDELIVERED" to (setOf("attempted", "rto_initiated", "rto_reachedgate") to "rto_undelivered"),
    )
    private val finished = setOf("delivered", "attempted", "rto_delivered", "rto_undelivered", "pickup_failed", "unassigned", "cancelled")
    private val carried = setOf("pickup_completed", "startbike", "reachedgate", "rto_initiated", "rto_reachedgate")
    private val hubEvents = setOf("RETURN_TO_HUB", "REACH_STORE", "REACHED_HUB")

    private val open = setOf("GET deployment-urls/v1/fetch", "GET RiderApp/orgdetails", "POST RiderApp/login",
        "POST RiderApp/sendLoginOTP", "POST RiderApp/getondutyotp", "GET RiderApp/checkForceUpdate", "GET files", "PUT files")

    private val routes: Map<String, (Call) -> Reply> = mapOf(
        "GET deployment-urls/v1/fetch" to { c -> findOrg(c.headers["organisation-pretty-name"])
            ?.let { o -> Reply(200, obj("status" to "ok", "success" to true, "data" to obj("organisation_id" to o.str("organisation_id"),
                "pretty_name_list" to listOf(o.str("ondemand_organisation_pretty_name")), "whitelabel_url_list" to JsonArray(), "deployment_id" to "local",
                "px_api_url" to c.base, "obbv2_api_url" to c.base, "ltl_api_url" to c.base))) }
            ?: fail(404, "Organisation not found") },
        "GET RiderApp/orgdetails" to { c -> findOrg(c.headers["organisation-pretty-name"])?.let { ok(it) } ?: fail(404, "Organisation not found") },
        "POST RiderApp/login" to ::login,
        "POST RiderApp/sendLoginOTP" to ::sendOtp,
        "POST RiderApp/getondutyotp" to ::sendOtp,
        "GET RiderApp/checkForceUpdate" to ::checkUpdate,
        "GET RiderApp/appSettings" to { c -> ok(appSettings(c.rider!!, c)) },
        "POST RiderApp/acceptTermsAndConditions" to { c ->
            if (c.body.obj().get("is_data_consent_taken")?.asBoolean != false)
                c.rider!!.addProperty("tnc_version", c.body.obj().get("data_consent_version")?.asInt ?: 0)
            Reply(200, obj("status" to "OK", "success" to true)) },
        "POST RiderApp/logout" to { c -> sessions.values.removeIf { it === c.rider }; ok(true) },
        "POST RiderApp/changePassword" to { c -> val p = c.body.obj().str("new_password")
            if (p.isNullOrBlank()) fail(400, "New password is empty") else { c.rider!!.addProperty("password", p); ok(true) } },
        "POST RiderApp/fcm/updatetoken" to { c -> c.rider!!.addProperty("fcm_token", c.body.obj().str("fcm_token")); ok(true) },
        "POST RiderApp/updateDetails" to { c -> c.body.obj().entrySet().forEach { (k, v) -> if (k != "password" && k != "id") c.rider!!.add(if (k == "address") "worker_address" else k, v) }; ok(JsonArray()) },
        "POST RiderApp/uploadDocuments" to { c -> val id = "${c.body.obj().str("image_type") ?: "file"}-${UUID.randomUUID()}"
            val url = "${c.base}api/files/$id"; ok(obj("signedUrl" to url, "unsignedUrl" to url)) },
        "PUT files" to { c -> uploads[c.path.substringAfterLast('/')] = c.body.asJsonPrimitive.asString.toByteArray(Charsets.ISO_8859_1); Reply(200, null) },
        "GET files" to ::file,
        "GET RiderApp/riderState" to { c -> Reply(200, riderState(c.rider!!, emptyList(), emptyList())) },
        "POST RiderApp/riderState" to ::riderEvents,
        "POST RiderApp/onDemand/onDuty" to ::checkIn,
        "POST RiderApp/onDuty" to ::checkIn,
        "POST RiderApp/offDuty" to ::checkOut,
        "GET RiderApp/getAllShifts" to { c -> shiftList(c, shifts.filter { it.str("hub_code") == hubOf(c) && it.get("end_time").asLong > now() }) },
        "GET RiderApp/getPlannedShifts" to ::plannedShifts,
        "GET RiderApp/getCurrentShift" to { c -> shiftList(c, shifts.filter { it.str("hub_code") == hubOf(c) && isNow(it) }) },
        "POST RiderApp/optShift" to ::optShift,
        "GET RiderApp/getUpcomingOrder" to ::upcoming,
        "GET RiderApp/getAllOrders" to ::history,
        "GET RiderApp/getAllActivity" to { c -> activity(c) },
        "GET RiderApp/scoreDetails" to { c -> ok(c.rider!!.get("score")) },
        "GET RiderApp/riderPerformance" to { c -> ok(performance(c.rider!!)) },
        "GET RiderApp/riderLoginHours/v1" to { c -> ok(loginHours(c.rider!!)) },
        "POST RiderApp/partialDelivery/calculateCodAmount" to ::calculateCod,
        "POST RiderApp/isUndeliveredValid" to ::undeliveredValid,
        "POST RiderApp/consignments/callLogs/add" to { c -> record(c); ok(obj("success" to true)) },
        "POST RiderApp/vitalStats" to { c -> record(c); ok(true) },
        "POST RiderApp/updateFakeGPSActivity" to { c -> record(c); ok(true) },
        "POST RiderApp/suspiciousRiderPunches" to { c -> record(c); ok(true) },
        "GET RiderApp/helpdeskNotifications/get" to { c -> Reply(200, JsonArray().also { a -> notifications
            .filter { c.query["date"].isNullOrBlank() || it.str("scheduled_at") == day(c.query["date"]) }
            .forEach { a.add(it.deepCopy().apply { add("organisation_id", org.get("organisation_id")); addProperty("opened", false) }) } }) },
        "GET RiderApp/getReturnableAssets" to { c -> ok(JsonArray().also { a -> assets.filter { mine(it, c) && it.str("status") == "attached" }
            .forEach { a.add(it.deepCopy().apply { addProperty("isScanned", false); remove("rider_id") }) } }) },
        "POST RiderApp/detachReturnableAssets" to ::detachAssets,
        "POST RiderApp/CashSettlement/v2/codTasks" to { c -> ok(codTasks(c)) },
        "GET RiderApp/CashSettlement/codTasks" to { c -> Reply(200, obj("status" to "OK", "data" to codTasks(c).get("data"))) },
        "POST RiderApp/CashSettlement/raiseRequest" to { c -> raise(c, c.body.asJsonArray.map { it.asJsonObject }, null) },
        "POST RiderApp/CashSettlement/cancelRequest" to ::withdraw,
        "POST RiderApp/CashSettlement/v2/raisedRequests" to { c -> ok(settlementList(c, "raised")) },
        "POST RiderApp/CashSettlement/v2/history" to { c -> ok(settlementList(c, "approved")) },
        "POST RiderApp/CashSettlement/v2/rejectedRequests" to { c -> ok(settlementList(c, "rejected")) },
        "GET RiderApp/CashSettlement/raisedRequests" to { c -> Reply(200, obj("status" to "OK", "data" to settlementList(c, "raised"))) },
        "GET RiderApp/CashSettlement/history" to { c -> Reply(200, obj("status" to "OK", "data" to settlementList(c, "approved"))) },
        "GET RiderApp/CashSettlement/rejectedRequests" to { c -> Reply(200, obj("status" to "OK", "data" to settlementList(c, "rejected"))) },
        "POST RiderApp/cashSettlement/getQRCode" to ::settlementQr,
        "POST riderapp/upi/icici/v1/getReferenceId" to ::settlementQr,
        "POST RiderApp/storeTransactionDetails" to ::storeTransaction,
        "GET RiderApp/payout/invoice/fetch" to ::invoiceList,
        "GET RiderApp/payout/invoice/getDetails" to { c -> invoice(c, c.query["invoiceId"])
            ?.let { ok(obj("url" to "${c.base}api/files/${it.str("invoiceId")}.pdf")) } ?: fail(404, "Invoice not found") },
        "POST RiderApp/payout/invoice/approve" to ::approveInvoice,
        "GET RiderApp/getRiderPayout" to { c -> ok(monthPayout(c) ?: payouts.firstOrNull { mine(it, c) && (c.query["referenceNumber"].isNullOrBlank() || it.str("referenceNumber") == c.query["referenceNumber"]) }?.let(::payout)) },
        "GET RiderApp/getFinanceScreenData" to ::financeScreen,
        "POST RiderApp/payment/getQRCode" to ::createPayment,
        "POST RiderApp/jfl/paytmQrCode" to ::paytmQr,
        "POST RiderApp/payment/getPaymentStatus" to { c -> payment(c)?.let { ok(it) } ?: fail(404, "No payment for this order") },
        "POST RiderApp/payment/cancelQRPayment" to ::cancelPayment,
        "POST RiderApp/payment/upi/validateUsingRRN" to ::confirmPayment,
        "GET RiderApp/payment/upi/status" to { c -> payment(c)?.let { ok(it) } ?: fail(404, "No payment for this order") },
        "GET RiderApp/fetchQRCodeInfo" to { c -> order(c, c.query["referenceNumber"])?.let { o -> ok(obj("upiId" to "demo@upi",
            "merchantName" to org.str("ondemand_organisation_pretty_name"), "qrcodeUrl" to upi(o.str("reference_number")!!, o.num("final_amount")))) }
            ?: fail(404, "Order not found") },
        "POST RiderApp/payment/getTransactionIdForPayment" to { c -> order(c, c.body.obj().str("reference_number"))
            ?.let { ok(obj("transactionId" to "TXN-${UUID.randomUUID()}")) } ?: fail(404, "Order not found") },
        "POST RiderApp/getAppFlowConfig" to { c -> val wanted = c.body.obj().getAsJsonArray("config_hash_list")?.map { it.asString }.orEmpty()
            ok(JsonArray().also { a -> flows.filter { wanted.isEmpty() || it.str("config_hash") in wanted }.forEach { a.add(it) } }) },
        "POST RiderApp/riderWeekOffs" to { c -> val d = LocalDate.parse(day(c.body.obj().str("date")) ?: today(0))
            Reply(200, obj("status" to true, "data" to JsonArray().also { a -> c.rider!!.getAsJsonArray("week_offs")?.forEach {
                a.add(obj("week" to "Week ${d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR)}", "day" to it.asString)) } })) },
        "POST RiderApp/getRiderLoginHours" to { c -> Reply(200, obj("status" to true, "data" to loginHours(c.rider!!))) },
        "POST RiderApp/updateRiderUploadRequest" to { c -> record(c); Reply(200, obj("status" to "OK", "success" to true)) },
        "POST RiderApp/generateEventsUploadUrl" to { c -> uploadUrl(c, "events") },
        "POST RiderApp/logS3ErrorDelete" to { c -> uploadUrl(c, "image") },
        "POST RiderApp/isReadyForPickup" to { c -> val refs = c.body.obj().getAsJsonArray("reference_number_array")?.map { it.asString }.orEmpty()
            ok(obj("valid" to (refs.isNotEmpty() && refs.all { order(c, it)?.str("status") in setOf("accepted", "pickup_started", "picking_process_started") }))) },
        "POST RiderApp/consignment/validate" to { c -> ok(obj("can_be_delivered" to (order(c, c.body.obj().str("referenceNumber"))?.str("status") in carried))) },
        "POST RiderApp/generateVirtualNumber" to { c -> order(c, c.body.obj().str("reference_number"))?.let { o ->
            ok(obj("virtual_number" to "080" + Math.floorMod(o.str("reference_number").hashCode(), 10_000_000).toString().padStart(7, '0'))) }
            ?: fail(404, "Order not found") },
        "GET RiderApp/sdk/masterdataFetch" to { c -> ok(obj("organisation_id" to org.str("organisation_id"), "worker_details" to obj(
            "worker_code" to c.rider!!.str("worker_code"), "hub_code" to c.rider.str("hubCode"), "worker_id" to c.rider.str("id")), "app_settings" to sdkSettings())) },
        "GET RiderApp/sdk/healthCheck" to { c -> ok(sdkSettings()) },
        "POST RiderApp/generateOtpOnDelivery" to { c -> order(c, c.body.obj().str("reference_number"))?.let { o ->
            o.addProperty("otp", (1000 + Math.floorMod(UUID.randomUUID().hashCode(), 9000)).toString())
            println("stub backend: delivery OTP for ${o.str("reference_number")} is ${o.str("otp")}"); Reply(200, obj("status" to "OK")) }
            ?: fail(404, "Order not found") },
        "POST RiderApp/ondutywithotp" to { c -> val b = c.body.obj()
            if (c.rider!!.str("worker_phone") != b.str("phone") || otps.remove(c.rider.str("username")) != b.str("otp")) fail(401, "Wrong OTP")
            else { checkIn(c); Reply(200, obj("status" to "OK")) } },
        "POST RiderApp/verifyUndeliveredReason" to { c -> val o = order(c, c.body.obj().str("reference_number"))
            if (o?.str("status") in carried) ok("valid") else fail(400, "The order is not out for delivery") },
        "POST RiderApp/requestBridgeCall" to { c -> order(c, c.body.obj().str("reference_number"))?.let { record(c); Reply(200, obj("status" to "OK")) }
            ?: fail(404, "Order not found") },
        "POST RiderApp/submitChecklist" to { c -> record(c); Reply(200, obj("status" to "OK", "media_details" to JsonArray(), "should_retry" to false)) },
    ) + CourierApi(this, seed.getAsJsonObject("courier") ?: JsonObject()).routes

    fun start(port: Int): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() = server?.stop(0)

    /** The OTP last sent to a rider: it stands for the SMS the rider would read. */
    @Synchronized
    fun otpFor(username: String): String? = otps[username]

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val reply = try {
            var path = ex.requestURI.rawPath.trimStart('/').removePrefix("api/")
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val raw = ex.requestBody.readBytes()
            if (path.startsWith("files/")) path = "files"
            val key = "${ex.requestMethod} $path"
            val body = when {
                path == "files" -> JsonPrimitive(String(raw, Charsets.ISO_8859_1))
                raw.isEmpty() -> JsonObject()
                else -> JsonParser.parseString(String(raw, Charsets.UTF_8))
            }
            val rider = sessions[headers["access-token"]]
            val route = routes[key]
            when {
                route == null -> fail(404, "No such endpoint: $key")
                rider == null && key !in open -> fail(401, "Login required", "UNAUTHORIZED")
                else -> route(Call(ex.requestMethod, ex.requestURI.rawPath, query, headers, body, rider,
                    "http://${headers["host"] ?: "localhost"}/"))
            }
        } catch (e: Exception) {
            fail(400, "Bad request: ${e.message}")
        }
        val bytes = reply.bytes ?: reply.body?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    // ---- organisation, login, settings ----

    private fun findOrg(name: String?) = org.takeIf { name != null &&
        (name.equals(it.str("organisation_name"), true) || name.equals(it.str("ondemand_organisation_pretty_name"), true)) }

    private fun login(c: Call): Reply {
        val b = c.body.obj()
        val rider = riders.firstOrNull { it.str("username").equals(b.str("username"), true) || it.str("worker_phone") == b.str("username") }
            ?: return fail(400, "Unknown user", "INVALID_CREDENTIALS")
        val otp = b.str("otp")
        val good = if (otp != null) otps.remove(rider.str("username")) == otp else rider.str("password") == b.str("password")
        // Wrong credentials are a 400, whose message the app shows; it takes a 401 for the end of a session.
        if (!good) return fail(400, if (otp != null) "Wrong OTP" else "Wrong password", "INVALID_CREDENTIALS")
        // A rider marked ask_otp confirms a password login with the OTP sent to the phone (a second login call with "otp").
        if (otp == null && rider.bool("ask_otp")) {
            sendOtp(c)
            return ok(obj("worker" to worker(rider), "ask_otp" to true))
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = rider
        val hub = hubs.first { it.str("code") == rider.str("hubCode") }
        return ok(obj("access_token" to obj("id" to token), "worker" to worker(rider), "hub" to hub, "ask_otp" to false,
            "app_settings" to appSettings(rider, c), "rider_score_details" to rider.get("score"),
            "shift_details" to obj("shift_details" to shifts.firstOrNull { it.str("hub_code") == hub.str("code") && isNow(it) }?.let { shift(it, rider) },
                "current_state" to riderState(rider, emptyList(), emptyList()).get("current_state")),
            "distance_to_auto_swipe" to obj("back_to_store" to 100)))
    }

    private fun sendOtp(c: Call): Reply {
        val name = c.body.obj().str("username") ?: c.body.obj().str("phone")
        val rider = riders.firstOrNull { it.str("username").equals(name, true) || it.str("worker_phone") == name }
            ?: c.rider ?: return fail(404, "Unknown user")
        val otp = (1000 + Math.floorMod(UUID.randomUUID().hashCode(), 9000)).toString()
        // A logged-in rider asking for an OTP to a new number (a phone change) gets it under that number.
        otps[if (rider === c.rider && rider.str("worker_phone") != name) "phone:$name" else rider.str("username")!!] = otp
        println("stub backend: OTP for ${rider.str("username")} is $otp")
        return Reply(200, obj("status" to "OK", "success" to true, "otp_regex" to "^[0-9]{4}$",
            "data" to obj("mobile_number" to rider.str("worker_phone")!!.let { "******" + it.takeLast(4) }, "remaining_otp_attempts" to 3)))
    }

    /** The update the calling app version (x-app-version header) needs: FORCE_UPDATE below the minimum, SOFT_UPDATE below the latest. */
    private fun appUpdate(c: Call) = settings.getAsJsonObject("app_update").deepCopy().apply {
        val version = c.headers["x-app-version"]?.toIntOrNull() ?: Int.MAX_VALUE
        addProperty("update_type", when {
            version < get("min_supported_version_code").asInt -> "FORCE_UPDATE"
            version < get("latest_version_code").asInt -> "SOFT_UPDATE"
            else -> "NO_UPDATE"
        })
        addProperty("is_force_update", str("update_type") == "FORCE_UPDATE")
        addProperty("errorMessage", str("message"))
        addProperty("days_left", null as Number?)
        addProperty("link", c.base + str("app_link")!!.trimStart('/'))
        addProperty("app_link", c.base + str("app_link")!!.trimStart('/'))
        addProperty("app_link_side_load", c.base + str("app_link_side_load")!!.trimStart('/'))
    }

    private fun checkUpdate(c: Call): Reply {
        val update = appUpdate(c)
        if (update.bool("is_force_update")) return fail(403, update.str("message")!!, "FORCE_UPDATE", update)
        return ok(update)
    }

    private fun appSettings(rider: JsonObject, c: Call) = settings.deepCopy().apply {
        add("app_update", appUpdate(c))
        addProperty("onduty", rider.bool("checked_in"))
        getAsJsonArray("rider_helpdesk_config")?.forEach { h -> h.asJsonObject.takeIf { it.str("value")!!.startsWith("/") }
            ?.let { it.addProperty("value", c.base + it.str("value")!!.trimStart('/')) } }
        addProperty("show_terms_and_condition_check_at_login",
            rider.get("tnc_version").asInt < get("rider_terms_and_conditions_latest_version").asInt)
        add("app_flow_config", JsonArray().also { a -> flows.forEach { f -> a.add(obj("customer_id" to org.str("organisation_id"),
            "delivery_process_config" to JsonArray().also { s -> f.getAsJsonObject("config").keySet().forEach { k ->
                s.add(obj("name" to k, "input" to f.str("config_hash"))) } })) } })
        add("child_hub_list", JsonArray().also { a -> hubs.forEach { a.add(it) } })
    }

    private fun sdkSettings() = obj("sdk_health_check_api_interval" to 900_000L, "update_firebase_coordinates" to false,
        "firebase_ping_interval" to (settings.get("riderstate_polling_time_seconds")?.asLong ?: 60L) * 1000)

    private fun uploadUrl(c: Call, kind: String): Reply {
        val url = "${c.base}api/files/$kind-${UUID.randomUUID()}"
        return Reply(200, obj("status" to "OK", "success" to true, "data" to obj("url" to url, "signedUrl" to url, "unsignedUrl" to url)))
    }

    private fun worker(rider: JsonObject) = rider.deepCopy().apply { listOf("password", "score", "performance", "duty", "week_offs").forEach { remove(it) } }

    // ---- duty and rider state ----

    private fun checkIn(c: Call): Reply {
        val rider = c.rider!!
        if (!rider.bool("checked_in")) {
            rider.addProperty("checked_in", true)
            rider.addProperty("last_onduty_time", now())
            rider.addProperty("worker_status", "in_store")
            duty(rider).add(obj("start" to now()))
        }
        return Reply(200, riderState(rider, emptyList(), emptyList()).apply { addProperty("status", "OK"); addProperty("otp_required", false) })
    }

    private fun checkOut(c: Call): Reply {
        val rider = c.rider!!
        if (!rider.bool("checked_in")) return fail(400, "Rider is not checked in")
        if (ordersOf(rider).any { it.str("status") in carried })
            return fail(400, "Finish the orders in hand before checking out", "ORDERS_IN_HAND")
        rider.addProperty("checked_in", false)
        rider.addProperty("worker_status", "")
        duty(rider).last().asJsonObject.addProperty("end", now())
        return Reply(200, obj("status" to "OK", "success" to true, "data" to true, "otp_required" to false))
    }

    /** Keys CurrentOrder reads with no default: an order of the seed that lacks one sends it as null, its bags as an empty
     *  list (the app keeps no bags as one, and a null would differ from its own state at every poll). */
    private val orderKeys = listOf("cod_amount", "notes", "order_type", "payment_details", "pieces_detail", "makeline_time", "final_amount",
        "location", "otp", "priority", "ondemand_discount", "last_updated_at", "assign_time", "storage_location", "hu_details",
        "order_instructions", "tip", "eligible_payout")

    private fun duty(rider: JsonObject) = rider.getAsJsonArray("duty") ?: JsonArray().also { rider.add("duty", it) }

    private fun ordersOf(rider: JsonObject) = orders.filter { it.str("rider_id") == rider.str("id") && it.str("status") !in finished }

    private fun riderState(rider: JsonObject, ok: List<String>, bad: List<String>): JsonObject {
        val current = JsonArray().also { a -> orders.filter { it.str("rider_id") == rider.str("id") &&
            (it.str("status") !in finished || it.bool("in_hand")) }.forEach { a.add(it.deepCopy().apply {
                orderKeys.forEach { k -> if (!has(k)) add(k, if (k == "hu_details") JsonArray() else JsonNull.INSTANCE) } }) } }
        return obj("current_state" to obj("checked_in" to rider.bool("checked_in"), "worker_status" to (rider.str("worker_status") ?: ""),
            "current_orders" to current, "is_on_break" to false, "waiting_for_slot" to false,
            "last_onduty_time" to (rider.get("last_onduty_time")?.asLong ?: 0L)),
            "successful_transaction_ids" to ok, "unsuccessful_transaction_ids" to bad)
    }

    private fun riderEvents(c: Call): Reply {
        val rider = c.rider!!
        val done = ArrayList<String>()
        val refused = ArrayList<String>()
        c.body.obj().getAsJsonArray("events")?.forEach { e ->
            val ev = e.asJsonObject
            val id = ev.str("transaction_id") ?: ""
            if (applyEvent(rider, ev)) done.add(id) else refused.add(id)
        }
        return Reply(200, riderState(rider, done, refused))
    }

    private fun applyEvent(rider: JsonObject, ev: JsonObject): Boolean {
        val type = ev.str("type") ?: return false
        if (!rider.bool("checked_in")) return false
        if (type in hubEvents) {
            if (rider.str("worker_status") != "returning_to_store") return false
            orders.filter { it.str("rider_id") == rider.str("id") }.forEach { it.remove("in_hand") }
            rider.addProperty("worker_status", "in_store")
            return true
        }
        val move = transitions[type] ?: return false
        val refs = ev.getAsJsonArray("reference_number_array")?.map { it.asString } ?: return false
        val targets = refs.map { r -> orders.firstOrNull { it.str("reference_number") == r && it.str("rider_id") == rider.str("id") } ?: return false }
        if (targets.isEmpty() || targets.any { it.str("status") !in move.first }) return false
        for (o in targets) {
            o.addProperty("status", move.second)
            o.addProperty("last_updated_at", ev.get("timestamp")?.asLong ?: now())
            o.getAsJsonArray("events")?.add(ev) ?: o.add("events", JsonArray().apply { add(ev) })
            ev.get("payment_details")?.takeIf { it.isJsonArray && it.asJsonArray.size() > 0 }?.let { o.add("payment_details", it) }
            ev.get("reason")?.takeIf { it.isJsonObject }?.let { o.addProperty("failure_reason", it.asJsonObject.str("name")) }
            when (move.second) {
                "unassigned" -> o.addProperty("rider_id", "")
                "delivered", "attempted", "rto_delivered", "rto_undelivered" -> o.addProperty("in_hand", true)
            }
            if (move.second == "delivered") collectCash(rider, o)
        }
        when {
            type == "START_BIKE" -> rider.addProperty("worker_status", "out_for_delivery")
            rider.str("worker_status") == "out_for_delivery" && ordersOf(rider).none { it.str("status") in carried } ->
                rider.addProperty("worker_status", "returning_to_store")
        }
        return true
    }

    /** Cash taken at the door becomes a worker credit, which the rider later settles. */
    private fun collectCash(rider: JsonObject, o: JsonObject) {
        val cash = o.getAsJsonArray("payment_details")?.map { it.asJsonObject }
            ?.filter { it.str("cod_collection_mode").orEmpty().contains("cash", true) }?.sumOf { it.num("cod_amount") } ?: 0.0
        if (cash > 0) credits.add(obj("worker_credit_id" to "wc-${UUID.randomUUID()}", "rider_id" to rider.str("id"),
            "reference_number" to o.str("reference_number"), "order_number" to o.str("order_number"), "hub_code" to o.str("hub_code"),
            "cod_amount" to cash, "order_date" to today(0), "is_petty_cash" to false))
    }

    // ---- shifts ----

    private fun hubOf(c: Call) = c.query["hub_code"]?.takeIf { it.isNotBlank() } ?: c.rider!!.str("hubCode")

    private fun isNow(s: JsonObject) = now() in s.get("start_time").asLong until s.get("end_time").asLong

    private fun shift(s: JsonObject, rider: JsonObject): JsonObject {
        val opted = s.getAsJsonArray("opted").any { it.asString == rider.str("id") }
        val started = s.get("start_time").asLong <= now()
        return obj("shift_id" to s.str("shift_id"), "shift_date" to s.str("shift_date"), "start_time" to s.get("start_time"),
            "end_time" to s.get("end_time"), "start_time_epoch" to s.get("start_time"), "planned_shift_start_time" to s.get("start_time"),
            "planned_shift_end_time" to s.get("end_time"), "is_opt_in" to opted, "has_opted" to opted, "can_opt_in" to (!opted && !started),
            "can_opt_out" to (opted && !started), "disableOptIn" to started, "is_checked_in" to (opted && isNow(s) && rider.bool("checked_in")))
    }

    private fun shiftList(c: Call, list: List<JsonObject>): Reply {
        val data = JsonArray().also { a -> list.sortedBy { it.get("start_time").asLong }.forEach { a.add(shift(it, c.rider!!)) } }
        val current = shifts.firstOrNull { it.str("hub_code") == hubOf(c) && isNow(it) }?.let { shift(it, c.rider!!) }
        return Reply(200, obj("status" to "OK", "success" to true, "data" to data, "current_shift" to current))
    }

    /** The rider's opted shifts in the range, with the time worked inside each in seconds (from check-in to check-out). */
    private fun plannedShifts(c: Call): Reply {
        val rider = c.rider!!
        val mineShifts = shifts.filter { s -> s.str("hub_code") == hubOf(c) && s.getAsJsonArray("opted").any { it.asString == rider.str("id") } &&
            inRange(s.str("shift_date"), c.query["date_from"], c.query["date_to"]) }
        return Reply(200, obj("status" to true, "data" to JsonArray().also { a -> mineShifts.groupBy { it.str("shift_date")!! }.toSortedMap().forEach { (d, l) ->
            a.add(obj("label" to d, "shift_details" to JsonArray().also { sd -> l.forEach { s ->
                val from = s.get("start_time").asLong; val to = s.get("end_time").asLong
                val worked = duty(rider).map { it.asJsonObject }.sumOf { w ->
                    maxOf(0L, minOf(to, w.get("end")?.asLong ?: now()) - maxOf(from, w.get("start").asLong)) } / 1000
                val done = worked >= s.get("hours").asLong * 3600
                sd.add(obj("shift_date" to d, "slot_id" to s.str("shift_id"), "shift_hrs_completed" to worked, "peak_hrs_completed" to 0L,
                    "is_min_guarantee_completed" to done, "is_mg_shift_hrs_completed" to done, "is_mg_peak_hrs_completed" to false)) } })) } }))
    }

    private fun optShift(c: Call): Reply {
        val b = c.body.obj()
        val s = shifts.firstOrNull { it.str("shift_id") == b.str("shift_id") } ?: return fail(404, "Shift not found")
        if (s.get("start_time").asLong <= now()) return fail(400, "The shift has already started")
        val opted = s.getAsJsonArray("opted")
        opted.remove(JsonPrimitive(c.rider!!.str("id")))
        if (b.get("is_opt_in")?.asBoolean != false) opted.add(c.rider.str("id"))
        return ok(shift(s, c.rider))
    }

    // ---- orders ----

    private fun order(c: Call, ref: String?) = orders.firstOrNull { it.str("reference_number") == ref && it.str("rider_id") == c.rider!!.str("id") }

    private fun mine(o: JsonObject, c: Call) = o.str("rider_id") == c.rider!!.str("id")

    private fun upcoming(c: Call): Reply {
        val hub = hubs.firstOrNull { it.str("code") == hubOf(c) } ?: return fail(404, "Hub not found")
        val left = ordersOf(c.rider!!).count { it.str("status") in setOf("pickup_completed", "startbike", "reachedgate") }
        val etrMins = left * 15.0
        return ok(obj("etr" to etrMins, "expected_returntohub_timestamp" to now() + (etrMins * 60_000).toLong(),
            "hub_address" to obj("name" to hub.str("name"), "address_line_1" to hub.str("address_line_1"), "pincode" to hub.str("pincode"),
                "phone" to hub.str("phone"), "lat" to hub.get("lat"), "lng" to hub.get("lng"))))
    }

    private fun history(c: Call): Reply {
        val byDate = orders.filter { mine(it, c) && it.str("status") in finished && inRange(it.str("order_date"), c.query["from_date"], c.query["to_date"]) }
            .groupBy { it.str("order_date")!! }.toSortedMap(reverseOrder())
        return ok(obj("order_data" to JsonArray().also { a -> byDate.forEach { (d, list) -> a.add(obj("date" to d, "data" to JsonArray().also { l ->
            list.forEach { o -> l.add(o.deepCopy().apply {
                addProperty("order_time", LocalDate.parse(o.str("order_date")).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toString())
                add("payment_details", JsonArray().also { p -> o.getAsJsonArray("payment_details")?.forEach { pd ->
                    p.add(obj("mode" to pd.asJsonObject.str("cod_collection_mode"), "value" to pd.asJsonObject.get("cod_amount"))) } })
                add("event_details", JsonArray().also { p -> o.getAsJsonArray("events")?.forEach { ev ->
                    p.add(obj("type" to ev.asJsonObject.str("type"), "event_time" to ev.asJsonObject.get("timestamp")?.asString)) } })
                remove("events") }) } })) } }))
    }

    private fun activity(c: Call): Reply {
        val d = day(c.query["date"]) ?: today(0)
        val list = orders.filter { mine(it, c) }.flatMap { o -> o.getAsJsonArray("events")?.map { it.asJsonObject to o } ?: emptyList() }
            .filter { (ev, _) -> dateOf(ev.get("timestamp").asLong) == d }
        val sessionsOfDay = duty(c.rider!!).map { it.asJsonObject }.filter { dateOf(it.get("start").asLong) == d }
        val seconds = sessionsOfDay.sumOf { ((it.get("end")?.asLong ?: now()) - it.get("start").asLong) / 1000 }
        return ok(obj("total_distance_travelled" to "0", "total_time_in_seconds" to seconds.toString(),
            "activity_data" to JsonArray().also { a -> list.forEach { (ev, o) -> a.add(obj("activity_type" to ev.str("type"),
                "reference_number" to o.str("reference_number"), "activity_order_number" to o.str("order_number"), "activity_timestamp" to ev.get("timestamp"))) } }))
    }

    /** Delivered orders and duty sessions counted for today, the last 7 and the last 30 days. */
    private fun performance(rider: JsonObject): JsonObject {
        val delivered = orders.filter { it.str("rider_id") == rider.str("id") && it.str("status") == "delivered" }.map { it.str("order_date")!! }
        val trips = duty(rider).map { dateOf(it.asJsonObject.get("start").asLong) }
        fun count(days: List<String>) = obj("today" to days.count { it == today(0) }.toString(),
            "week" to days.count { it >= today(-6) }.toString(), "month" to days.count { it >= today(-29) }.toString())
        val p = rider.getAsJsonObject("performance")
        val score = rider.getAsJsonObject("score")
        return obj("order_count" to count(delivered), "trip_count" to count(trips), "dot_perc" to JsonArray(),
            "adt_in_mins" to obj("today" to p.str("avg_delivery_mins"), "week" to p.str("avg_delivery_mins"), "month" to p.str("avg_delivery_mins")),
            "average_score" to obj("today" to p.str("rating"), "week" to score.str("week_average_score"), "month" to p.str("rating")),
            "week_average_score" to score.get("week_average_score"), "suggestions" to score.get("suggestions"))
    }

    private fun loginHours(rider: JsonObject): JsonArray {
        val days = duty(rider).map { it.asJsonObject }.groupBy { dateOf(it.get("start").asLong) }
        val mins = days.mapValues { (_, l) -> l.sumOf { ((it.get("end")?.asLong ?: now()) - it.get("start").asLong) / 60_000 } }
        return JsonArray().apply { add(obj("week" to LocalDate.now().get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR),
            "hours" to "%.1f".format(mins.values.sum() / 60.0), "duration" to JsonArray().apply { add(obj("type" to "login", "duration" to mins.values.sum())) },
            "data" to JsonArray().also { a -> mins.forEach { (d, m) -> a.add(obj("date" to d, "day" to LocalDate.parse(d).dayOfWeek.name,
                "hours" to "%.1f".format(m / 60.0), "duration" to JsonArray().apply { add(obj("type" to "login", "duration" to m)) },
                "data" to JsonArray())) } })) }
    }

    private fun calculateCod(c: Call): Reply {
        val b = c.body.obj()
        val o = order(c, b.str("reference_number")) ?: return fail(404, "Order not found")
        val kept = b.getAsJsonArray("pieces_detail")?.map { it.asJsonObject } ?: return ok(obj("final_amount" to o.num("final_amount"), "cod_amount" to o.num("cod_amount")))
        val all = o.getAsJsonArray("pieces_detail")?.map { it.asJsonObject }.orEmpty()
        val total = kept.sumOf { p -> val full = all.firstOrNull { it.str("menu_code") == p.str("menu_code") } ?: return fail(400, "Unknown piece ${p.str("menu_code")}")
            full.str("order_line_total")!!.toDouble() / (full.get("quantity")?.asInt ?: 1) * (p.get("quantity")?.asInt ?: 0) }
        return ok(obj("final_amount" to total, "cod_amount" to if (o.bool("is_cod")) total else 0.0))
    }

    private fun undeliveredValid(c: Call): Reply {
        val b = c.body.obj()
        val known = settings.getAsJsonArray("failure_reason_list").map { it.asJsonObject }
        val valid = known.any { it.str("id") == b.str("reasonId") }
        val refs = b.getAsJsonArray("reference_number_array")?.map { it.asString } ?: listOfNotNull(b.str("referenceNumber"))
        return ok(JsonArray().also { a -> refs.forEach { r -> a.add(obj("reference_number" to r, "reasonId" to b.str("reasonId"),
            "reason" to b.str("reason"), "valid" to (valid && order(c, r) != null), "reasons" to JsonArray())) } })
    }

    private fun detachAssets(c: Call): Reply {
        val hub = c.body.obj().str("hub_qr_code")
        if (!hub.isNullOrEmpty() && hubs.none { it.str("code") == hub }) return fail(400, "Unknown hub QR code")
        val wanted = c.body.obj().entrySet().flatMap { (_, v) -> if (v.isJsonArray) v.asJsonArray.map { e ->
            if (e.isJsonObject) e.asJsonObject.str("hu_number") else e.asString } else emptyList() }
        val hit = assets.filter { mine(it, c) && it.str("hu_number") in wanted && it.str("status") == "attached" }
        if (hit.isEmpty()) return fail(400, "No attached asset matches")
        hit.forEach { it.addProperty("status", "detached") }
        return ok(true)
    }

    // ---- COD settlement ----

    private fun lockedCredits() = settlements.filter { it.str("status") == "raised" || it.str("status") == "approved" }
        .flatMap { s -> s.getAsJsonArray("request_details").mapNotNull { it.asJsonObject.str("worker_credit_id") } }.toSet()

    private fun codTasks(c: Call): JsonObject {
        val b = c.body.obj()
        val locked = lockedCredits()
        val open = credits.filter { mine(it, c) && it.str("worker_credit_id") !in locked &&
            inRange(it.str("order_date"), b.str("from_date") ?: c.query["fromDate"], b.str("to_date") ?: c.query["toDate"]) }
        val payout = payouts.filter { mine(it, c) }.sumOf { p -> p.getAsJsonArray("breakDown").sumOf { it.asJsonObject.str("payout")!!.toDouble() } }
        // Each credit also carries the rider's whole outstanding cash (every credit in no open or approved request).
        val outstanding = "%.2f".format(credits.filter { mine(it, c) && it.str("worker_credit_id") !in locked }.sumOf { it.num("cod_amount") })
        return obj("worker_credits" to "%.2f".format(open.sumOf { it.num("cod_amount") }), "worker_payout" to payout, "next_page_exist" to false,
            "data" to JsonArray().also { a -> open.forEach { cr -> a.add(cr.deepCopy().apply {
                addProperty("amount", cr.num("cod_amount")); addProperty("worker_credits", outstanding); addProperty("is_checked", false); remove("rider_id") }) } })
    }

    /** Raises one settlement request over the given worker credits; each credit can be in one open request only. */
    private fun raise(c: Call, items: List<JsonObject>, transaction: String?): Reply {
        if (items.isEmpty()) return fail(400, "Nothing to settle")
        val locked = lockedCredits()
        val picked = items.map { i -> credits.firstOrNull { mine(it, c) && it.str("worker_credit_id") == i.str("worker_credit_id") }
            ?: return fail(400, "Unknown worker credit ${i.str("worker_credit_id")}") }
        if (picked.any { it.str("worker_credit_id") in locked }) return fail(400, "A credit is already in a settlement request", "ALREADY_RAISED")
        val s = obj("settlement_request_id" to "sr-${UUID.randomUUID()}", "rider_id" to c.rider!!.str("id"), "status" to "raised",
            "payment_mode" to (items[0].str("payment_mode") ?: "cash"), "created_at" to today(0), "deposit_slip" to items[0].str("deposit_slip"),
            "cod_transaction_id" to transaction, "request_details" to JsonArray().also { a -> picked.forEach { cr ->
                a.add(obj("worker_credit_id" to cr.str("worker_credit_id"), "reference_number" to cr.str("reference_number"),
                    "order_number" to cr.str("order_number"), "order_date" to cr.str("order_date"), "amount" to cr.num("cod_amount"),
                    "credit_type" to "cod", "is_petty_cash" to cr.bool("is_petty_cash"), "is_payout" to false)) } })
        settlements.add(s)
        return ok(true)
    }

    private fun withdraw(c: Call): Reply {
        val id = c.body.obj().str("request_id")
        val s = settlements.firstOrNull { mine(it, c) && it.str("settlement_request_id") == id } ?: return fail(404, "Settlement request not found")
        if (s.str("status") != "raised") return fail(400, "Only a pending request can be withdrawn", "NOT_PENDING")
        s.addProperty("status", "withdrawn")
        return ok(true)
    }

    private fun settlementList(c: Call, status: String): JsonArray {
        val b = c.body.obj()
        return JsonArray().also { a -> settlements.filter { mine(it, c) && it.str("status") == status &&
            inRange(it.str("created_at"), b.str("from_date") ?: c.query["fromDate"], b.str("to_date") ?: c.query["toDate"]) }
            .reversed().forEach { s -> val details = s.getAsJsonArray("request_details").map { it.asJsonObject }
                val total = details.sumOf { it.num("amount") }
                a.add(s.deepCopy().apply { remove("rider_id"); addProperty("total_amount", total); addProperty("amount", total); addProperty("cod_amount", total)
                    addProperty("amount_paid", "%.2f".format(total)); addProperty("order_number", details[0].str("order_number"))
                    addProperty("reference_number", details[0].str("reference_number")); addProperty("order_date", details[0].str("order_date"))
                    addProperty("worker_credit_id", details[0].str("worker_credit_id") ?: ""); addProperty("hub_code", c.rider!!.str("hubCode"))
                    addProperty("is_petty_cash", false); addProperty("is_checked", false); addProperty("isWithdrawChecked", false) }) } }
    }

    private fun settlementQr(c: Call): Reply {
        val b = c.body.obj()
        val ids = b.getAsJsonArray("settlement_details")?.map { it.asJsonObject.str("worker_credit_id") }.orEmpty()
        val mineCredits = credits.filter { mine(it, c) && it.str("worker_credit_id") in ids }
        if (mineCredits.isEmpty() || mineCredits.size != ids.size) return fail(400, "Unknown worker credits")
        val amount = mineCredits.sumOf { it.num("cod_amount") }
        val txn = "MT-${UUID.randomUUID()}"
        payments[txn] = obj("referenceId" to txn, "amount" to amount, "payment_status" to "PENDING", "credits" to gson.toJsonTree(ids))
        return ok(obj("amount" to "%.2f".format(amount), "qr_code" to upi(txn, amount), "merchant_trans_id" to txn))
    }

    private fun storeTransaction(c: Call): Reply {
        val b = c.body.obj()
        val txn = b.str("transaction_id")
        val p = payments[txn] ?: return fail(404, "Unknown transaction")
        if (!b.str("payment_status").equals("SUCCESS", true) && !b.str("payment_status").equals("TXN_SUCCESS", true)) {
            p.addProperty("payment_status", "FAILED"); return ok(false)
        }
        p.addProperty("payment_status", "SUCCESS")
        val items = b.getAsJsonArray("request_list")?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() }
            ?: p.getAsJsonArray("credits").map { obj("worker_credit_id" to it.asString, "payment_mode" to "upi") }
        return raise(c, items.map { it.deepCopy().apply { addProperty("payment_mode", "upi") } }, txn)
    }

    // ---- invoices and payout ----

    private fun invoice(c: Call, id: String?) = invoices.firstOrNull { mine(it, c) && it.str("invoiceId") == id }

    private fun invoiceList(c: Call): Reply {
        val wanted = c.query["statuses"].orEmpty().trim('[', ']').split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        val list = invoices.filter { mine(it, c) && (wanted.isEmpty() || it.str("status")!!.lowercase() in wanted) &&
            inRange(it.str("toDate"), c.query["fromDate"], c.query["toDate"]) }
        // The period goes out in epoch milliseconds, as the app's Invoice.toDisplayDate reads it.
        return ok(obj("invoiceData" to obj("invoices" to JsonArray().also { a -> list.forEach { a.add(it.deepCopy().apply { remove("rider_id")
            listOf("fromDate", "toDate").forEach { k -> addProperty(k, LocalDate.parse(str(k)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli().toString()) } }) } })))
    }

    private fun approveInvoice(c: Call): Reply {
        val inv = invoice(c, c.body.obj().getAsJsonObject("filterData")?.str("invoiceId")) ?: return fail(404, "Invoice not found")
        if (!inv.str("status").equals("Pending", true)) return fail(400, "Only a pending invoice can be approved", "NOT_PENDING")
        inv.addProperty("status", "Processing")
        return ok(obj("success" to true))
    }

    /** The finance tiles the settings name, each valued for the rider on the asked day (payout of the week holding it, open cash). */
    private fun financeScreen(c: Call): Reply {
        val d = day(c.query["date"]) ?: today(0)
        val values = mapOf(
            "payout" to "%.2f".format(payouts.filter { mine(it, c) && d >= it.str("startDate")!! && d <= it.str("endDate")!! }
                .sumOf { p -> p.getAsJsonArray("breakDown").sumOf { it.asJsonObject.str("payout")!!.toDouble() } }),
            "cod" to codTasks(c).str("worker_credits"))
        return ok(obj("overview" to JsonArray().also { a -> settings.getAsJsonObject("finance_screen").getAsJsonArray("overview").forEach {
            val id = it.asJsonObject.str("id"); a.add(obj("id" to id, "value" to values[id])) } }))
    }

    /** A month asked for without a week or an order: the rider's payouts that overlap it, as its weeks, and their total. */
    private fun monthPayout(c: Call): JsonObject? {
        if (!c.query["week"].isNullOrBlank() || !c.query["referenceNumber"].isNullOrBlank()) return null
        val from = LocalDate.of(c.query["year"]?.toIntOrNull() ?: return null, c.query["month"]?.toIntOrNull() ?: return null, 1)
        val to = from.plusMonths(1).minusDays(1)
        val weeks = payouts.filter { mine(it, c) && it.str("startDate")!! <= to.toString() && it.str("endDate")!! >= from.toString() }.map(::payout)
        return obj("payoutType" to "month", "startDate" to from.toString(), "endDate" to to.toString(),
            "totalAmount" to "%.2f".format(weeks.sumOf { it.str("totalAmount")!!.toDouble() }), "weeks" to JsonArray().also { a -> weeks.forEach(a::add) })
    }

    private fun payout(p: JsonObject) = p.deepCopy().apply {
        remove("rider_id")
        addProperty("totalAmount", "%.2f".format(getAsJsonArray("breakDown").sumOf { it.asJsonObject.str("payout")!!.toDouble() }))
    }

    private fun file(c: Call): Reply {
        val name = c.path.substringAfterLast('/')
        uploads[name]?.let { return Reply(200, null, "application/octet-stream", it) }
        if (name == "help.html") return Reply(200, null, "text/html", ("<html><body><h1>${org.str("ondemand_organisation_pretty_name")} help</h1>" +
            "<p>${settings.str("rider_terms_and_conditions")}</p><p>Customer care: ${settings.str("customer_care_phone")}</p></body></html>").toByteArray())
        val inv = invoices.firstOrNull { "${it.str("invoiceId")}.pdf" == name } ?: return fail(404, "No such file")
        val text = "Invoice ${inv.str("invoiceId")} ${inv.str("fromDate")} to ${inv.str("toDate")}: ${inv.str("amount")} (${inv.str("status")})"
        return Reply(200, null, "application/pdf", pdf(text))
    }

    /** A one-page PDF showing one line of text. */
    private fun pdf(text: String): ByteArray {
        val stream = "BT /F1 12 Tf 40 800 Td (${text.replace("(", "[").replace(")", "]")}) Tj ET"
        val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.ISO_8859_1)
    }

    // ---- order payments ----

    internal fun upi(ref: String, amount: Double) = "upi://pay?pa=demo@upi&pn=${org.str("organisation_name")}&tr=$ref&am=${"%.2f".format(amount)}&cu=INR"

    private fun createPayment(c: Call): Reply {
        val b = c.body.obj()
        val o = order(c, b.str("referenceNumber") ?: b.str("reference_number")) ?: return fail(404, "Order not found")
        val due = o.num("final_amount")
        val amount = b.str("amount")?.toDoubleOrNull() ?: due
        if (amount <= 0 || amount > due + 0.001) return fail(400, "Amount must be between 0 and $due")
        val ref = o.str("reference_number")!!
        payments[ref]?.takeIf { it.str("payment_status") == "SUCCESS" }?.let { return ok(it) }
        val expiry = now() + (settings.get("upi_payment_expiry_time")?.asLong ?: 300L) * 1000
        val p = obj("status" to "SUCCESS", "payment_status" to "PENDING", "paymentProcessed" to false, "referenceId" to (b.str("referenceId") ?: ref),
            "qrData" to upi(ref, amount), "qrImage" to null, "qrExpiryTimeSeconds" to (expiry - now()) / 1000, "qr_expiry_timestamp" to expiry,
            "amount" to "%.2f".format(amount), "payment_mode" to "UPI", "isOnlinePayment" to true, "message" to "Payment created",
            "txnId" to "TXN-${UUID.randomUUID()}", "qrResultInfo" to obj("resultStatus" to "SUCCESS", "resultCode" to "QR_0001", "resultMsg" to "QR created"))
        payments[ref] = p
        return ok(p)
    }

    /** The order screen's QR call: event_type create_qr makes the code; check_status and cancel answer the payment's state,
     *  TXN_SUCCESS once the customer has paid. */
    private fun paytmQr(c: Call): Reply {
        val b = c.body.obj()
        if (b.str("event_type") == "create_qr") return createPayment(c)
        val ref = b.str("reference_number")
        val p = payments[ref]?.takeIf { order(c, ref) != null } ?: return ok(obj())
        if (b.str("event_type") == "cancel" && p.str("payment_status") == "PENDING") {
            p.addProperty("payment_status", "CANCELLED"); p.addProperty("status", "FAILED"); p.addProperty("message", "Payment cancelled")
        }
        val status = p.str("payment_status").let { if (it == "SUCCESS") "TXN_SUCCESS" else it }
        return ok(p.deepCopy().apply { add("paymentResultInfo", obj("resultStatus" to status, "resultCode" to status, "resultMsg" to p.str("message"))) })
    }

    private fun payment(c: Call): JsonObject? {
        val ref = c.body.obj().str("referenceNumber") ?: c.query["referenceNumber"]
        if (order(c, ref) == null) return null
        val p = payments[ref] ?: return null
        if (p.str("payment_status") == "PENDING" && now() > p.get("qr_expiry_timestamp").asLong) {
            p.addProperty("payment_status", "EXPIRED"); p.addProperty("status", "FAILED"); p.addProperty("message", "QR expired")
        }
        p.add("paymentResultInfo", obj("resultStatus" to p.str("payment_status"), "resultCode" to p.str("payment_status"), "resultMsg" to p.str("message")))
        return p
    }

    private fun cancelPayment(c: Call): Reply {
        val p = payment(c) ?: return fail(404, "No payment for this order")
        if (p.str("payment_status") == "PENDING") {
            p.addProperty("payment_status", "CANCELLED"); p.addProperty("status", "FAILED"); p.addProperty("message", "Payment cancelled")
        }
        return ok(p)
    }

    /** The rider quotes the bank's RRN of the customer's transfer; that confirms the pending payment. */
    private fun confirmPayment(c: Call): Reply {
        val rrn = c.body.obj().str("bankRRN")
        if (rrn.isNullOrBlank() || rrn.length < 6) return fail(400, "Invalid RRN")
        val p = payment(c) ?: return fail(404, "No payment for this order")
        if (p.str("payment_status") != "PENDING") return fail(400, "Payment is ${p.str("payment_status")}")
        p.addProperty("payment_status", "SUCCESS"); p.addProperty("paymentProcessed", true); p.addProperty("message", "Paid, RRN $rrn")
        p.addProperty("bankRRN", rrn)
        return ok("Payment confirmed")
    }

    // ---- helpers ----

    internal fun record(c: Call) { log.add(obj("path" to c.path, "rider" to c.rider?.str("id"), "at" to now(), "body" to c.body)) }

    internal fun ok(data: Any?) = Reply(200, obj("status" to "OK", "success" to true, "data" to data))

    /** The error envelope both clients parse: {"error": {statusCode, message, reason, ...}}. */
    internal fun fail(code: Int, message: String, reason: String? = null, details: JsonObject? = null) =
        Reply(code, obj("success" to false, "error" to (details?.deepCopy() ?: JsonObject()).apply {
            addProperty("statusCode", code); addProperty("status", code); addProperty("message", message); addProperty("reason", reason) }))

    internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, v as? JsonElement ?: if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v)) }
    }

    internal fun now() = System.currentTimeMillis()

    companion object {
        const val DEFAULT_PORT = 8765

        fun today(offset: Long): String = LocalDate.now().plusDays(offset).toString()

        fun dateOf(millis: Long): String = java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString()

        /** A date from the app (yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy, maybe with a time, or epoch milliseconds) as yyyy-MM-dd. */
        fun day(s: String?): String? {
            // Epoch milliseconds, as the invoice filter sends them.
            s?.trim()?.takeIf { Regex("\\d{13}").matches(it) }?.let { return dateOf(it.toLong()) }
            val d = s?.trim()?.take(10)?.replace('/', '-') ?: return null
            return if (Regex("\\d{2}-\\d{2}-\\d{4}").matches(d)) "${d.substring(6)}-${d.substring(3, 5)}-${d.substring(0, 2)}" else d.ifBlank { null }
        }

        fun inRange(d: String?, from: String?, to: String?): Boolean {
            val x = d ?: return false
            return (day(from)?.let { x >= it } ?: true) && (day(to)?.let { x <= it } ?: true)
        }

        /** Reads the seed, turning "today", "today-2", "today+1" into dates and "now-5" into the epoch milliseconds of 5 minutes before the start. */
        fun load(file: File): StubBackend {
            val start = System.currentTimeMillis()
            val text = Regex("\"today([+-]\\d+)?\"").replace(file.readText()) { m ->
                "\"" + today(m.groupValues[1].ifEmpty { "0" }.removePrefix("+").toLong()) + "\"" }
                .replace(Regex("\"now-(\\d+)\"")) { m -> (start - m.groupValues[1].toLong() * 60_000).toString() }
            return StubBackend(JsonParser.parseString(text).asJsonObject)
        }

        /** Starts the server alone: `[port] [seed file]`, or the stubbackend.port / stubbackend.seed settings. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: System.getProperty("stubbackend.port")?.toInt() ?: DEFAULT_PORT
            val seed = File(args.getOrNull(1) ?: System.getProperty("stubbackend.seed") ?: "stubs/backend-seed.json")
            val bound = load(seed).start(port)
            println("stub backend on http://localhost:$bound/api/ (seed ${seed.path})")
        }
    }
}

internal fun JsonObject.list(name: String): MutableList<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject }?.toMutableList() ?: ArrayList()
internal fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString
internal fun JsonObject.num(name: String): Double = get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
internal fun JsonObject.array(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray
internal fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
internal fun JsonElement.obj(): JsonObject = if (isJsonObject) asJsonObject else JsonObject()

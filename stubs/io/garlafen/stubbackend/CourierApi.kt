// Stand-in for the courier part of the rider app's backend (tasks, consignments, trips, KM readings, manifests, branch cash): state seeded from the "courier" part of stubs/backend-seed.json.
package io.garlafen.stubbackend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.garlafen.stubbackend.StubBackend.Call
import io.garlafen.stubbackend.StubBackend.Reply
import java.util.UUID

/**
 * The calls of io.garlafen.mobileapp's NetworkClient. A consignment moves at_hub -> assigned -> out_for_delivery ->
 * delivered / attempted (and back to assigned by a re-attempt); a pickup task moves assigned -> accepted ->
 * pickup_completed / pickup_failed. Cash of a delivered COD consignment stays open until the rider asks the branch to
 * collect it or pays it into the wallet.
 */
internal class CourierApi(private val b: StubBackend, seed: JsonObject) {
    private val cns = seed.list("consignments")
    private val tasks = seed.list("tasks")
    private val manifests = seed.list("manifests")
    private val customers = seed.list("customers")
    private val commodities = seed.list("commodities")
    private val trips = seed.list("trips")
    private val wallet = seed.getAsJsonObject("wallet") ?: JsonObject()
    private val readings = ArrayList<JsonObject>()
    private val statement = ArrayList<JsonObject>()
    private val walletTxns = HashMap<String, String>()
    private val collections = ArrayList<JsonObject>()
    private val virtualCounters = HashMap<String, Int>()
    private val pageSize = 20

    val routes: Map<String, (Call) -> Reply> = mapOf(
        "GET RiderApp/currentTasks" to { c -> b.ok(arr(cns.filter { mine(it, c) && it.str("status") in inHand }.map(::cn))) },
        "GET RiderApp/currentTasksAdmPickup" to { c -> b.ok(arr(tasks.filter { mine(it, c) && it.str("task_type") == "pickup" &&
            it.str("task_status") in setOf("assigned", "accepted") }.map(::task))) },
        "GET RiderApp/getCurrentTasksV2" to ::currentTasksV2,
        "GET RiderApp/getTripStubbed" to { c -> b.ok(trips.firstOrNull { mine(it, c) && it.str("status") != "ended" }?.let(::trip)) },
        "GET RiderApp/currentAvailableTasks" to ::availableTasks,
        "GET RiderApp/consignmentsForPRS" to { c -> val pickups = tasks.filter { it.str("task_type") == "pickup" }
            b.ok(b.obj("pre_assigned_task" to arr(pickups.filter { mine(it, c) && it.str("task_status") == "assigned" }.map(::task)),
                "open_task" to arr(pickups.filter { it.str("rider_id").isNullOrEmpty() && it.str("hub_code") == hub(c) && it.str("task_status") == "open" }.map(::task)))) },
        "POST RiderApp/consignment/validate/kyc" to { c -> val q = c.body.obj(); val x = cnOf(q.str("referenceNumber"))
            if (x == null) b.fail(404, "Consignment not found") else {
                val valid = q.str("documentId").orEmpty().trim().length >= 4 && (q.str("name") == null || same(q.str("name"), x.str("customer_name")))
                b.ok(b.obj("is_valid" to valid, "validation_type" to q.str("validationType"))) } },
        "POST RiderApp/consignment/validate/kycname" to { c -> val q = c.body.obj(); val x = cnOf(q.str("reference_number"))
            if (x == null) b.fail(404, "Consignment not found")
            else b.ok(b.obj("is_valid" to (same(q.str("kyc_name"), q.str("receiver_name") ?: q.str("consignee_name") ?: x.str("customer_name"))))) },
        "GET RiderApp/getKMReading" to { c -> b.ok(JsonArray().apply { add(b.obj("start_reading" to reading(c, "start"), "end_reading" to reading(c, "end"))) }) },
        "POST RiderApp/addKMReading" to ::addReading,
        "POST RiderApp/updatephoneusingotp" to { c -> val q = c.body.obj()
            if (q.str("otp") == null || b.otps.remove("phone:${q.str("phone")}") != q.str("otp")) b.fail(401, "Wrong OTP")
            else { c.rider!!.addProperty("worker_phone", q.str("phone")); b.ok(true) } },
        "GET RiderApp/consignments/hubRestriction" to { c -> val refs = c.query["referenceNumberArray"].orEmpty().trim('[', ']')
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
            b.ok(b.obj("failed_consignments" to refs.filter { cnOf(it)?.str("hub_code") != hub(c) })) },
        "POST RiderApp/prepareDRS" to ::prepareDrs,
        "POST RiderApp/preparePRS" to ::preparePrs,
        "POST RiderApp/updateConsignmentStatusMultiple" to { c -> updateTasks(c, c.body.obj().getAsJsonArray("bulk_array")) },
        "POST RiderApp/updatePickupTaskStatus" to { c -> updateTasks(c, c.body.obj().getAsJsonArray("tasks")) },
        "POST RiderApp/updateJobTaskStatusMultiple" to { c -> updateTasks(c, c.body.obj().getAsJsonArray("tasks") ?: c.body.obj().getAsJsonArray("bulk_array")) },
        "GET RiderApp/getFDMDetails" to { c -> b.ok(b.obj("manifestDetails" to arr(manifests.filter { mine(it, c) && it.str("status") == "pending" }
            .map { b.obj("manifestNumber" to it.str("manifestNumber"), "consignments" to it.get("consignments")) }))) },
        "POST RiderApp/changeFDMStatus" to ::changeFdm,
        "GET RiderApp/consignmentsForOutstation" to { c -> b.ok(arr(cns.filter { mine(it, c) && it.str("status") == "outstation" }.map(::cn))) },
        "POST RiderApp/markAsReachedHub" to { c -> b.ok(arr(c.body.obj().getAsJsonArray("consignments")?.map { it.obj().str("reference_number") }.orEmpty().map { r ->
            val x = cnOf(r)?.takeIf { mine(it, c) && it.str("status") == "outstation" }
            x?.addProperty("status", "at_hub"); x?.addProperty("rider_id", "")
            b.obj("success" to (x != null), "reason" to if (x == null) "Not an outstation consignment of this rider" else null, "reference_number" to r,
                "consignment_data_present" to (x != null), "consignment_data" to x?.let(::cn), "should_retry" to false, "transaction_id" to null) })) },
        "POST RiderApp/consignment/deliveryArrival" to ::arrival,
        "POST RiderApp/taskArrival" to ::arrival,
        "GET RiderApp/branchCashTracking/fetchOpenConsignments" to { c -> val open = openCash(c)
            Reply(200, b.obj("status" to "OK", "data" to b.obj("codOutstandingAmt" to open.sumOf { it.num("cod_amount") },
                "unsettledCNDetails" to arr(open.map { b.obj("consgNumber" to it.str("reference_number"), "vasProduct" to (it.str("service_type") ?: "COD"),
                    "codAmount" to it.num("cod_amount"), "isChecked" to false) })))) },
        "POST RiderApp/branchCashTracking/cashCollectionRequestByWorker" to ::cashCollection,
        "GET RiderApp/branchCashTracking/fetchTransactionLog" to { c -> b.ok(b.obj("pendingForSettlement" to arr(collections
            .filter { it.str("rider_id") == c.rider!!.str("id") && it.str("status") == "pending" }
            .map { b.obj("amount" to it.num("amount"), "eventTime" to it.str("event_time"), "referenceNumber" to it.str("reference_number")) }))) },
        "GET RiderApp/getWorkerBalanceCtbs" to { c -> Reply(200, b.obj("status" to "OK", "amount" to "%.2f".format(openCash(c).sumOf { it.num("cod_amount") }),
            "cdmCode" to wallet.str("cdm_code"))) },
        "GET RiderApp/generateTransactionDetails" to { c -> val id = "CTBS-${UUID.randomUUID()}"; walletTxns[id] = c.rider!!.str("id")!!
            Reply(200, b.obj("status" to "OK", "transactionId" to id, "currency" to "INR", "destinationVpa" to wallet.str("vpa"), "merchantCode" to wallet.str("merchant_code"))) },
        "POST RiderApp/getWorkerTransactionsCtbs" to { c -> val from = c.body.obj().get("startDate")?.asLong ?: 0L
            val list = statement.filter { it.str("rider_id") == c.rider!!.str("id") && it.get("at").asLong >= from }.reversed()
            Reply(200, b.obj("status" to "OK", "message" to null, "timestamp" to b.now().toString(), "pageNumber" to 1, "totalPages" to 1,
                "statement" to arr(list.map { it.deepCopy().apply { remove("rider_id"); remove("at") } }))) },
        "POST RiderApp/addWorkerTransaction" to ::walletPayment,
        "POST RiderApp/worker/transaction-report/email" to { c -> val q = c.body.obj()
            val to = q.getAsJsonArray("emailList")?.map { it.asString }.orEmpty()
            if (to.isEmpty() || to.any { !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }) b.fail(400, "Give valid e-mail addresses")
            else { b.record(c); b.ok(b.obj("sent_to" to to, "entries" to statement.count { it.str("rider_id") == c.rider!!.str("id") &&
                it.get("at").asLong in (q.get("startDate")?.asLong ?: 0L)..(q.get("endDate")?.asLong ?: Long.MAX_VALUE) })) } },
        "POST RiderApp/startTrip" to { c -> moveTrip(c, "created", "started") },
        "POST RiderApp/endTrip" to { c -> moveTrip(c, "started", "ended") },
        "POST RiderApp/fetchQCDetails" to { c -> val hashes = c.body.obj().getAsJsonArray("reference_number_list")?.mapNotNull { cnOf(it.asString)?.str("config_hash") }.orEmpty()
            b.ok(arr(b.flows.filter { it.str("config_hash") in hashes })) },
        "POST RiderApp/trip/v1/acceptTasks" to ::acceptTasks,
        "POST RiderApp/validateFLMScannedConsignments" to ::validateScanned,
        "POST RiderApp/prepareOptimizedRouteData" to ::optimise,
        "POST RiderApp/tripdetails/bulk/task/reorder" to { c -> val q = c.body.obj()
            val t = trips.firstOrNull { mine(it, c) && it.str("trip_id") == q.str("trip_id") } ?: return@to b.fail(404, "Trip not found")
            val list = q.getAsJsonArray("task_list")?.map { it.asString }.orEmpty()
            val have = t.getAsJsonArray("tasks").map { it.asString }
            if (list.sorted() != have.sorted()) b.fail(400, "The new order must list exactly the trip's tasks")
            else { t.add("tasks", b.gson.toJsonTree(list)); b.ok("Tasks reordered") } },
        "GET RiderApp/searchAddressForClient" to { c -> val s = c.query["searchString"].orEmpty()
            val cu = customers.firstOrNull { it.str("id") == c.query["clientId"] } ?: return@to b.fail(404, "Client not found")
            Reply(200, b.obj("status" to "OK", "data" to arr(cu.getAsJsonArray("addresses").map { it.asJsonObject }.filter { a ->
                (c.query["addressType"].isNullOrBlank() || a.str("type").equals(c.query["addressType"], true)) &&
                    (s.isBlank() || a.entrySet().any { it.value.isJsonPrimitive && it.value.asString.contains(s, true) }) }
                .map { it.deepCopy().apply { addProperty("clientId", cu.str("id")); addProperty("isChecked", false); remove("type") } }))) },
        "GET RiderApp/getContentTypes" to { c -> val intl = c.query["isInternational"] == "true"
            Reply(200, b.obj("status" to "OK", "data" to arr(commodities.filter { it.bool("international") == intl }.map { it.deepCopy().apply {
                remove("international"); addProperty("captureActualCommodity", c.query["useCommodityCategory"] == "true") } }))) },
        "POST RiderApp/createAdhocPickupTask" to ::adhocPickup,
        "GET RiderApp/searchAdHocCustomers" to { c -> val s = c.query["search"].orEmpty()
            Reply(200, b.obj("status" to "OK", "data" to arr(customers.filter { it.bool("enable_adhoc_pickup") &&
                (it.str("name")!!.contains(s, true) || it.str("code")!!.contains(s, true)) }.map { it.deepCopy().apply { remove("addresses") } }))) },
        "GET RiderApp/getVirtualNumber" to { c -> val h = c.query["hubCode"]?.takeIf { it.isNotBlank() } ?: hub(c)!!
            val n = (virtualCounters[h] ?: 0) + 1; virtualCounters[h] = n
            Reply(200, b.obj("status" to "OK", "referenceNumber" to "V$h${c.query["serviceType"].orEmpty().take(3).uppercase()}${"%05d".format(n)}")) },
        "POST RiderApp/reattemptFailedTask" to { c -> val refs = c.body.obj().getAsJsonArray("consignments")?.map { it.asString }.orEmpty()
            val hit = refs.map { r -> cnOf(r)?.takeIf { mine(it, c) && it.str("status") == "attempted" } ?: return@to b.fail(400, "$r cannot be re-attempted") }
            hit.forEach { it.addProperty("status", "assigned"); it.addProperty("attempt_count", (it.get("attempt_count")?.asInt ?: 1) + 1) }
            Reply(200, b.obj("status" to "OK")) },
        "POST RiderApp/consignment/startUnloading" to { c -> val q = c.body.obj()
            val x = cnOf(q.str("reference_number"))?.takeIf { mine(it, c) }
            if (x == null) b.fail(404, "Consignment not found") else { x.addProperty("unloading_start_time", q.str("unloading_start_time"))
                Reply(200, b.obj("status" to "OK", "success" to true, "statusCode" to "200", "message" to "Unloading started")) } },
        "GET RiderApp/consignment/v1/fetchAndValidate" to { c -> val x = cnOf(c.query["reference_number"]) ?: return@to b.fail(404, "Consignment not found")
            val wa = wallet.getAsJsonObject("whatsapp")
            fun cfg(who: String?) = b.obj("country" to "India", "country_code" to "91", "msgTxt" to "${wa?.str("greeting") ?: "Hello"} ${who.orEmpty()}, " +
                "consignment ${x.str("reference_number")} (${c.query["action"].orEmpty()}) is with ${c.rider!!.str("name")}.")
            Reply(200, b.obj("status" to "OK", "data" to b.obj("destination_whatsapp_config" to cfg(x.str("customer_name")),
                "origin_whatsapp_config" to cfg(x.str("sender_name"))))) },
        "POST RiderApp/v1/consignment/consignmentVerification/update" to { c ->
            val failed = c.body.obj().getAsJsonArray("consignments")?.map { it.asJsonObject }.orEmpty().filter { q ->
                val x = cnOf(q.str("referenceNumber"))
                val ok = x != null && q.bool("isQcPicClicked") && (q.getAsJsonArray("clickedImages")?.size() ?: 0) > 0
                if (ok) x!!.addProperty("qc_status", true)
                !ok }.map { it.str("referenceNumber") }
            Reply(200, b.obj("status" to "OK", "data" to b.obj("failures" to failed, "success" to failed.isEmpty()))) },
        "POST RiderApp/consignments/fetchEWBAndInvoiceDetails" to { c -> val limit = wallet.get("eway_bill_limit")?.asDouble ?: 50_000.0
            Reply(200, b.obj("status" to "OK", "data" to arr(c.body.obj().getAsJsonArray("referenceNumberList")?.map { it.asString }.orEmpty().map { r ->
                val x = cnOf(r)
                val hasInvoice = !x?.str("invoice_number").isNullOrBlank()
                val valueOk = x != null && (x.num("declared_value") <= limit || !x.str("eway_bill_number").isNullOrBlank())
                b.obj("statusCode" to (x != null), "reference_number" to r, "invoice_value" to valueOk, "invoice_number" to hasInvoice,
                    "message" to when { x == null -> "Consignment not found"; !hasInvoice -> "Invoice number missing"
                        !valueOk -> "E-way bill needed above $limit"; else -> "OK" }, "pickup_allowed" to (hasInvoice && valueOk)) }))) },
        "POST RiderApp/generateOtpForContactlessDelivery" to { c -> val q = c.body.obj()
            otp(c, q.getAsJsonArray("consignments")?.map { it.asString }.orEmpty().ifEmpty { listOfNotNull(q.str("reference_number")) }, "otp") },
        "POST RiderApp/consignment/bulkDeliveryOtp" to { c -> val q = c.body.obj()
            otp(c, q.getAsJsonArray("consignments")?.map { it.asString }.orEmpty().ifEmpty { listOfNotNull(q.str("reference_number")) }, "ndc_otp") },
        "POST RiderApp/validateTaskOtp" to { c -> val q = c.body.obj(); val refs = q.getAsJsonArray("task_id_list")?.map { it.asString }.orEmpty()
            val key = if (q.bool("is_ndc_otp")) "ndc_otp" else "otp"
            Reply(200, b.obj("success" to true, "is_valid" to (refs.isNotEmpty() && refs.all { r ->
                (cnOf(r)?.takeIf { mine(it, c) } ?: tasks.firstOrNull { it.str("task_id") == r && mine(it, c) }?.let { cnOf(it.getAsJsonArray("consignments")[0].asString) }
                    ?: b.orders.firstOrNull { it.str("reference_number") == r && mine(it, c) })?.str(key) == q.str("otp") }))) },
    )

    private val inHand = setOf("out_for_delivery", "assigned")
    private val finishedTasks = setOf("completed", "attempted", "pickup_completed", "pickup_failed")

    private fun mine(o: JsonObject, c: Call) = o.str("rider_id") == c.rider!!.str("id")
    private fun hub(c: Call) = c.rider!!.str("hubCode")
    private fun cnOf(ref: String?) = cns.firstOrNull { it.str("reference_number") == ref }
    private fun same(a: String?, x: String?) = a != null && x != null && a.trim().equals(x.trim(), true)
    private fun arr(list: List<Any?>) = JsonArray().also { a -> list.forEach { a.add(b.gson.toJsonTree(it)) } }

    /** A consignment as ConsignmentModel reads it. */
    private fun cn(x: JsonObject) = x.deepCopy().apply {
        remove("rider_id"); remove("pieces"); remove("otp"); remove("ndc_otp")
        addProperty("consignment_status", x.str("status"))
        add("pieces_detail", arr(x.getAsJsonArray("pieces")?.map { b.obj("reference_number" to it.asString, "delivered" to (x.str("status") == "delivered"),
            "pickup_completed" to (x.str("status") != "pickup_awaited")) }.orEmpty()))
    }

    /** A task as TaskModel reads it, holding its consignments. */
    private fun task(t: JsonObject) = t.deepCopy().apply {
        val list = t.getAsJsonArray("consignments").mapNotNull { cnOf(it.asString) }
        add("consignments", arr(list.map(::cn)))
        addProperty("reference_number", list.firstOrNull()?.str("reference_number"))
        addProperty("consignmentcount", list.size.toString())
        addProperty("num_pieces", list.sumOf { it.getAsJsonArray("pieces")?.size() ?: 1 })
        addProperty("is_cod", list.any { it.bool("is_cod") })
        addProperty("cod_amount", list.sumOf { it.num("cod_amount") })
        addProperty("is_pre_assigned", !t.str("rider_id").isNullOrEmpty())
        remove("rider_id")
    }

    private fun trip(t: JsonObject) = b.obj("trip_id" to t.str("trip_id"), "hub_id" to t.str("hub_id"), "status" to t.str("status"),
        "start_km_reading" to t.str("start_km_reading"), "trip_reference_number" to t.str("trip_reference_number"),
        "trip_created_at" to t.str("trip_created_at"), "trip_planned_distance" to t.str("trip_planned_distance"))

    private fun currentTasksV2(c: Call): Reply {
        val page = c.query["page_number"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val list = tasks.filter { mine(it, c) && (c.query["task_id"].isNullOrBlank() || it.str("task_id") == c.query["task_id"]) &&
            when (c.query["status"]?.lowercase()) {
                null, "" -> true
                "incomplete" -> it.str("task_status") !in finishedTasks
                "complete" -> it.str("task_status") in finishedTasks
                else -> it.str("task_status").equals(c.query["status"], true)
            } }
        val slice = list.drop((page - 1) * pageSize).take(pageSize)
        return Reply(200, b.obj("status" to "OK", "data" to b.obj("taskData" to arr(slice.map(::task)),
            "paginationData" to b.obj("is_next_present" to (list.size > page * pageSize)))))
    }

    /** Tasks already given to the rider, and the hub's open ones, of one flow type (pickup or delivery), a page at a time. */
    private fun availableTasks(c: Call): Reply {
        val paged = c.query["use_pagination"] == "true"
        val page = c.query["page_number"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val ofType = tasks.filter { c.query["flow_type"].isNullOrBlank() || it.str("task_type").equals(c.query["flow_type"], true) }
        val pre = ofType.filter { mine(it, c) && it.str("task_status") == "assigned" }
        val open = ofType.filter { it.str("rider_id").isNullOrEmpty() && it.str("hub_code") == hub(c) && it.str("task_status") == "open" }
        fun cut(l: List<JsonObject>) = if (paged) l.drop((page - 1) * pageSize).take(pageSize) else l
        return b.ok(b.obj("preassigned" to arr(cut(pre).map(::task)), "open" to arr(cut(open).map(::task)),
            "paginationData" to b.obj("is_next_preassigned_present" to (paged && pre.size > page * pageSize),
                "is_next_open_present" to (paged && open.size > page * pageSize), "is_next_present" to (paged && (pre.size + open.size) > page * pageSize))))
    }

    private fun reading(c: Call, type: String) = readings.lastOrNull { it.str("rider_id") == c.rider!!.str("id") && it.str("type") == type &&
        StubBackend.dateOf(it.get("timestamp").asLong) == StubBackend.today(0) }
        .let { r -> b.obj("is_present" to (r != null), "value" to r?.num("value"), "image_url" to r?.str("image_url"), "timestamp" to r?.get("timestamp")?.asLong) }

    /** The day's start reading, then an end reading not below it. */
    private fun addReading(c: Call): Reply {
        val q = c.body.obj()
        val type = q.str("type")?.lowercase()?.takeIf { it == "start" || it == "end" } ?: return b.fail(400, "Type must be start or end")
        val value = q.str("reading")?.toDoubleOrNull() ?: return b.fail(400, "Reading is not a number")
        val start = reading(c, "start")
        if (type == "end" && (!start.bool("is_present") || value < start.num("value"))) return b.fail(400, "End reading must follow a start reading and not be below it")
        if (reading(c, type).bool("is_present")) return b.fail(400, "The $type reading of today is already given")
        val url = "${c.base}api/files/km-${UUID.randomUUID()}"
        val at = q.str("timestamp")?.toLongOrNull() ?: b.now()
        readings.add(b.obj("rider_id" to c.rider!!.str("id"), "type" to type, "value" to value, "image_url" to url, "timestamp" to at))
        return b.ok(b.obj("image_signed_url" to url, "transaction_id" to q.str("transaction_id")))
    }

    /** Scanned consignments at the rider's hub go on the rider's delivery run sheet. */
    private fun prepareDrs(c: Call): Reply = b.ok(arr(c.body.obj().getAsJsonArray("consignments")?.map { it.asJsonObject }.orEmpty().map { q ->
        val x = cnOf(q.str("reference_number"))
        val reason = when {
            x == null -> "Consignment not found"
            x.str("hub_code") != hub(c) -> "Consignment belongs to another hub"
            !(x.str("status") == "at_hub" || (x.str("status") == "assigned" && mine(x, c))) -> "Consignment is ${x.str("status")}"
            else -> null
        }
        if (reason == null) { x!!.addProperty("status", "out_for_delivery"); x.addProperty("rider_id", c.rider!!.str("id")) }
        b.obj("success" to (reason == null), "reason" to reason, "reference_number" to q.str("reference_number"), "consignment_data_present" to (x != null),
            "consignment_data" to x?.let(::cn), "should_retry" to false, "transaction_id" to q.str("transaction_id")) }))

    /** The rider accepts pickup tasks: open ones of the hub, or ones already given to the rider. */
    private fun preparePrs(c: Call): Reply = b.ok(arr(c.body.obj().getAsJsonArray("tasks")?.map { it.asJsonObject }.orEmpty().map { q ->
        val t = tasks.firstOrNull { it.str("task_type") == "pickup" && (it.str("task_id") == q.str("id") || it.str("reference_number") == q.str("reference_number")) }
        val free = t != null && ((t.str("task_status") == "open" && t.str("hub_code") == hub(c)) || (t.str("task_status") == "assigned" && mine(t, c)))
        if (free) { t!!.addProperty("task_status", "accepted"); t.addProperty("rider_id", c.rider!!.str("id"))
            t.getAsJsonArray("consignments").forEach { r -> cnOf(r.asString)?.addProperty("rider_id", c.rider.str("id")) } }
        b.obj("success" to free, "reason" to if (free) null else if (t == null) "Task not found" else "Task is ${t.str("task_status")}") }))

    /** Outcomes of delivery, pickup and job tasks; each consignment moves only from a state the rider holds it in. */
    private fun updateTasks(c: Call, list: JsonArray?): Reply {
        val results = (list ?: JsonArray()).map { it.asJsonObject }.map { q ->
            val status = q.str("status")?.lowercase().orEmpty()
            val sent = q.array("consignments")?.map { it.obj() }.orEmpty()
            val t = tasks.firstOrNull { it.str("task_id") == (q.str("task_id") ?: q.str("id")) }
            val refs = sent.mapNotNull { it.str("reference_number") }.ifEmpty { t?.getAsJsonArray("consignments")?.map { it.asString }.orEmpty() }
            val per = refs.map { r ->
                val x = cnOf(r)
                val to = when {
                    x == null || !mine(x, c) -> null
                    status in setOf("delivered", "attempted", "undelivered") && x.str("status") in inHand -> if (status == "delivered") "delivered" else "attempted"
                    status in setOf("pickup_completed", "picked_up", "completed", "pickup_failed", "failed") &&
                        t?.str("task_status") in setOf("accepted", "assigned") -> if ("fail" in status) "pickup_failed" else "picked_up"
                    else -> null
                }
                if (to != null) {
                    x!!.addProperty("status", to)
                    if (to == "attempted") x.addProperty("delivery_failure_reason", q.str("failure_reason") ?: q.str("reason"))
                    if (to == "delivered") x.addProperty("cash_collected", q.array("payment_details")?.map { it.asJsonObject }
                        ?.filter { it.str("cod_collection_mode").orEmpty().contains("cash", true) }?.sumOf { it.num("cod_amount") } ?: x.num("cod_amount"))
                }
                b.obj("message" to if (to == null) "Not allowed from ${x?.str("status") ?: "unknown"}" else "Updated", "reference_number" to r,
                    "success" to (to != null), "should_retry" to false, "task_id" to t?.str("task_id"), "transaction_id" to q.str("transaction_id"))
            }
            if (t != null && per.isNotEmpty() && per.all { it.bool("success") }) t.addProperty("task_status", when (status) {
                "delivered" -> "completed"; "attempted", "undelivered" -> "attempted"; else -> if ("fail" in status) "pickup_failed" else "pickup_completed" })
            val upload = { k: String -> "${c.base}api/files/$k-${UUID.randomUUID()}" }
            b.obj("image_url" to null, "success" to (per.isNotEmpty() && per.all { it.bool("success") }), "should_retry" to false,
                "transaction" to q.str("transaction_id"), "consignment_result" to arr(per),
                "poc_image" to q.str("photoPath")?.let { upload("poc") }, "signature_image" to q.str("signaturePath")?.let { upload("sign") },
                "premise_image" to q.str("premiseImagePath")?.let { upload("premise") }, "kyc_image" to q.str("kycPhotoPath")?.let { upload("kyc") },
                "image_proof_mapping" to null, "video_proof_mapping" to null)
        }
        return b.ok(arr(results))
    }

    private fun changeFdm(c: Call): Reply {
        val q = c.body.obj()
        val m = manifests.firstOrNull { mine(it, c) && it.str("manifestNumber") == q.str("manifestNumber") && it.str("status") == "pending" }
            ?: return b.fail(404, "Manifest not found")
        val inIt = m.getAsJsonArray("consignments").map { it.asString }.toSet()
        val accepted = q.getAsJsonArray("acceptedConsignmentArray")?.map { it.asString }.orEmpty()
        val rejected = q.getAsJsonArray("rejectedConsignmentArray")?.map { it.asString }.orEmpty()
        val failures = (accepted + rejected).filter { it !in inIt || cnOf(it) == null }
        accepted.filter { it !in failures }.forEach { r -> cnOf(r)!!.apply { addProperty("status", "assigned"); addProperty("rider_id", c.rider!!.str("id")) } }
        rejected.filter { it !in failures }.forEach { r -> cnOf(r)!!.apply { addProperty("status", "at_hub"); addProperty("rider_id", "") } }
        if (failures.isEmpty()) m.addProperty("status", "done")
        return b.ok(b.obj("failureArray" to failures))
    }

    private fun arrival(c: Call): Reply {
        val q = c.body.obj()
        val t = tasks.firstOrNull { mine(it, c) && it.str("task_id") == q.str("task_id") } ?: return b.fail(404, "Task not found")
        t.addProperty("arrival_time", q.str("arrival_time")); q.get("lat")?.let { t.add("arrival_lat", it) }; q.get("lng")?.let { t.add("arrival_lng", it) }
        return b.ok(b.obj("status" to "OK", "success" to true, "statusCode" to "200", "message" to "Arrival marked"))
    }

    /** Cash of delivered COD consignments that is neither asked to be collected by the branch nor paid into the wallet. */
    private fun openCash(c: Call) = cns.filter { mine(it, c) && it.str("status") == "delivered" && it.bool("is_cod") && !it.bool("cash_settled") }
        .map { it.deepCopy().apply { addProperty("cod_amount", it.get("cash_collected")?.asDouble ?: it.num("cod_amount")) } }

    private fun cashCollection(c: Call): Reply {
        val open = openCash(c).associateBy { it.str("reference_number") }
        val items = c.body.obj().getAsJsonArray("details")?.mapNotNull { if (it.isJsonObject) it.asJsonObject else null }.orEmpty()
        if (items.isEmpty()) return b.fail(400, "Nothing to collect")
        items.forEach { if (it.str("cn") !in open) return b.fail(400, "${it.str("cn")} has no open cash") }
        val id = "CC-${UUID.randomUUID()}"
        items.forEach { i -> cnOf(i.str("cn"))!!.addProperty("cash_settled", true)
            collections.add(b.obj("request_id" to id, "rider_id" to c.rider!!.str("id"), "reference_number" to i.str("cn"), "status" to "pending",
                "amount" to open.getValue(i.str("cn")).num("cod_amount"), "event_time" to java.time.Instant.ofEpochMilli(b.now()).toString())) }
        return b.ok(b.obj("request_id" to id))
    }

    /** A wallet payment against a transaction id the server handed out; it settles the open cash, oldest first, up to the amount. */
    private fun walletPayment(c: Call): Reply {
        val q = c.body.obj()
        val id = q.str("transactionId")
        if (walletTxns.remove(id) != c.rider!!.str("id")) return b.fail(400, "Unknown transaction")
        var left = q.str("amount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: return b.fail(400, "Amount must be above 0")
        openCash(c).forEach { x -> if (left + 0.001 >= x.num("cod_amount")) { left -= x.num("cod_amount"); cnOf(x.str("reference_number"))!!.addProperty("cash_settled", true) } }
        val balance = openCash(c).sumOf { it.num("cod_amount") }
        statement.add(b.obj("rider_id" to c.rider.str("id"), "at" to b.now(), "txnId" to id, "rrn" to id!!.takeLast(12), "txnDt" to java.time.Instant.ofEpochMilli(b.now()).toString(),
            "creditDebitFlag" to "C", "txnType" to "UPI", "amount" to q.str("amount"), "balance" to "%.2f".format(balance), "reversedAmount" to "0",
            "productType" to "COD", "remarks" to "Paid by rider"))
        return b.ok(b.obj("balance" to "%.2f".format(balance)))
    }

    private fun moveTrip(c: Call, from: String, to: String): Reply {
        val q = c.body.obj()
        val t = trips.firstOrNull { mine(it, c) && it.str("trip_id") == q.str("tripId") } ?: return b.fail(404, "Trip not found")
        if (t.str("status") != from) return b.fail(400, "Trip is ${t.str("status")}")
        val km = q.get("reading")?.asDouble
        if (to == "ended" && km != null && km < (t.str("start_km_reading")?.toDoubleOrNull() ?: 0.0)) return b.fail(400, "End reading is below the start reading")
        t.addProperty("status", to)
        t.addProperty(if (to == "started") "start_km_reading" else "end_km_reading", km?.toString())
        return Reply(200, b.obj("status" to "OK", "data" to t.str("trip_id")))
    }

    /** Scanned open delivery tasks join the rider's open trip (a new one when there is none). */
    private fun acceptTasks(c: Call): Reply {
        val rider = c.rider!!
        val trip = trips.firstOrNull { mine(it, c) && it.str("status") != "ended" } ?: b.obj("trip_id" to "trip-${UUID.randomUUID()}", "rider_id" to rider.str("id"),
            "hub_id" to hub(c), "status" to "created", "start_km_reading" to null, "trip_reference_number" to "TRIP${trips.size + 1}",
            "trip_created_at" to StubBackend.today(0), "trip_planned_distance" to "0", "tasks" to JsonArray()).also { trips.add(it) }
        return b.ok(arr(c.body.obj().getAsJsonArray("tasks")?.map { it.asJsonObject }.orEmpty().map { q ->
            val t = tasks.firstOrNull { it.str("task_id") == q.str("id") || it.getAsJsonArray("consignments").any { r -> r.asString == q.str("id") } }
            val free = t != null && t.str("hub_code") == hub(c) && (t.str("task_status") == "open" || (t.str("task_status") == "assigned" && mine(t, c)))
            if (free) { t!!.addProperty("rider_id", rider.str("id")); t.addProperty("task_status", "assigned"); trip.getAsJsonArray("tasks").add(t.str("task_id"))
                t.getAsJsonArray("consignments").forEach { r -> cnOf(r.asString)?.apply { addProperty("rider_id", rider.str("id")); addProperty("status", "assigned") } } }
            b.obj("success" to free, "task_id" to t?.str("task_id"), "reference_number" to q.str("id"), "should_retry" to false,
                "reason" to if (free) null else if (t == null) "Task not found" else "Task is ${t.str("task_status")}") }))
    }

    /** Scanned piece numbers, grouped by their consignment: all pieces scanned is valid, some is partial (the rest missing). */
    private fun validateScanned(c: Call): Reply {
        val scanned = c.body.obj().getAsJsonArray("consignments")?.map { it.asString }.orEmpty().toSet()
        val owner = { p: String -> cns.firstOrNull { x -> x.getAsJsonArray("pieces")?.any { it.asString == p } == true || x.str("reference_number") == p } }
        val invalid = scanned.filter { owner(it) == null }
        val byParent = scanned.mapNotNull { p -> owner(p)?.let { it to p } }.groupBy({ it.first.str("reference_number")!! }, { it.second })
        val valid = JsonArray(); val partial = JsonArray(); val missing = JsonArray()
        byParent.forEach { (parent, got) ->
            val pieces = cnOf(parent)!!.getAsJsonArray("pieces")?.map { it.asString }.orEmpty()
            val whole = got.contains(parent) || pieces.all { it in got }
            (if (whole) valid else partial).let { dst -> got.forEach { dst.add(b.obj("parent_reference_number" to parent, "child_reference_number" to it, "is_partial_picked" to !whole)) } }
            if (!whole) pieces.filter { it !in got }.forEach { missing.add(b.obj("parent_reference_number" to parent, "child_reference_number" to it, "is_partial_picked" to true)) }
        }
        return Reply(200, b.obj("status" to "OK", "data" to b.obj("partial_scanned_consignments" to partial, "missing_consignments" to missing,
            "valid_consignments" to valid, "invalid_consignments" to invalid)))
    }

    /** The rider's consignments in hand, nearest first, each stop chosen from the last (starting at the hub). */
    private fun optimise(c: Call): Reply {
        val home = b.hubs.first { it.str("code") == hub(c) }
        var at = home.num("lat") to home.num("lng")
        val left = cns.filter { mine(it, c) && it.str("status") in inHand }.toMutableList()
        val route = ArrayList<JsonObject>()
        while (left.isNotEmpty()) {
            val next = left.minBy { x -> val l = x.getAsJsonObject("destination_location")
                Math.hypot((l?.str("lat")?.toDoubleOrNull() ?: at.first) - at.first, (l?.str("lng")?.toDoubleOrNull() ?: at.second) - at.second) }
            left.remove(next); route.add(next)
            next.getAsJsonObject("destination_location")?.let { l -> at = (l.str("lat")?.toDoubleOrNull() ?: at.first) to (l.str("lng")?.toDoubleOrNull() ?: at.second) }
        }
        return Reply(200, b.obj("status" to "OK", "data" to arr(route.map(::cn))))
    }

    /** A pickup the rider books on the spot for a customer that allows it: the task is created and completed at once. */
    private fun adhocPickup(c: Call): Reply {
        val q = c.body.obj()
        val cu = customers.firstOrNull { it.str("id") == q.str("customer_id") || it.str("code") == q.str("customer_id") }
        if (cu == null || !cu.bool("enable_adhoc_pickup")) return b.fail(400, "Ad-hoc pickup is not allowed for this customer")
        val refs = q.getAsJsonArray("consignments")?.map { it.obj().str("reference_number") }.orEmpty()
        if (refs.isEmpty() || refs.any { it.isNullOrBlank() || cnOf(it) != null }) return b.fail(400, "Give new consignment numbers")
        val id = "task-${UUID.randomUUID()}"
        refs.forEach { r -> cns.add(b.obj("reference_number" to r, "consignment_id" to "cn-${UUID.randomUUID()}", "task_id" to id, "hub_code" to hub(c),
            "rider_id" to c.rider!!.str("id"), "status" to "picked_up", "customer_name" to cu.str("name"), "is_cod" to false, "cod_amount" to 0.0, "pieces" to JsonArray())) }
        tasks.add(b.obj("task_id" to id, "task_type" to "pickup", "rider_id" to c.rider!!.str("id"), "hub_code" to hub(c), "task_status" to "pickup_completed",
            "customer_id" to cu.str("id"), "customer_name" to cu.str("name"), "consignments" to refs))
        return Reply(200, b.obj("status" to "OK", "data" to b.obj("image_url" to null, "success" to true, "should_retry" to false, "transaction" to q.str("transaction_id"),
            "consignment_result" to arr(refs.map { b.obj("reference_number" to it, "success" to true, "task_id" to id, "message" to "Created") }),
            "poc_image" to null, "signature_image" to null, "premise_image" to null, "kyc_image" to null, "image_proof_mapping" to null, "video_proof_mapping" to null)))
    }

    /** A fresh OTP on each consignment (printed: it stands for the SMS to the customer). */
    private fun otp(c: Call, refs: List<String>, key: String): Reply {
        val hit = refs.map { r -> cnOf(r)?.takeIf { mine(it, c) } ?: return b.fail(404, "Consignment $r not found") }
        if (hit.isEmpty()) return b.fail(400, "No consignment given")
        val code = (1000 + Math.floorMod(UUID.randomUUID().hashCode(), 9000)).toString()
        hit.forEach { it.addProperty(key, code) }
        println("stub backend: $key for ${refs.joinToString()} is $code")
        return Reply(200, b.obj("status" to "OK"))
    }
}

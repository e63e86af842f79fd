// Stand-in for the separately installed card-payment plugin app (action weldaria.payment.plugin.v1).
package io.weldaria.softpos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.weldaria.sdk.data.models.LabelField
import io.weldaria.sdk.data.models.LocalizationField
import io.weldaria.sdk.data.models.Merchant
import io.weldaria.sdk.data.models.NameField
import io.weldaria.sdk.data.models.ReconciliationDetails
import io.weldaria.sdk.data.models.ReconciliationLabelField
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.data.models.TransactionReceipt
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Answers each request from the request's own values: a login opens a session, a purchase or
 * refund gives a receipt for the amount asked, a reversal reverses a taken transaction, a
 * reconcile totals the purchases taken since the last one. Requests without an open session are
 * answered notAuth. No card is read and no bank is asked.
 */
class PluginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = intent.extras ?: Bundle()
        setResult(RESULT_OK, Intent().putExtras(PluginState.answer(request)))
        finish()
    }
}

/** What the plugin keeps between requests: open sessions and the transactions taken. */
object PluginState {
    private val sessions = mutableSetOf<String>()
    private val taken = mutableListOf<TransactionReceipt>()
    private val json = Json { encodeDefaults = true }

    private val merchant = Merchant("M-1", LocalizationField("تاجر", "Merchant"), LocalizationField("عنوان", "Address"), "5999")

    fun answer(request: Bundle): Bundle {
        val reply = Bundle()
        val session = request.getString("loginSessionUuid")
        when (request.getInt("requestCommand", -1)) {
            100 -> {
                val authenticated = listOf("jwt", "email", "mobile", "userEnter", "DeviceConnect").any { request.getString(it) != null }
                if (authenticated) {
                    val uuid = UUID.randomUUID().toString()
                    sessions += uuid
                    reply.putBoolean("isLoginSucceed", true)
                    reply.putString("loginSessionUuid", uuid)
                } else reply.putBoolean("invalidArgs", true)
            }
            101 -> if (session != null && sessions.remove(session)) reply.putBoolean("isLoggedOutSucceed", true)
                   else reply.putBoolean("notLoggedIn", true)
            else -> if (session == null || session !in sessions) reply.putBoolean("notAuth", true)
                    else answerAuthenticated(request, reply)
        }
        return reply
    }

    private fun answerAuthenticated(request: Bundle, reply: Bundle) {
        when (request.getInt("requestCommand", -1)) {
            104 -> {
                val amount = request.getLong("amount", 0)
                if (amount <= 0) {
                    reply.putBoolean("invalidArgs", true)
                    return
                }
                val receipt = receipt(request, amount, refund = request.getString("paymentType") == "refund")
                synchronized(taken) { taken += receipt }
                reply.putBoolean("isSucceed", true)
                reply.putBoolean("isNewTransaction", true)
                reply.putString("receiptJson", encode(json.encodeToString(listOf(receipt))))
            }
            106, 111 -> {
                val uuid = request.getString("transactionUuid")
                val found = synchronized(taken) { taken.filter { it.transaction_uuid == uuid } }
                if (found.isEmpty()) {
                    reply.putString("serverMessage", "Transaction not found")
                    return
                }
                val answer = if (request.getInt("requestCommand") == 106) found.map { it.copy(is_reversed = true) } else found
                reply.putBoolean("isSucceed", true)
                reply.putString("receiptJson", encode(json.encodeToString(answer)))
            }
            105 -> {
                val purchases = synchronized(taken) { taken.filter { !it.is_refunded && !it.is_reversed }.also { taken.clear() } }
                val total = purchases.sumOf { it.amount_authorized.value.toLong() }
                val now = Date()
                fun field(en: String, sum: Long, count: Int) =
                    ReconciliationLabelField(LocalizationField(en, en), sum.toString(), count)
                val receipt = ReconciliationReceipt(
                    id = UUID.randomUUID().toString(),
                    date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
                    time = SimpleDateFormat("HH:mm:ss", Locale.US).format(now),
                    tid = "T-1",
                    merchant = merchant,
                    system_trace_audit_number = purchases.size.toString(),
                    pos_software_version_number = "1",
                    details = ReconciliationDetails(
                        purchase = field("Purchase", total, purchases.size),
                        refund = field("Refund", 0, 0),
                        purchase_reversal = field("Purchase reversal", 0, 0),
                        refund_reversal = field("Refund reversal", 0, 0),
                        total = field("Total", total, purchases.size),
                    ),
                )
                reply.putBoolean("isSucceed", true)
                reply.putString("receiptJson", encode(json.encodeToString(receipt)))
            }
            else -> reply.putBoolean("invalidArgs", true)
        }
    }

    private fun encode(text: String) = URLEncoder.encode(text, StandardCharsets.UTF_8.name())

    private fun receipt(request: Bundle, amount: Long, refund: Boolean): TransactionReceipt {
        val now = Date()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
        val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(now)
        fun text(en: String) = LocalizationField(en, en)
        return TransactionReceipt(
            receipt_id = UUID.randomUUID().toString(),
            transaction_uuid = request.getString("transactionUuid") ?: UUID.randomUUID().toString(),
            merchant = merchant,
            start_date = date,
            start_time = time,
            card_scheme_sponsor = "",
            tid = "T-1",
            system_trace_audit_number = (synchronized(taken) { taken.size } + 1).toString(),
            pos_software_version_number = "1",
            retrieval_reference_number = UUID.randomUUID().toString().take(12),
            card_scheme = NameField(text("Card"), "CARD"),
            transaction_type = NameField(text(if (refund) "Refund" else "Purchase"), if (refund) "refund" else "purchase"),
            pan = "************0000",
            card_expiration = "",
            amount_authorized = LabelField(text("Amount"), amount.toString()),
            amount_other = LabelField(text("Other"), "0"),
            currency = text("INR"),
            status_message = text("Approved"),
            is_approved = true,
            is_refunded = refund,
            is_reversed = false,
            approval_code = LabelField(text("Approval code"), UUID.randomUUID().toString().take(6)),
            verification_method = text("No verification"),
            end_date = date,
            end_time = time,
            receipt_line_one = text(""),
            receipt_line_two = text(""),
            thanks_message = text("Thank you"),
            save_receipt_message = text(""),
            entry_mode = "contactless",
            action_code = "000",
            application_identifier = "",
            terminal_verification_result = "",
            transaction_state_information = "",
            cardholader_verfication_result = "",
            cryptogram_information_data = "",
            application_cryptogram = "",
            kernel_id = "",
            payment_account_reference = null,
            pan_suffix = "0000",
            qr_code = "",
            customer_reference_number = request.getString("customerReferenceNumber"),
        )
    }
}

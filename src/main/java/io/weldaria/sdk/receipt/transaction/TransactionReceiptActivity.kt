/*
 * Renders a transaction receipt into a bitmap by launching a short-lived activity that fills a
 * bilingual receipt layout, draws it off-screen and finishes at once. linkToBitmap stores the
 * receipt, listener, font size and width in companion fields and then starts the activity.
 * onCreate reads those fields, fills the header, body, message and contactless sections, measures
 * the root to the stored width and passes the bitmap to the listener. The companion state is
 * shared by every launch, so a second call made before onCreate runs replaces the first call's
 * receipt and listener.
 */
package io.weldaria.sdk.receipt.transaction

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import io.weldaria.sdk.data.models.TransactionReceipt
import io.weldaria.sdk.databinding.ActivityTransactionReceiptBinding
import io.weldaria.sdk.databinding.LayoutReceiptContentBinding
import io.weldaria.sdk.utils.formatNumberToArabic
import io.weldaria.sdk.utils.setFont
import io.weldaria.sdk.utils.setTextOrHide
import io.weldaria.sdk.utils.listeners.BitmapListener

internal class TransactionReceiptActivity : AppCompatActivity() {

    companion object {

        /**
         * These companion fields carry data from linkToBitmap to onCreate. receiptWidth starts at
         * 384 and keeps its last value whenever a later call passes null.
         */
        private var transactionReceipt: TransactionReceipt? = null
        private var action: (Bitmap?) -> Unit = {}
        private var fontSize = 1
        private var receiptWidth = 384

        fun linkToBitmap(
            context: Context,
            receipt: TransactionReceipt,
            receiptWidth: Int?,
            listener: BitmapListener,
            fontSize: Int
        ) {
            // All four fields are written before startActivity because onCreate reads them rather
            // than the intent extras.
            action = listener::result
            this.fontSize = fontSize
            receiptWidth?.let { this.receiptWidth = it }
            transactionReceipt = receipt
            val intent = Intent(context, TransactionReceiptActivity::class.java)
            intent.putExtra("fontSize", fontSize)
            intent.putExtra("receiptWidth", receiptWidth)
            // NEW_TASK lets a context that is not an activity, such as an application context,
            // start this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    /**
     * Set after the bitmap is handed over, so onDestroy reports null only for an instance that
     * never delivered one.
     */
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is chosen before super.onCreate: API 26 gets NOSENSOR and every other level
        // gets LOCKED.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        super.onCreate(savedInstanceState)
        val binding = ActivityTransactionReceiptBinding.inflate(layoutInflater)
        binding.root.setFont(fontSize)

        // With no stored receipt nothing is filled in, yet a bitmap of the unfilled layout is
        // still delivered below.
        transactionReceipt?.let {

            val receiptBinding1 = binding.receiptsContent.receiptContent1
            setReceiptData(it, receiptBinding1)

            binding.merchantInfo.apply {
                merchantNameAr.text = it.merchant.name.arabic
                merchantNameEn.text = it.merchant.name.english

                merchantAddressAr.text = it.merchant.address.arabic
                merchantAddressEn.text = it.merchant.address.english
            }
        }
        // The listener is cleared right after its single call, so the companion no longer holds it
        // once it has received the bitmap.
        action(getBitmapFromView(binding.root))
        action = {}
        delivered = true
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!delivered) action(null)
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // Width is forced to receiptWidth pixels while height is unspecified, so the bitmap is as
        // tall as the content needs. For example, 384 wide by 1200 tall gives 384*1200*4 =
        // 1,843,200 bytes in ARGB_8888.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(receiptWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        // Layout is done by hand because the root is drawn without being attached to a window, and
        // nothing else would give it bounds before draw.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), paint)
        view.draw(canvas)
        return bitmap
    }


    /**
     * Fills the header, body and message sections directly, then hands the amount rows and
     * contactless rows to their own methods. Every value comes from the one receipt passed in.
     */
    private fun setReceiptData(
        it: TransactionReceipt,
        receiptBinding: LayoutReceiptContentBinding
    ) {
        receiptBinding.receiptTransactionHeader.apply {
            startDate.text = it.start_date
            startTime.text = it.start_time
            bankId.text = it.card_scheme_sponsor
            merchantId.text = it.merchant.id
            terminalId.text = it.tid
            merchantCategoryCode.text = it.merchant.category_code
            systemTraceAuditNumber.text = it.system_trace_audit_number
            posSoftwareVersionNumber.text = it.pos_software_version_number
            retrievalReferenceNumber.text = it.retrieval_reference_number
        }

        receiptBinding.receiptTransactionBody.apply {
            cardSchemeAr.text = it.card_scheme.name.arabic
            cardSchemeEn.text = it.card_scheme.name.english
            paymentTypeAr.text = it.transaction_type.name.arabic
            paymentTypeEn.text = it.transaction_type.name.english
            pan.text = it.pan
            cardExpireDate.text = it.card_expiration
            statusMessageAr.text = it.status_message.arabic
            statusMessageEn.text = it.status_message.english
            verificationMethodAr.text = it.verification_method.arabic
            verificationMethodEn.text = it.verification_method.english

            // approval_code may be null, in which case both labels and both values become empty
            // strings. The Arabic value goes through formatNumberToArabic, while the English one
            // is shown as is.
            approveCodeLabelAr.text = it.approval_code?.label?.arabic ?: ""
            approveCodeLabelEn.text = it.approval_code?.label?.english ?: ""
            approveCodeValueAr.text = it.approval_code?.value?.formatNumberToArabic() ?: ""
            approveCodeValueEn.text = it.approval_code?.value ?: ""

            endDate.text = it.end_date
            endTime.text = it.end_time
        }
        receiptBinding.receiptTransactionMessage.apply {
            thanksForUsingMadaAr.text = it.thanks_message.arabic
            thanksForUsingMadaEn.text = it.thanks_message.english
            pleaseRetainReceiptAr.text = it.save_receipt_message.arabic
            pleaseRetainReceiptEn.text = it.save_receipt_message.english
            firstMerchantMessageAr.setTextOrHide(it.receipt_line_one.arabic)
            firstMerchantMessageEn.setTextOrHide(it.receipt_line_one.english)
            secondMerchantMessageAr.setTextOrHide(it.receipt_line_two.arabic)
            secondMerchantMessageEn.setTextOrHide(it.receipt_line_two.english)

            // The second star divider is hidden only when both Arabic merchant lines are empty;
            // the English lines play no part in this check.
            if (it.receipt_line_one.arabic.isEmpty() && it.receipt_line_two.arabic.isEmpty()) {
                receiptBinding.receiptTransactionMessage.textviewStarsTwo.visibility = View.GONE
            }

        }
        setPurchaseAmountRows(it, receiptBinding)
        setContactlessData(it, receiptBinding)

    }

    private fun setPurchaseAmountRows(
        it: TransactionReceipt,
        receiptBinding: LayoutReceiptContentBinding
    ) {
        receiptBinding.receiptTransactionBody.apply {
            purchaseAmountLabelAr.text = it.amount_authorized.label.arabic
            // The same authorized amount appears twice: converted for the Arabic row and raw for
            // the English row.
            purchaseAmountValueAr.text = it.amount_authorized.value.formatNumberToArabic()
            purchaseAmountCurrencyAr.text = it.currency.arabic

            purchaseAmountLabelEn.text = it.amount_authorized.label.english
            purchaseAmountValueEn.text = it.amount_authorized.value
            purchaseAmountCurrencyEn.text = it.currency.english


        }
    }

    private fun setContactlessData(
        it: TransactionReceipt,
        receiptBinding: LayoutReceiptContentBinding
    ) {
        // Each contactless row joins its fields with three spaces, in a fixed order.
        val contactlessData1: StringBuilder = StringBuilder().apply {
            append(it.entry_mode)
            append("   ")
            append(it.action_code)
            append("   ")
            append(it.application_identifier)
            append("   ")
            append(it.terminal_verification_result)
        }
        val contactlessData2: StringBuilder = StringBuilder().apply {
            append(it.transaction_state_information)
            append("   ")
            append(it.cardholader_verfication_result)
            append("   ")
            append(it.cryptogram_information_data)
            append("   ")
            append(it.application_cryptogram)
            append("   ")
            append(it.kernel_id)
        }
        val contactlessData3: StringBuilder = StringBuilder().apply {
            // A null reference or suffix becomes empty, so this row is never an empty string: with
            // both null it is still the three-space separator.
            append(it.payment_account_reference ?: "")
            append("   ")
            append(it.pan_suffix ?: "")
        }
        receiptBinding.receiptTransactionMessage.contactless.apply {
            data1.text = contactlessData1
            data2.text = contactlessData2
            data3.setTextOrHide(contactlessData3.toString())

        }
    }

    private fun ConstraintLayout.applyWidthLayout() {
        val constraintSet256 = ConstraintSet()
        constraintSet256.apply {
            clone(this@applyWidthLayout)
            constrainWidth(this@applyWidthLayout.id, 256)
        }
        val constraintSet384 = ConstraintSet().apply {
            clone(this@applyWidthLayout)
            constrainWidth(this@applyWidthLayout.id, 384)
        }
        val constraintSet500 = ConstraintSet().apply {
            clone(this@applyWidthLayout)
            constrainWidth(this@applyWidthLayout.id, 512)
        }
        when (receiptWidth) {
            1 -> constraintSet256.applyTo(this@applyWidthLayout)
            2 -> constraintSet384.applyTo(this@applyWidthLayout)
            3 -> constraintSet500.applyTo(this@applyWidthLayout)
        }
    }


}

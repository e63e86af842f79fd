/*
 * Renders a reconciliation receipt off-screen into a bitmap and hands the bitmap to a caller's
 * listener. linkToBitmap stores the receipt, listener, font size and width in companion fields,
 * then starts the activity. onCreate reads those fields, fills the layout, and measures and draws
 * its root into a bitmap. It passes that bitmap to the stored callback and finishes at once.
 * Because the request lives in shared static state, a second linkToBitmap call before the activity
 * starts replaces the first request's receipt and listener. If the activity is destroyed without
 * delivering, the listener receives null.
 */
package io.weldaria.sdk.receipt.reconcile

import android.annotation.SuppressLint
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
import androidx.lifecycle.lifecycleScope
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.databinding.ActivityReconciliationReceiptBinding
import io.weldaria.sdk.utils.listeners.BitmapListener
import io.weldaria.sdk.utils.setFont
import java.io.Serializable
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
internal class ReconcileReceiptActivity : AppCompatActivity() {

    lateinit var binding: ActivityReconciliationReceiptBinding

    /**
     * Set once the bitmap has been passed on, so onDestroy can tell whether the listener is still
     * waiting for a result.
     */
    private var delivered = false


    override fun onCreate(savedInstanceState: Bundle?) {

        // API 26 (Android 8.0) gets SCREEN_ORIENTATION_NOSENSOR and every other version gets
        // SCREEN_ORIENTATION_LOCKED; this is applied before super.onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR

        super.onCreate(savedInstanceState)
        binding = ActivityReconciliationReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Font size comes from the companion field set by linkToBitmap, not from the intent extra.
        setFont(binding.root, fontSize)

        // With no stored receipt, this block is skipped and the unfilled layout is still rendered
        // and delivered.
        reconciliationReceipt?.let {
            fillReceipt(it)

            binding.merchantInfo.merchantNameAr.text = it.merchant.name.arabic
            binding.merchantInfo.merchantNameEn.text = it.merchant.name.english
            binding.merchantInfo.merchantAddressAr.text = it.merchant.address.arabic
            binding.merchantInfo.merchantAddressEn.text = it.merchant.address.english
        }

        // The bitmap is built and delivered synchronously inside onCreate. action is then cleared
        // so this listener cannot be called a second time, including from onDestroy.
        action.invoke(binding.root.getBitmapFromView())
        action = {}
        delivered = true
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()

        // Handles a destroy that comes before delivery, so the caller gets null instead of
        // waiting.
        if (!delivered) action.invoke(null)
    }

    /**
     * Extension function to convert a View to a Bitmap.
     * This allows creating a bitmap from any view that hasn't been rendered in a window.
     *
     * @return A Bitmap representation of the view
     */
    private fun View.getBitmapFromView(): Bitmap {
        // Measure with specific width and flexible height
        val widthSpec = View.MeasureSpec.makeMeasureSpec(receiptWidth, View.MeasureSpec.EXACTLY)
        // Width is fixed to receiptWidth, while an UNSPECIFIED height lets the view take its full
        // content height. For example, width 384 and content 1200 px tall give a 384×1200
        // ARGB_8888 bitmap of 384*1200*4 = 1,843,200 bytes.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // measure and layout are done by hand because the root is captured during onCreate, before
        // any window has measured and laid it out.
        measure(widthSpec, heightSpec)

        // Layout the view with measured dimensions
        layout(0, 0, measuredWidth, measuredHeight)

        // Create a bitmap with the measured dimensions
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Create a default paint object
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), paint)

        // Draw the view onto the canvas
        draw(canvas)

        // Return the generated bitmap
        return bitmap
    }

    private fun fillReceipt(reconciliationReceipt: ReconciliationReceipt) {

        binding.startDate.text = reconciliationReceipt.date
        binding.startTime.text = reconciliationReceipt.time
        binding.merchantId.text = reconciliationReceipt.merchant.id
        binding.terminalId.text = reconciliationReceipt.tid
        binding.merchantCategoryCode.text = reconciliationReceipt.merchant.category_code
        binding.systemTraceAuditNumber.text = reconciliationReceipt.system_trace_audit_number

        binding.posSoftwareVersionNumber.text = reconciliationReceipt.pos_software_version_number

        // lifecycleScope uses Dispatchers.Main.immediate, so when called from onCreate on the main
        // thread, this block runs straight away rather than being posted.
        lifecycleScope.launch {
            val reconcileSchemeAdapter = ReconcileSchemeAdapter(reconciliationReceipt.schemes)
            binding.layoutReconcileContent.rvCardScheme.adapter = reconcileSchemeAdapter
        }

        // The shared transaction-message section is hidden in full: the contactless block, both
        // star separators, and both merchant messages in each language.
        binding.receiptTransactionMessage.contactless.contactlessLayout.visibility = View.GONE
        binding.receiptTransactionMessage.textviewStarsFirst.visibility = View.GONE
        binding.receiptTransactionMessage.textviewStarsTwo.visibility = View.GONE
        binding.receiptTransactionMessage.firstMerchantMessageEn.visibility = View.GONE
        binding.receiptTransactionMessage.firstMerchantMessageAr.visibility = View.GONE
        binding.receiptTransactionMessage.secondMerchantMessageAr.visibility = View.GONE
        binding.receiptTransactionMessage.secondMerchantMessageEn.visibility = View.GONE
    }


    companion object {

        /**
         * Shared request state, written by linkToBitmap and read by onCreate; only the latest
         * request is kept.
         */
        private var reconciliationReceipt: ReconciliationReceipt? = null

        private var action: (Bitmap?) -> Unit = {}

        private var fontSize: Int = 1

        /**
         * Defaults to 384 px. A later call with a null width keeps whatever width was last set
         * rather than resetting to 384.
         */
        private var receiptWidth: Int = 384

        fun linkToBitmap(
            context: Context,
            reconciliationReceipt: ReconciliationReceipt,
            receiptWidth: Int?,
            listener: BitmapListener,
            fontSize: Int
        ) {

            // Overwrites the listener from any earlier call that has not yet been served.
            action = {
                listener.result(it)
            }
            this@Companion.fontSize = fontSize
            receiptWidth?.let {
                this@Companion.receiptWidth = it
            }

            this@Companion.reconciliationReceipt = reconciliationReceipt
            val intent = Intent(context, ReconcileReceiptActivity::class.java)
            intent.putExtra("fontSize", fontSize)
            intent.putExtra("receiptWidth", receiptWidth as Serializable?)
            // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a non-Activity context,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}

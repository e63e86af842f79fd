/*
 * Hosts the payment flow screens. Static intent builders pack a transaction's reference, amount
 * and a mode string under "paymentType". onCreate reads that mode to pick one of four navigation
 * graphs and passes the extras on as the graph's start arguments. The same mode decides which
 * destinations the app bar treats as top-level and what the back button does. A broadcast
 * receiver, registered in onCreate and released in onDestroy, closes the screen. Two view-model
 * flows, collected while the screen is resumed, report failures to PaymentManager's callback and
 * finish the activity.
 */
package com.garlafen.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.gson.Gson
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.databinding.ActivityPaymentBinding
import com.garlafen.payment.qrCode.model.PaymentSettlementRequest
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.qrCode.viewmodel.PaymentState
import com.garlafen.payment.qrCode.viewmodel.PaymentViewModel
import io.garlafen.mobile_library_baseutils.common.base.showMessageDialog
import io.garlafen.mobile_library_baseutils.common.base.showSnackBarMessage
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentActivity : AppCompatActivity() {
	/**
	 * Nullable because it is built in onCreate and can later be replaced by
	 * setAppBarConfigurations; onSupportNavigateUp handles the null case by falling back to super.
	 */
	private var appBarConfiguration: AppBarConfiguration? = null
	private lateinit var binding: ActivityPaymentBinding
	/**
	 * Assigned in setupReceiver during onCreate; onDestroy unregisters it and relies on that
	 * assignment having happened.
	 */
	private lateinit var receiver: BroadcastReceiver

	/**
	 * Koin delegate, resolved lazily on first access by the observers started in onCreate.
	 */
	private val paymentViewModel: PaymentViewModel by viewModel()

	companion object {
		// "Redirect" matches no named branch, so setNavGraph opens the multiple payment graph, and
		// back presses use the config-driven branch of onBackPressed.
		fun getPaymentInitActivity(
			context: Context,
			transactionRequest: TransactionRequest
		): Intent {
			val intent = Intent(context, PaymentActivity::class.java)
			intent.putExtra("transactionReferenceId", transactionRequest.referenceId)
			intent.putExtra("transactionReference", transactionRequest.referenceNumber)
			intent.putExtra("transactionAmount", transactionRequest.amount)
			intent.putExtra("paymentType", "Redirect")
			// The selected pieces travel as a JSON string; only navigateToMultiplePaymentScreen
			// forwards them into graph arguments.
			intent.putExtra("transactionPieces", Gson().toJson(transactionRequest.selectedPieceForPayment))
			// If an instance of this activity is already in the task, the activities above it are
			// cleared so it comes to the top.
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			return intent
		}

		// "QRCode" mode opens the QR graph, and the app bar treats only QRCodeFragment as
		// top-level.
		fun getV1PaymentInitActivity(
			context: Context,
			transactionRequest: TransactionRequest
		): Intent {
			val intent = Intent(context, PaymentActivity::class.java)
			intent.putExtra("transactionReferenceId", transactionRequest.referenceId)
			intent.putExtra("transactionReference", transactionRequest.referenceNumber)
			intent.putExtra("transactionAmount", transactionRequest.amount)
			intent.putExtra("paymentType", "QRCode")
			intent.putExtra("transactionPieces", Gson().toJson(transactionRequest.selectedPieceForPayment))
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			return intent
		}

		// "NEAR_PAY" mode also carries isSdkLogout, and a back press there simply cancels and
		// finishes.
		fun getV1PaymentFlowWeldaRia(context: Context, transactionRequest: TransactionRequest): Intent {
			val intent = Intent(context, PaymentActivity::class.java)
			intent.putExtra("transactionReferenceId", transactionRequest.referenceId)
			intent.putExtra("transactionReference", transactionRequest.referenceNumber)
			intent.putExtra("transactionAmount", transactionRequest.amount)
			intent.putExtra("isSdkLogout", transactionRequest.sdkLogout)
			intent.putExtra("paymentType", "NEAR_PAY")
			intent.putExtra("transactionPieces", Gson().toJson(transactionRequest.selectedPieceForPayment))

			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			return intent
		}

		// Settlement mode carries only the serialized settlement request and the mode, with no
		// reference or amount extras.
		fun getSettlementInitActivity(
			context: Context,
			paymentSettlementRequest: PaymentSettlementRequest
		): Intent {
			val intent = Intent(context, PaymentActivity::class.java)
			intent.putExtra("transactionReconObject", Gson().toJson(paymentSettlementRequest))
			intent.putExtra("paymentType", "RECON")
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			return intent
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ActivityPaymentBinding.inflate(layoutInflater)
		setContentView(binding.root)
		val bundle = this.intent.extras
		// Writes every extra to the error log as "key : value", printing NULL for null values.
		bundle?.let {
			it.keySet().forEach { key ->
				Log.e("jdoe: extras", "${key} : ${it.get(key) ?: "NULL"}")
			}
		}

		// The nav host lives in the inflated layout, so setContentView must run before this
		// lookup.
		val navController = findNavController(R.id.nav_host_fragment_content_payment)
		setNavGraph(navController)
		setSupportActionBar(binding.toolbar)
		// Must run before the link below; if the configuration stays null, the let skips the
		// action bar setup.
		setAppBarConfiguration()
		setupReceiver()
		appBarConfiguration?.let {
			setupActionBarWithNavController(navController, it)
		}
		// Kept as two separate blocks because each collectLatest suspends until its flow
		// completes, so a second collect in the same block would wait on the first.
		this.observeOnResume {
			observeUIHandling()
		}
		this.observeOnResume {
			observeError()
		}
	}

	private fun setupReceiver() {
		Log.d("system", "setup receiver")
		// Closes this screen when the payment module is notified through a broadcast
		receiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context?, intent: Intent?) {
				// Any broadcast with the matching action finishes the screen; the intent's
				// contents are ignored.
				this@PaymentActivity.finish()
			}
		}
		val filter = IntentFilter().apply {
			addAction("ACTION_NOTIFY_PAYMENT_MODULE")
		}
		// The three-argument overload with an export flag is used only from API 26; older releases
		// take the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
		} else {
			registerReceiver(receiver, filter)
		}
		Log.d("system", "receiver registered")
	}

	override fun onSupportNavigateUp(): Boolean {
		val navController = findNavController(R.id.nav_host_fragment_content_payment)

		// setAppBarConfiguration always installs a fallback listener that returns false, so this
		// first branch ends up calling navController.navigateUp(). Without a configuration the
		// else branch yields null, and the result then falls through to super.
		val navigated: Boolean? =
			if ((appBarConfiguration != null) && (appBarConfiguration?.fallbackOnNavigateUpListener != null)) {
				appBarConfiguration?.fallbackOnNavigateUpListener?.onNavigateUp() == true || navController.navigateUp()
			} else {
				appBarConfiguration?.let(navController::navigateUp)
			}
		return navigated == true || super.onSupportNavigateUp()
	}

	override fun onBackPressed() {
		// Without a paymentType extra the method returns without calling super, so the back press
		// does nothing.
		val paymentMode = this.intent?.getStringExtra("paymentType") ?: return
		when (paymentMode) {
			"NEAR_PAY" -> {

				this.setResult(Activity.RESULT_CANCELED)
				finish()
				return
			}
			"RECON" -> {
				// The snackbar is posted while the activity is already finishing, with a 3000 ms
				// duration.
				showSnackBarMessage(
					"Cancelling settlement..",
					binding.rootView,
					3000
				)
				this.setResult(Activity.RESULT_CANCELED)
				finish()
				return
			}
			else -> {
				val transactionReferenceId = intent?.getStringExtra("transactionReferenceId") ?: ""
				val paymentConfig =
					PaymentConfigManager.getPaymentByReferenceId(transactionReferenceId)

				// When the stored config hides the cancel button, the back press reports a failure
				// with no response and closes right away, with no confirmation dialog.
				if (paymentConfig != null && paymentConfig.hideCancelButton == true) {
					PaymentManager.paymentModuleCallback.onPaymentFailure(
						TransactionResponse(
							intent?.getStringExtra("transactionReferenceId"),
							intent?.getStringExtra("transactionReference"),
							intent?.getStringExtra("transactionAmount"),
							response = null
						)
					)
					this.setResult(Activity.RESULT_CANCELED)
					finish()
					return
				}

				// Otherwise the global cancel permission decides: confirming sends the user to the
				// home screen, and declining just dismisses the dialog.
				if (PaymentConfigManager.checkIfIsAllowToCancelThePayment()) {
					showMessageDialog(
						message = "Are you sure you want to exit the app?",
						callingActivity = this, onPositiveButtonClicked = {
							closeApp()
						},
						onNegativeButtonClicked = {

						}).show()
				} else {
					Toast.makeText(this, "Not allowed to cancel", Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	private fun closeApp() {
		// Starts the launcher's home screen in a new task. This activity is not finished and sets
		// no result, so it stays in its task.
		val paymentIntent = Intent(Intent.ACTION_MAIN).apply {
			addCategory(Intent.CATEGORY_HOME)
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
		startActivity(paymentIntent)
	}

	private fun setAppBarConfiguration() {
		// In QR mode only the QR fragment counts as top-level, so other destinations show an Up
		// arrow; the other modes treat four fragments as top-level.
		appBarConfiguration = if (intent.getStringExtra("paymentType") == "QRCode") {
			AppBarConfiguration.Builder(
				setOf(
					R.id.QRCodeFragment,
				)
			)
				.setOpenableLayout(null)
				.setFallbackOnNavigateUpListener {
					false
				}
				.build()
		} else {
			AppBarConfiguration.Builder(
				setOf(
					R.id.RedirectFragment,
					R.id.PaymentListFragment,
					R.id.QRCodeFragment,
					R.id.SMSPaymentFragment,
				)
			)
				.setOpenableLayout(null)
				.setFallbackOnNavigateUpListener {
					false
				}
				.build()
		}
	}

	/**
	 * Lets hosted fragments swap in their own configuration and re-link the action bar so the Up
	 * arrow reflects it.
	 */
	fun setAppBarConfigurations(config: AppBarConfiguration) {
		this.appBarConfiguration = config
		val navController = findNavController(R.id.nav_host_fragment_content_payment)
		this@PaymentActivity.appBarConfiguration?.let {
			setupActionBarWithNavController(navController, it)
		}

	}

	fun getAppBarConfigurations(): AppBarConfiguration? {
		return appBarConfiguration
	}

	private fun setNavGraph(navController: NavController) {
		this@PaymentActivity.intent?.let {
			// A missing paymentType returns early and leaves the controller without a graph.
			when (it.getStringExtra("paymentType") ?: return) {
				"QRCode" -> {
					this.navigateToQRCodeScreen(navController)
				}

				"RECON" -> {
					this.navigateToReconScreen(navController)
				}
				"NEAR_PAY" -> {
					this.navigateToWeldaRiaScreen(navController)
				}
				else -> {
					this.navigateToMultiplePaymentScreen(navController)
				}
			}
		}

	}

	/**
	 * The QR graph receives the reference, amount and mode, but not the transaction pieces.
	 */
	private fun navigateToQRCodeScreen(navController: NavController) {
		val args = bundleOf()
		args.putString("transactionReferenceId", intent?.getStringExtra("transactionReferenceId"))
		args.putString("transactionReference", intent?.getStringExtra("transactionReference"))
		args.putString("transactionAmount", intent?.getStringExtra("transactionAmount"))
		args.putString("paymentType", intent?.getStringExtra("paymentType"))
		navController.setGraph(
			R.navigation.qr_payment_module_graph,
			args
		)
	}

	private fun navigateToReconScreen(navController: NavController) {
		val args = bundleOf()
		args.putString(
			"transactionReconObject",
			intent?.getStringExtra("transactionReconObject")
		)
		args.putString("paymentType", intent?.getStringExtra("paymentType"))
		navController.setGraph(
			R.navigation.recon_mulitple_payment_module_graph,
			args
		)
	}

	private fun navigateToWeldaRiaScreen(navController: NavController) {
		val args = bundleOf()
		args.putString("transactionReferenceId", intent?.getStringExtra("transactionReferenceId"))
		args.putString("transactionReference", intent?.getStringExtra("transactionReference"))
		args.putString("transactionAmount", intent?.getStringExtra("transactionAmount"))
		// Defaults to false when the extra is absent, or when intent is null.
		args.putBoolean("isSdkLogout", intent?.getBooleanExtra("isSdkLogout", false) ?: false)

		args.putString("paymentType", intent?.getStringExtra("paymentType"))
		navController.setGraph(
			R.navigation.weldaria_payment_module_graph,
			args
		)
	}


	private fun navigateToMultiplePaymentScreen(navController: NavController) {
		val args = bundleOf()
		args.putString("transactionReferenceId", intent?.getStringExtra("transactionReferenceId"))
		args.putString("transactionReference", intent?.getStringExtra("transactionReference"))
		args.putString("transactionAmount", intent?.getStringExtra("transactionAmount"))
		args.putString("paymentType", intent?.getStringExtra("paymentType"))
		args.putString("transactionPieces", intent?.getStringExtra("transactionPieces"))
		navController.setGraph(
			R.navigation.multiple_payment_module_graph,
			args
		)
	}

	/**
	 * Acts only on paymentFailed. It shows the server's payment_status, reports the failure with
	 * the full response, marks the result cancelled and finishes; other states are ignored here.
	 */
	private suspend fun observeUIHandling() {
		paymentViewModel.viewState.collectLatest {
			when (it) {
				is PaymentState.paymentFailed -> {
					Toast.makeText(
						this@PaymentActivity,
						"Payment status: " + it.response.payment_status,
						Toast.LENGTH_SHORT
					).show()
					PaymentManager.paymentModuleCallback.onPaymentFailure(
						TransactionResponse(
							intent?.getStringExtra("transactionReferenceId"),
							intent?.getStringExtra("transactionReference"),
							intent?.getStringExtra("transactionAmount"),
							response = it.response
						)
					)
					this@PaymentActivity.setResult(Activity.RESULT_CANCELED)
					finish()
				}

				else -> {

				}
			}
		}
	}


	/**
	 * Every emitted error is handled the same way, and its value is not read. The failure is
	 * reported with a null response, and no result is set before finishing.
	 */
	private suspend fun observeError() {
		paymentViewModel.error.collectLatest {
			Toast.makeText(
				this@PaymentActivity,
				"Payment status: null",
				Toast.LENGTH_SHORT
			).show()
			PaymentManager.paymentModuleCallback.onPaymentFailure(
				TransactionResponse(
					intent?.getStringExtra("transactionReferenceId"),
					intent?.getStringExtra("transactionReference"),
					intent?.getStringExtra("transactionAmount"),
					response = null
				)
			)
			finish()
		}
	}

	override fun onDestroy() {
		// Unregistered before super so the receiver cannot fire into a destroyed activity.
		unregisterReceiver(receiver)
		super.onDestroy()
	}
}

/*
 * Runs a configurable step flow inside a fragment and passes its outputs back through the parent
 * fragment manager. newInstance writes the screen tag, config hash, flow id, optional task id and
 * a JSON-encoded string map into the arguments, and onCreate reads them back. onCreateView shows
 * DashboardContainer in a ComposeView. That composable hides the activity toolbar, starts the flow
 * for the given tasks or else for the pickup order references, and copies step outputs into view
 * models, preferences and a Bundle. The fragment then adds the flow id and config hash to that
 * Bundle, logs it and posts it under REQUEST_KEY.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.appflow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.root.viewmodel.OrderDetailViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PickupViewModel
import com.garlafen.dtdc.riderapp.theme.OnDemandAppTheme
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.UndeliveryReson
import io.garlafen.common_ui_and_utils_android.providers.ProvideNavHostController
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel

class AppFlowContainerFragment : RiderFragment() {
    private lateinit var screenTag: String
    private lateinit var configHash: String
    private lateinit var flowId: String
    /**
     * Filled only in onCreate, from the DATA argument; onCreateView falls back to an empty map
     * while it is null.
     */
    private var data: Map<String, String>? = null
    /**
     * Stays null when no task id was given, so DashboardContainer then runs the flow over every
     * order in PickupViewModel instead.
     */
    private var taskIdentifier: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every string field becomes empty and data decodes from "{}" to an
        // empty map.
        arguments.let {
            screenTag = it?.getString(SCREEN_TAG) ?: ""
            configHash = it?.getString(CONFIG_HASH) ?: ""
            flowId = it?.getString(FLOW_ID) ?: ""
            val taskId = it?.getString(TASK_ID) ?: ""
            // An empty task id counts as absent, which also covers the null that newInstance may
            // store.
            if (taskId.isNotEmpty())
                taskIdentifier = listOf(taskId)
            val dataString = it?.getString(DATA) ?: "{}"
            // Decoding throws if DATA is not a JSON object whose values are all strings;
            // newInstance always writes such an object.
            data = Json.decodeFromString(
                MapSerializer(String.serializer(), String.serializer()),
                dataString
            )
        }
    }

    override fun onBackPressed(): String = screenTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            OnDemandAppTheme {
                DashboardContainer(
                    screenTag = screenTag,
                    configHash = configHash,
                    flowId = flowId,
                    data = data ?: emptyMap(),
                    taskIds = taskIdentifier
                ) { resultData ->
                    val bundle = Bundle().apply {
                        putString(RESULT_FLOW_ID_KEY, flowId)
                        putString(RESULT_CONFIG_HASH_KEY, configHash)
                        putAll(resultData)
                    }

                    FirebaseEventHandler.logFunctionEvent("flow_result", bundle)
                    // Delivered to whatever listener is registered for REQUEST_KEY on the parent
                    // fragment manager, replacing any earlier result that has not yet been
                    // consumed.
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundle)
                }
            }
        }
    }

    companion object {
        const val SCREEN_TAG = "screen_tag"
        const val CONFIG_HASH = "config_hash"
        const val FLOW_ID = "flow_id"
        const val TASK_ID = "task_id"
        const val DATA = "data"
        const val REQUEST_KEY = "request_key"
        const val RESULT_FLOW_ID_KEY = "RESULT_FLOW_ID_KEY"
        const val RESULT_CONFIG_HASH_KEY = "RESULT_CONFIG_HASH_KEY"

        /**
         * These match the literal keys DashboardContainer writes, so a receiver can read the
         * result Bundle with these constants.
         */
        const val RESULT_DATA_PIECE_REVIEW = "piece_review"
        const val RESULT_DATA_UN_DELIVERY_REASON = "un_delivery_reason"
        const val RESULT_DATA_QUESTION_SUMMARY = "question_summary"
        /**
         * JvmOverloads lets Java callers leave out data. A null taskIdentifier is stored as a null
         * string, which onCreate reads back as empty.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            screenTag: String,
            configHash: String,
            flowId: String,
            taskIdentifier: String?,
            data: Map<String, String> = emptyMap(),
        ) =
            AppFlowContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(SCREEN_TAG, screenTag)
                    putString(CONFIG_HASH, configHash)
                    putString(FLOW_ID, flowId)
                    putString(TASK_ID, taskIdentifier)
                    putString(
                        DATA,
                        Json.encodeToString(
                            MapSerializer(String.serializer(), String.serializer()),
                            data
                        )
                    )
                }
                // Logs the full arguments Bundle under the class's simple name each time an
                // instance is built.
                FirebaseEventHandler.logFunctionEvent(AppFlowContainerFragment::class.simpleName.toString(), arguments)
            }
    }
}

/**
 * Must be hosted in a DominoMainLandingActivity, since the default for activity casts the local
 * context to that type.
 */
@Composable
fun DashboardContainer(
  screenTag: String,
  configHash: String,
  flowId: String,
  data: Map<String, String> = mapOf(),
  taskIds: List<String>?,
  pickupViewModel: PickupViewModel = koinViewModel(),
  orderDetailViewModel: com.garlafen.dtdc.riderapp.root.viewmodel.OrderDetailViewModel = org.koin.androidx.compose.koinViewModel(),
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  activity: DominoMainLandingActivity = (LocalContext.current as DominoMainLandingActivity),
  context: Context = LocalContext.current,
  onResult: (Bundle) -> Unit,
) {
  // Keyed on lifecycleOwner, so the toolbar is hidden on entry and shown again when the composable
  // leaves, or before the effect reruns for a new owner.
  DisposableEffect(lifecycleOwner) {
    activity.toolbarVisible = false
    onDispose {
      activity.toolbarVisible = true
    }
  }
  ProvideNavHostController {
    // Given tasks take precedence. For example, with taskIds null and two pickup orders, both of
    // their reference numbers are sent to the flow.
    val tasks = taskIds ?: pickupViewModel.orderList.map { it.referenceNumber }
    // The map is encoded back into a JSON string because Destination.AppFlow takes the payload as
    // text.
    val dataPayload = Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), data)

    OnDemandNavController(
      Destination.AppFlow(
        tasks,
        configHash,
        flowId,
        "-",
        dataPayload,
      )
    ) {
      println("alex: it: $it")
      println("alex: piece review output: reasonOutput: $it")
      // An empty output list means nothing was produced, so the flow screen is popped and onResult
      // is never called, and no fragment result is posted.
      if (it.isEmpty()) {
        activity.supportFragmentManager.popBackStack()
        return@OnDemandNavController true
      }
      val bundle = bundleOf()
      // Only ORDER_DETAIL reads the outputs; any other tag returns true without popping or posting
      // a result.
      when (screenTag) {
        "ORDER_DETAIL" -> {
          // Only the first image-capture output is used. Its paths replace podImageUrls as a new
          // list, and null paths leave the earlier value in place.
          val imageStep = it.filterNotNull()
            .firstOrNull { stepData -> stepData.output is ImageCaptureUseCase.OutputResult }
          (imageStep?.output as? ImageCaptureUseCase.OutputResult)?.let { value ->
            value.paths?.let { paths ->
              // For multiple pods, get all the image paths
              orderDetailViewModel.podImageUrls = ArrayList(paths)
            }
          }
          // The first undelivery reason feeds both the order detail view model and the Bundle,
          // under the key RESULT_DATA_UN_DELIVERY_REASON names.
          val reasonStep = it.filterNotNull()
            .firstOrNull { stepData -> stepData.output is UndeliveryReson }
          if (reasonStep != null) {
            val value = reasonStep.output as? UndeliveryReson
            if (value != null) {
              orderDetailViewModel.undeliveredReasons =
                UndeliveredReason(value.id, value.name)
              bundle.putString("un_delivery_reason", Json.encodeToString(UndeliveryReson.serializer(), value))
            }
          }
          // Only the mode of the first payment is saved. With no modes, nothing is saved.
          val paymentStep = it.filterNotNull()
            .firstOrNull { stepData -> stepData.output is PaymentUseCase.Output }
          if (paymentStep != null) {
            val value = paymentStep.output as? PaymentUseCase.Output
            if (value != null) {
              println("alex: it.paymentModes?.firstOrNull(): ${value.paymentModes?.firstOrNull()}")
              val output = value.paymentModes?.firstOrNull()
              if (null != output) {
                // Stored as the order screen reads this setting: cash, or else the online (QR) mode.
                UserSharedPref(context).putValue("SHARED_PREF_PAYMENT_SELECTED",
                  if (output.type.equals("cash", ignoreCase = true)) "PAYMENT_MODE_CASH" else "PAYMENT_MODE_PAYTM")
              }
            }
          }
          // The first piece-review output is stored whole as JSON under the key
          // RESULT_DATA_PIECE_REVIEW names.
          val pieceReviewStep = it.filterNotNull()
            .firstOrNull { stepData -> stepData.output is PieceReviewUseCase.Output }
          if (pieceReviewStep != null) {
            val value = pieceReviewStep.output as? PieceReviewUseCase.Output
            if (value != null) {
              println("alex: it.paymentModes?.firstOrNull(): ${value.hasObd}")
              bundle.putString("piece_review", Json.encodeToString(PieceReviewUseCase.Output.serializer(), value))
            }
          }
          // Unlike the steps above, every question summary is kept, in flow order. For example,
          // two summary outputs become a JSON array of two objects; with none, the key is left
          // out.
          val questionSummaries = it.mapNotNull { item ->
            item?.output as? QuestionSummaryUseCase.Output
          }
          if (questionSummaries.isNotEmpty()) {
            val summaryList = Json.encodeToString(ListSerializer(QuestionSummaryUseCase.Output.serializer()), questionSummaries)
            println("alex: it.paymentModes?.firstOrNull(): it: $summaryList")
            bundle.putString("question_summary", summaryList)
          }
          // A bundle key is present only if its step produced output. The flow's screen goes first: the result
          // opens the next screen on top of it.
          activity.supportFragmentManager.popBackStack()
          // Hands the Bundle to the fragment's callback, which adds the flow id and config hash
          // and posts it as the fragment result.
          onResult(bundle)
          true
        }

        else -> true
      }
    }
  }
}

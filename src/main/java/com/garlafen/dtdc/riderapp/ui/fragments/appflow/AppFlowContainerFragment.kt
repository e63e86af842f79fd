package com.garlafen.dtdc.riderapp.ui.fragments.appflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.theme.OnDemandAppTheme
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class AppFlowContainerFragment : RiderFragment() {
    private lateinit var screenTag: String
    private lateinit var configHash: String
    private lateinit var flowId: String
    private var data: Map<String, String>? = null
    private var taskIdentifier: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {
            // Absent arguments fall back to "", so the lateinit fields are always set before
            // onCreateView reads them.
            screenTag = it?.getString(SCREEN_TAG) ?: ""
            configHash = it?.getString(CONFIG_HASH) ?: ""
            flowId = it?.getString(FLOW_ID) ?: ""
            val taskId = it?.getString(TASK_ID) ?: ""
            // An empty or absent task id leaves taskIdentifier null rather than a list holding "".
            if (taskId.isNotEmpty())
                taskIdentifier = listOf(taskId)
            val dataString = it?.getString(DATA) ?: "{}"
            // The map arrives as a JSON string written by newInstance. A missing entry decodes
            // "{}" to an empty map, and malformed JSON throws during onCreate.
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
                    initData = data ?: emptyMap(),
                    taskIdentifiers = taskIdentifier
                ) { resultData ->
                    val bundle = Bundle().apply {
                        putString(RESULT_FLOW_ID_KEY, flowId)
                        putString(RESULT_CONFIG_HASH_KEY, configHash)
                        // putAll runs last, so a result entry named RESULT_FLOW_ID_KEY or
                        // RESULT_CONFIG_HASH_KEY overwrites the values put above.
                        putAll(resultData)
                    }

                    FirebaseEventHandler.logFunctionEvent("flow_result", bundle)
                    // Only a listener registered on the parent's FragmentManager under REQUEST_KEY
                    // receives this bundle.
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

        const val RESULT_DATA_PIECE_REVIEW = "piece_review"
        const val RESULT_DATA_UN_DELIVERY_REASON = "un_delivery_reason"
        const val RESULT_DATA_QUESTION_SUMMARY = "question_summary"
        /**
         * JvmOverloads lets Java callers omit data, which then defaults to an empty map.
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
                    // Bundle has no Map<String, String> entry, so the map is stored as JSON and
                    // decoded in onCreate.
                    putString(
                        DATA,
                        Json.encodeToString(
                            MapSerializer(String.serializer(), String.serializer()),
                            data
                        )
                    )
                }
                FirebaseEventHandler.logFunctionEvent(AppFlowContainerFragment::class.simpleName.toString(), arguments)
            }
    }
}

/*
 * Drives a step flow on Compose navigation. The composable connects a shared view model's step and
 * result streams to a NavController. It starts the flow once and runs it again whenever the
 * completion callback answers false. onNavigate turns each step into a route and reuses a back
 * stack entry only when executeStepMap records that route with the same entry id; otherwise it
 * navigates forward and records the new entry. checkWithArguments rebuilds concrete routes from
 * route templates so entries can be compared with step routes, and removeAfterKey trims
 * executeStepMap to match a popped back stack.
 */
package io.garlafen.appflow_android.appflow

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.compose.rememberNavController
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.navigator.AppFlowNavController
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.providers.ProvideFlowCommunicator
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen
import kotlinx.coroutines.launch

@Composable
fun AppFlowUiView(
    showBackButton:Boolean=true,
    taskIdentifier: List<String>,
    configHash:String,
    flowId:String,
    appFlowComplete:suspend  (List<AppFlowOutput<*>>?) -> Boolean) {
    BaseScreen(modifier = Modifier, title = "AppFlowUiView") {
        ProvideFlowCommunicator() {
            val model = LocalFlowCommunicator.current
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            val controller = rememberNavController()
            val appFlowCompleteState = rememberUpdatedState(appFlowComplete)
            // Keyed on the State holder, which rememberUpdatedState keeps the same across
            // recompositions, so the observers are registered once and bound to the owner current
            // at that time.
            LaunchedEffect(lifecycleOwner) {
                model.showBackButton.value=showBackButton
                println("AppFlowUiView: taskIdentifier: $taskIdentifier, configHash: $configHash, flowId: $flowId")
                model.taskIdentifier = taskIdentifier
                model.appFlowStep.observe(lifecycleOwner.value) {
                    onNavigate(it,controller,model)
                }

                // A null result is ignored; if the callback returns false, the flow is invoked
                // again with the same configHash and flowId.
                model.outputResult.observe(lifecycleOwner.value) {
                    model.viewModelScope.launch {
                        if (it == null) return@launch
                        val isComplete = onAppFlowComplete(it,appFlowCompleteState)
                        if (!isComplete)
                            model.invokeAppFlow(configHash,flowId)
                    }
                }

                // Runs only after both observers are attached.
                model.invokeAppFlow(configHash,flowId)
            }

            // When the back button is allowed, the top screen is popped and the newest
            // executeStepMap entry is dropped so the map keeps pairing with the back stack; then
            // intermediateInput, if set, receives StepStatus.back.
            BackHandler {
                if (model.showBackButton.value) {
                    controller.popBackStack()
                    model.executeStepMap.remove(model.executeStepMap.entries.lastOrNull()?.key)
                    model.intermediateInput?.invoke(StepStatus.back,null)
                }
            }

            AppFlowNavController(
                    navController = controller
                )

        }
    }


}

private fun onNavigate(appFlowStep: AppFlowStep<*,
        *>?, navigation: NavController, viewModel: AppFlowViewModel) {
    if (appFlowStep == null) return

    // Question and QuestionSummary steps get a questionId query so each question has its own
    // route; e.g. step_id S, action_id 7, referenceNumber 2 gives "S?questionId=7_2", while other
    // steps use step_id alone.
    val step = setOf(StepConst.Question.step_id,StepConst.QuestionSummary.step_id).takeIf { it.contains(appFlowStep.type.step_id) }?.let {
        "${appFlowStep.type.step_id}?questionId=${appFlowStep.action_id}_${appFlowStep.referenceNumber}"
    } ?: appFlowStep.type.step_id

    // Nothing is done when the visible screen already shows this route and the newest recorded
    // step has the same route.
    val isScreenActive = navigation.currentDestination?.checkWithArguments(navigation.currentBackStackEntry?.arguments) == step
    val lastStep = viewModel.executeStepMap.entries.lastOrNull()?.value?.stepIdentifier == step
    println("AppFlowUiView: onNavigate: ${appFlowStep.type.step_id} isScreenActive: $isScreenActive lastStep: ${viewModel.executeStepMap.entries.lastOrNull()?.value}")
    if (isScreenActive && lastStep)
        return
    // The last matching entry, as recorded by findNavIdForStep and as popBackStack(step) reaches.
    val isScreenExists = navigation.currentBackStack.value.lastOrNull {
        it.destination.checkWithArguments(it.arguments) == step
    }
     val navData = viewModel.executeStepMap[appFlowStep.action_id]
    // Reuse needs this action's stored entry id to equal the id of the newest entry with the
    // route, so a same-route screen recorded by another action is not reused.
    val canReuseScreen = isScreenExists != null && navData != null && navData.stepIdentifier == step && navData.identifier == isScreenExists.id
    println("AppFlowUiView: onNavigate: ${appFlowStep.type.step_id} actionId: ${appFlowStep.action_id} isScreenExists: $canReuseScreen")
    if (canReuseScreen) {
        // Steps recorded after this action are forgotten because their screens are popped below.
        viewModel.executeStepMap.removeAfterKey(appFlowStep.action_id)
        // Question routes are matched through their filled-in questionId, so entries are popped
        // one at a time until the top entry's filled route equals step.
        if (step.contains("question"))  {
            while (true){
                val lastStep =
                    navigation.currentBackStack.value.lastOrNull()?.destination?.checkWithArguments(navigation.currentBackStack.value.lastOrNull()?.arguments) == step
                if (lastStep) {
                    break
                }
                navigation.popBackStack()
            }
            return
        }
        // Pops down to the newest entry with this route and keeps that entry.
        navigation.popBackStack(step, false)
    }
    else {
        navigation.navigate(step)

        // Looked up after navigate so the new entry is in the back queue; the last matching entry
        // from the bottom, the newly pushed one, is taken.
        viewModel.executeStepMap[appFlowStep.action_id] = NavigationData(step, findNavIdForStep(navigation, step))
    }
}

/**
 * Returns the id of the newest back stack entry whose filled route equals stepIdentifier, or null
 * when none matches.
 */
private fun findNavIdForStep(navigation: NavController, stepIdentifier: String): String? {
    val entry = navigation.currentBackStack.value.lastOrNull {
        it.destination.checkWithArguments(it.arguments) == stepIdentifier
    }
    return entry?.id
}


// Fills the route's "{key}" placeholders with the string values from the bundle
fun NavDestination.checkWithArguments(arguments: Bundle?): String? {
    if (route == null)
        return null
    // An empty bundle returns the template unchanged, and a null bundle does too because the loop
    // never runs; a key whose value is not a String leaves its placeholder in place.
    if (arguments != null && arguments.isEmpty)
        return route

    var routeString: String? = route
    arguments?.keySet()?.forEach { key ->
        if (key == NavController.KEY_DEEP_LINK_INTENT)
            return@forEach

        val value = arguments.getString(key)
        value?.let {
            routeString = routeString?.replace("{$key}", value)
        }
    }

    return routeString
}

// Fills the route's "{key}" placeholders with the arguments' default values
fun NavDestination.checkWithArguments(arguments: Map<String, NavArgument>?): String? {
    if (route == null)
        return null
    if (arguments != null && arguments.isEmpty())
        return route

    var routeString: String? = route
    arguments?.keys?.forEach { key ->
        if (key == NavController.KEY_DEEP_LINK_INTENT)
            return@forEach

        // Each placeholder is replaced with the text of the argument's default value.
        routeString = routeString?.replace("{$key}", arguments[key]?.defaultValue.toString())
    }

    return routeString
}


/**
 * Keeps entries up to and including key; e.g. keys [a, b, c] with key b leaves [a, b], key c
 * leaves [a, b, c], while an absent key empties the map.
 */
fun <K, V> LinkedHashMap<K, V>.removeAfterKey(key: K) {
    // Copying the keys first lets the loop remove entries without iterating the map's live key
    // set.
    val keys = this.keys.toList()
    val index = keys.indexOf(key)
    if (index == -1) {
        // Key not found, clear the entire map
        this.clear()
    } else {
        // Remove all entries after the index of the key
        val keysToRemove = keys.subList(index + 1, keys.size)
        for (k in keysToRemove) {
            this.remove(k)
        }
    }
}


/**
 * Null outputs give false without calling the callback; otherwise the latest callback, read
 * through the State, decides whether the flow is complete.
 */
private suspend fun onAppFlowComplete(appFlowOutputs: List<AppFlowOutput<*>>?,appFlowComplete: State<suspend  (List<AppFlowOutput<*>>?) -> Boolean>): Boolean {

    if (appFlowOutputs != null)
      return  appFlowComplete.value(appFlowOutputs)
    else
        return false
}

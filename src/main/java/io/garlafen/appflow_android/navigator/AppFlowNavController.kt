/*
 * Builds the navigation graph for the step flow. Each StepConst value's step_id is registered as a
 * route in one NavHost, and the back stack entry is passed to that step's entry or route function.
 * The host opens on the given start step, which is Loading by default. Every route except
 * OnlineStep is added through composableWithAnalytics. Callers move between steps through the
 * given NavHostController using these same step_id strings, adding the query form for the two
 * question routes.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow_android.steps.cnList.CNListScreen
import io.garlafen.appflow_android.steps.comment.CommentScreen
import io.garlafen.appflow_android.steps.common.LoadingView
import io.garlafen.appflow_android.steps.pieces.PiecesScreen
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen
import io.garlafen.common_ui_and_utils_android.nav.composableWithAnalytics

@Composable
fun AppFlowNavController(
    navController: NavHostController,
    startDestination: StepConst = StepConst.Loading
) {
    // The start route is the plain step_id of startDestination, so the chosen step must match a
    // route string registered below.
    NavHost(
        navController = navController,
        startDestination = startDestination.step_id
    ) {

        // Each step_id route shows its step's screen.
        composableWithAnalytics(StepConst.Loading.step_id) {
            // Loading is the default start, so this view appears first when the caller gives no
            // other start step.
            LoadingView()
        }
        composableWithAnalytics(StepConst.SingleChoiceReason.step_id) {
            ReasonScreenEntry.Content(it)
        }
        composableWithAnalytics(StepConst.Relation.step_id) {
            relationRoute(it)
        }
        composableWithAnalytics(StepConst.ImageCapture.step_id) {
            imageCaptureRoute(it)
        }
        composableWithAnalytics(StepConst.KYC.step_id) {
            KycRoute.invoke(it)
        }
        composableWithAnalytics(StepConst.Signature.step_id) {
            SignatureScreenEntry.Content(it)
        }
        composableWithAnalytics(StepConst.OtpDialog.step_id) {
            // OtpDialog and Otp2faNdc share the OTP title string. They take ready-made content
            // values rather than a function of the back stack entry, so they read no route
            // arguments.
            BaseScreen(modifier = Modifier.fillMaxSize(), title = StringResources.label_otp_screen, content = otpDialogContent)
        }
        composableWithAnalytics(StepConst.Otp2faScd.step_id) {
            otp2faScdRoute(it)
        }
        composableWithAnalytics(StepConst.Otp2faNdc.step_id) {
            BaseScreen(modifier = Modifier.fillMaxSize(), title = StringResources.label_otp_screen, content = otp2faNdcContent)
        }
        composableWithAnalytics(StepConst.Pieces.step_id) {
            // Pieces, Comment and CNList use the raw step_id as their screen title instead of a
            // string resource, and their screens receive nothing from the back stack entry.
            BaseScreen(modifier = Modifier.fillMaxSize(), title = StepConst.Pieces.step_id) { PiecesScreen() }
        }
        composableWithAnalytics(StepConst.Comment.step_id) {
            BaseScreen(modifier = Modifier.fillMaxSize(), title = StepConst.Comment.step_id) { CommentScreen() }
        }
        composableWithAnalytics(StepConst.CNList.step_id) {
            BaseScreen(modifier = Modifier.fillMaxSize(), title = StepConst.CNList.step_id) { CNListScreen() }
        }
        composableWithAnalytics(StepConst.CountEdit.step_id) {
            EditCnCountRoute.invoke(it)
        }
        composableWithAnalytics(StepConst.MultiScanner.step_id) {
            ScannerRoute.invoke(it)
        }
        composableWithAnalytics(StepConst.ObjectDetection.step_id) {
            ObjectDetectionRoute.invoke(it)
        }
        composableWithAnalytics(StepConst.RoutingLabel.step_id) {
            RoutingLabelRoute.invoke(it)
        }
        composableWithAnalytics(StepConst.Payment.step_id) {
            PaymentRoute.invoke(it)
        }
        composableWithAnalytics(StepConst.Reschedule.step_id) {
            RescheduleScreenEntry.Content(it)
        }
        composableWithAnalytics(StepConst.FetchAddress.step_id) {
            AdhocPickupAddressEntry.Content(it)
        }
        // The questionId query argument is optional. Navigating to the bare Question step_id gives
        // questionId "test", while step_id?questionId=q7 gives "q7".
        composableWithAnalytics(
            StepConst.Question.step_id + "?questionId={questionId}",
            arguments = listOf(navArgument("questionId") {
                defaultValue = "test"
                type = NavType.StringType
            })
        ) {
            QcChecklistEntry.Content(it)
        }
        composableWithAnalytics(StepConst.CompletePickupV2.step_id) {
            CompletePickupV2Entry.Content(it)
        }
        // This uses the same optional questionId form as Question, so the summary opens with or
        // without an id.
        composableWithAnalytics(
            StepConst.QuestionSummary.step_id + "?questionId={questionId}",
            arguments = listOf(navArgument("questionId") {
                defaultValue = "test"
                type = NavType.StringType
            })

        ) {
            QuestionSummaryEntry.Content(it)
        }
        composableWithAnalytics(StepConst.PieceReview.step_id) {
            pieceReviewRoute(it)
        }
        composableWithAnalytics(StepConst.OBDConsent.step_id) {
            obdConsentRoute(it)
        }

        composableWithAnalytics(StepConst.Action.step_id) {
            actionRoute(it)
        }

        // OnlineStep is the only route added with plain composable instead of
        // composableWithAnalytics.
        composable(StepConst.OnlineStep.step_id) {
            onlineFlowRoute(it)
        }
    }
}

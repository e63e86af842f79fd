package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.common_ui_and_utils_android.nav.composableWithAnalytics

@Composable
fun AppFlowNavController(
    navController: NavHostController,
    startDestination: StepConst = StepConst.Loading
) {
    // Routes are keyed by each StepConst's step_id, so any startDestination passed in needs a
    // matching route registered below.
    NavHost(
        navController = navController,
        startDestination = startDestination.step_id
    ) {

        // Every step renders the same composable, so screens here differ only by route and
        // back-stack entry.
        composableWithAnalytics(StepConst.Loading.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.SingleChoiceReason.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Relation.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.ImageCapture.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.KYC.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Signature.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.OtpDialog.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Otp2faScd.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Otp2faNdc.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Pieces.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Comment.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.CNList.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.CountEdit.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.MultiScanner.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.ObjectDetection.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.RoutingLabel.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Payment.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.Reschedule.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.FetchAddress.step_id) {
            UnimplementedStep()
        }
        // The query form makes questionId optional. Navigating to the bare step_id still matches
        // this route, and the argument then reads "test".
        composableWithAnalytics(
            StepConst.Question.step_id + "?questionId={questionId}",
            arguments = listOf(navArgument("questionId") {
                defaultValue = "test"
                type = NavType.StringType
            })
        ) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.CompletePickupV2.step_id) {
            UnimplementedStep()
        }
        // Same optional questionId pattern as Question, with the same "test" default when the
        // caller omits it.
        composableWithAnalytics(
            StepConst.QuestionSummary.step_id + "?questionId={questionId}",
            arguments = listOf(navArgument("questionId") {
                defaultValue = "test"
                type = NavType.StringType
            })

        ) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.PieceReview.step_id) {
            UnimplementedStep()
        }
        composableWithAnalytics(StepConst.OBDConsent.step_id) {
            UnimplementedStep()
        }

        composableWithAnalytics(StepConst.Action.step_id) {
            UnimplementedStep()
        }

        // Registered with plain composable rather than composableWithAnalytics, unlike every other
        // step here.
        composable(StepConst.OnlineStep.step_id) {
            UnimplementedStep()
        }
    }
}

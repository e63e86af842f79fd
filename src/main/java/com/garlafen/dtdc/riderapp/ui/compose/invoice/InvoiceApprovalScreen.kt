/*
 * Shows an invoice's PDF and lets the rider approve it or go back. InvoiceApprovalScreen sets the
 * title and asks the view model for the PDF once, then reads viewModel.url and hands it to
 * DisplayPdfFromUrl. DisplayPdfFromUrl renders the document and turns the shared UserState loading
 * indicator on and off around the download. ApproveBottomBar holds the two actions; approve calls
 * viewModel.approveInvoice with a callback that pops the back stack, while go back pops it
 * directly.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import com.garlafen.dtdc.riderapp.root.viewmodel.InvoicesViewModel
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/**
 * invoiceID is used as the title, the fetch key and the approval key; invoiceStatus is only used
 * to decide, through viewModel.showApproveButton, whether the approve button appears.
 */
@Composable
fun InvoiceApprovalScreen(
    navController: NavHostController,
    invoiceID: String = "",
    invoiceStatus: String = "",
    viewModel: InvoicesViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
    setTitle: (String) -> Unit = {}
) {
    // Keyed on lifecycleOwner, so the title and PDF fetch run when the screen first enters
    // composition and again only if the owner changes, not on every recomposition.
    LaunchedEffect(lifecycleOwner) {
        setTitle.invoke(invoiceID)
        viewModel.fetchInvoicePDF(invoiceID, userState)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFf7f7f7)),
        bottomBar = {
            ApproveBottomBar(
                showPrimaryButton = viewModel.showApproveButton(invoiceStatus),
                onPrimaryButtonClick = {
                    viewModel.approveInvoice(invoiceID, userState) { navController.popBackStack() }
                },
                onSecondaryButtonClick = {
                    navController.popBackStack()
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The PDF gets weight 1f so it takes the column height left inside the Scaffold
                // padding above the bottom bar; until the view model supplies a non-blank URL
                // nothing is drawn here.
                DisplayPdfFromUrl(
                    modifier = Modifier.weight(1f),
                    pdfUrl = viewModel.url.value,
                    userState = userState
                )
            }
        },
    )
}

/**
 * The back button is always shown; the approve button is shown only when showPrimaryButton is
 * true, and both labels default to the fixed English text.
 */
@Composable
fun ApproveBottomBar(
    modifier: Modifier= Modifier,
    primaryButtonText: String = "APPROVE",
    secondaryButtonText: String = "GO BACK",
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    showPrimaryButton: Boolean = true
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 16.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons carry weight 1f, so with approve visible they split the row equally,
            // with 16dp between them from this end padding.
            OutlinedButton(
                onClick = onSecondaryButtonClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                shape = RoundedCornerShape(3.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = ButtonColor.blue
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = ButtonColor.blue
                )
            ) {
                Text(secondaryButtonText)
            }

            // When false, the outlined button is the only weighted child and stretches across the
            // full row width.
            if(showPrimaryButton){
                Button(
                    onClick = onPrimaryButtonClick,
                    modifier = Modifier
                        .weight(1f),
                    shape = RoundedCornerShape(3.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ButtonColor.green,
                        contentColor = Color.White
                    )
                ) {
                    Text(primaryButtonText)
                }
            }


        }
    }
}

/**
 * Renders the PDF at pdfUrl and reports the load through userState, so the caller only supplies
 * the URL.
 */
@Composable
fun DisplayPdfFromUrl(
    modifier: Modifier = Modifier,
    pdfUrl: String,
    userState: UserState
) {

    // Blank covers both empty and whitespace-only URLs; returning here skips the viewer and never
    // touches the loading indicator.
    if(pdfUrl.isBlank())
        return

    PdfRendererViewCompose(
        modifier = modifier,
        url = pdfUrl,
        statusCallBack = object : PdfRendererView.StatusCallBack{
            // The page and progress overrides only delegate to the interface defaults; only start,
            // error and success affect UserState.
            override fun onPageChanged(currentPage: Int, totalPage: Int) {
                super.onPageChanged(currentPage, totalPage)
            }

            override fun onPdfLoadProgress(
                progress: Int,
                downloadedBytes: Long,
                totalBytes: Long?
            ) {
                super.onPdfLoadProgress(progress, downloadedBytes, totalBytes)
            }

            // Loading is switched on here and switched off in both onError and onPdfLoadSuccess,
            // so the indicator clears whichever way the load ends.
            override fun onPdfLoadStart() {
                super.onPdfLoadStart()
                userState.showLoading(true)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                userState.showLoading(false)
            }

            override fun onPdfLoadSuccess(absolutePath: String) {
                super.onPdfLoadSuccess(absolutePath)
                userState.showLoading(false)
            }
        }
    )
}

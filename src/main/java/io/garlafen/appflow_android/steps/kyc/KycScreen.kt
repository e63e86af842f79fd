/*
 * Builds a Compose screen for a KYC step whose form state lives in KycScreenViewModel. KycScreen
 * runs the one-time setup: it calls init, forwards the flow communicator's transientResult values
 * to the view model, and keeps a single-thread camera executor in the view model. It then shows
 * either a loader or a Scaffold with an app bar, action buttons and a LazyColumn of sections. Each
 * section checks a view model flag and renders nothing when that flag is off. Photo capture runs
 * in a dialog: the camera writes a Uri into viewModel.imageUri, a review step follows, and
 * confirming passes the Uri to onImageClick, with Uri.EMPTY meaning no photo.
 */
package io.garlafen.appflow_android.steps.kyc

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CameraEnhance
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.compose.foundation.selection.toggleable
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.ShowLoader
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.imageCapture.CameraUIView
import io.garlafen.appflow_android.steps.imageCapture.ShowPreviewImage
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.outlineColors
import io.garlafen.appflow_android.util.ImageUtility
import io.garlafen.appflow_android.util.dashedBorder
import io.garlafen.appflow_android.utils.toColor
import io.garlafen.mobileapp.interactor.model.TaskModel
import java.util.concurrent.Executors
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun KycScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: KycScreenViewModel = koinViewModel { parametersOf(flowCommunicator) },
    life: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Only the state holder is remembered; reading it through the by delegate still observes its
    // current value, so loader changes recompose this screen.
    val showLoader by remember {
        viewModel.showLoader
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // Runs once while KycScreen stays in composition. The observer is tied to life and removed
    // when the screen leaves composition.
    DisposableEffect(Unit) {
        // Because the effect is keyed on Unit, init runs once each time KycScreen enters
        // composition, not on every recomposition.
        viewModel.init()
        println("alexworking--screen-->${flowCommunicator}")
        // Every value transientResult emits, null included, is passed to onResult; if
        // transientResult is null, nothing is observed and the dispose call does nothing.
        val observer = Observer<Any?> {
            viewModel.onResult(it)
        }
        flowCommunicator.transientResult?.observe(life, observer)
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }
    // A fresh camera executor for every lifecycle owner
    DisposableEffect(life) {
        // The executor is stored in the view model so KycPhotoView can reach it. If life changes,
        // the old effect's onDispose shuts down the old executor before this block sets a new one.
        viewModel.executors.value = Executors.newSingleThreadExecutor()
        onDispose {
            viewModel.executors.value?.shutdown()
        }
    }
    // The effects above sit outside this branch, so toggling the loader does not dispose the
    // observer or the executor.
    if (showLoader) {
        ShowLoader()
    } else {
        Scaffold(
            topBar = {
                AppBar()
            },
            bottomBar = {
                ActionButtons()
            },
            content = {
                Content(Modifier.padding(it), snackbarHostState = snackbarHostState)
            }, snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            })
    }
}

@Composable
internal fun AppBar(viewModel: KycScreenViewModel = koinViewModel()) {
    // Back presses from the top bar go to the view model's onBackPressed.
    StepTopAppBar(viewModel.title.value, false, onBackPress = viewModel::onBackPressed)
}

@Composable
internal fun ActionButtons(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: KycScreenViewModel = koinViewModel()
) {
    // The positive button is routed to onNextClick; the flowCommunicator is passed through
    // unchanged.
    StepActionButtons(
        flowCommunicator,
        onPositiveButtonClick = viewModel::onNextClick
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    viewModel: KycScreenViewModel = koinViewModel(),
    snackbarHostState: SnackbarHostState,
    context: Context = LocalContext.current
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The LaunchedEffect is keyed on the message text, so a snackbar appears only when the
        // text changes to a non-empty value. Null and "" are skipped, and setting the same text
        // twice in a row does not show it again.
        item {
            val snackbarMessage = viewModel.showSnackbar.value
            LaunchedEffect(snackbarMessage) {
                if (!snackbarMessage.isNullOrEmpty()) {
                    snackbarHostState.showSnackbar(snackbarMessage)
                }
            }
        }
        item {
            // The metadata bar is emitted only when the value is non-null.
            viewModel.mataData.value?.let {
                TaskMetaDataBar(it)
            }
        }
        item {
            KycSelectionView(viewModel)
        }
        item {
            KycDocNumberView(viewModel = viewModel)
        }
        item {
            KycDOBView(viewModel = viewModel)
        }
        item {
            KycDocNameAndValidationView(viewModel = viewModel)
        }
        item {
            KycPhotoView(viewModel = viewModel)
        }
    }
}

@Composable
fun KycPhotoView(viewModel: KycScreenViewModel, context: Context = LocalContext.current) {
    // When photo capture is disabled, the whole section, including the dialog, is skipped.
    if (!viewModel.kycPhotoEnabled) return
    // This flag only controls whether the capture dialog is open; the photo itself and the review
    // phase live in the view model.
    var captureImage by remember {
        mutableStateOf(false)
    }
    if (!captureImage) {
        // Uri.EMPTY marks "no photo yet", which shows a dashed placeholder whose camera button
        // opens the dialog.
        if (viewModel.imageUri.value ==  Uri.EMPTY) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .dashedBorder(Border.borderWidth_1, Colors.primaryColor, Border.borderWidth_1)
                    .wrapContentHeight()
                    .padding(Padding.paddingMedium_16),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = {
                    captureImage = true
                }) {
                    Icon(
                        imageVector = Icons.Default.CameraEnhance,
                        contentDescription = "Camera",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        } else{
            // A photo already exists, so it is shown inline. Its onConfirm clears the Uri, resets
            // the review phase and reopens the dialog, which makes that action start a fresh
            // capture.
            ShowPreviewImage(
                Modifier
                    .fillMaxWidth()
                    .height(400.dp)
                    .padding(16.dp),
                imagePath = viewModel.imageUri.value,
                isReview = false,
                onConfirm = {
                    viewModel.imageUri.value = Uri.EMPTY
                    captureImage = true
                    viewModel.showReview.value = false
                },
                onRetake = {
                }
            )
        }
    }
    if (captureImage) {
        // Dismissing only closes the dialog. imageUri and showReview keep their values, so a
        // captured but unconfirmed photo still shows in the inline preview, and reopening the
        // dialog goes back to review.
        Dialog(onDismissRequest = { captureImage = false }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The dialog has two phases: the camera while showReview is false, and a review of
                // the captured Uri once it is true.
                if (viewModel.showReview.value) {
                    ShowPreviewImage(
                        Modifier.fillMaxWidth(),
                        imagePath = viewModel.imageUri.value,
                        isReview = true,
                        onConfirm = {
                            viewModel.onImageClick(viewModel.imageUri.value)
                            captureImage = false
                        },
                        onRetake = {
                            viewModel.imageUri.value = Uri.EMPTY
                            viewModel.showReview.value = false
                        }
                    )
                } else {
                    // The camera is composed only after KycScreen's lifecycle effect has stored an
                    // executor; until then the dialog stays empty.
                    if (viewModel.executors.value != null) {
                        // This is the target Uri for the capture; the !! below throws if
                        // generateNewImageUri returns null.
                        val outputOptions = ImageUtility.generateNewImageUri(context)
                        CameraUIView(
                            executor = viewModel.executors.value!!,
                            imageToUploadURI = outputOptions!!,
                            onCapturePhoto = { uri ->
                                viewModel.showReview.value = true
                                viewModel.imageUri.value = uri
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun KycDOBView(viewModel: KycScreenViewModel) {
    // When this flag is off, the field is not composed and kycDOB is left as it is.
    if (!viewModel.isDOBEnabled) return
    OutlinedTextField(
        value = viewModel.kycDOB.value,
        onValueChange = {
            viewModel.kycDOB.value = it.filter { it.isDigit() || it == '-' }
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(Padding.paddingMedium_16, Padding.paddingSmall_8),
        label = { Text(text = "Date of Birth") },
        placeholder = { Text(text = "YYYY-MM-DD") },
        leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        colors = outlineColors,
        maxLines = 1
    )
}

@Composable
fun KycDocNameAndValidationView(viewModel: KycScreenViewModel) {
    // When this flag is off, the name field and the verify button are both hidden.
    if (!viewModel.isKycDocNameEnabled) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(Padding.paddingMedium_16, Padding.paddingSmall_8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = viewModel.kycDocName.value,
            onValueChange = {
                viewModel.kycDocName.value = it.uppercase()
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = Padding.paddingSmall_8),
            enabled = !viewModel.isDocNameValidated.value,
            label = { Text(text = "Document Name") },
            placeholder = { Text(text = "Enter document name") },
            leadingIcon = { Icon(Icons.Default.AccountBox, contentDescription = null) },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ), // Set Done IME action
            singleLine = true,
            maxLines = 1,
            colors = outlineColors
        )
        // Column's lambda is inlined, so this return leaves KycDocNameAndValidationView itself
        // after the text field has already been emitted, hiding only the button.
        if (!viewModel.isValidateEnabled) return
        // The verify button is shown only until validation succeeds; after that, only the locked
        // field remains.
        if (!viewModel.isDocNameValidated.value) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer fills the free width, which pushes the button to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = viewModel::onValidateButtonCLicked,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondary,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = StringResources.text_verify)
                }
            }
        }
    }
}


@Composable
fun KycDocNumberView(viewModel: KycScreenViewModel) {
    if (!viewModel.isKycDocNumberEnabled) return
    // Unlike the other fields, the document number is stored exactly as typed, with no filtering
    // or case change.
    OutlinedTextField(
        value = viewModel.kycDocNumber.value,
        onValueChange = { viewModel.kycDocNumber.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(Padding.paddingMedium_16, Padding.paddingSmall_8),
        label = { Text(text = "Document Number") },
        placeholder = { Text(text = "Enter document number") },
        leadingIcon = { Icon(Icons.Default.AccountBox, contentDescription = null) },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
        ), // Set Done IME action
        maxLines = 1,
        colors = outlineColors
    )
}

@Composable
fun TaskMetaDataBar(taskModel: TaskModel?) {
    // A null model renders nothing.
    if (taskModel == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Gray.copy(alpha = 0.2F)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the reference number at the start and the service-type tag at the end;
        // either one is left out when it is null or blank.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            taskModel.first_consignment_reference_number.let {
                if (!it.isNullOrBlank()) {
                    Text(
                        text = it,
                        fontSize = 14.sp,
                    )
                }
            }
            taskModel.consignment_service_type.let {
                if (!it.isNullOrBlank()) {
                    // The tag's background comes from the model's tagBgColor through toColor, with
                    // Color.Black passed as the argument.
                    Box(
                        modifier = Modifier.background(taskModel.tagBgColor.toColor(Color.Black))
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(6.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycSelectionView(viewModel: KycScreenViewModel) {
    // The picker needs its flag on and a non-empty list; otherwise nothing is emitted and no
    // expanded state is remembered.
    if (!viewModel.isKycDocTypePickerEnabled) return
    val kycTypes = viewModel.kycTypes
    if (kycTypes.isNullOrEmpty()) return
    // The picker is shown only when the first kyc type has a name
    val firstKycType = kycTypes.firstOrNull() ?: return
    // A list such as [null-named, "Passport"] still hides the picker, because only the first
    // entry's name is checked.
    if (firstKycType.name.isNullOrBlank()) return
    // Local state that opens and closes the dropdown; it is reset when the picker leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .toggleable(value = expanded, role = Role.DropdownList, onValueChange = {
                expanded = it
            }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = StringResources.label_kyc_type,
            fontSize = 16.sp,
            modifier = Modifier.padding(end = 16.dp)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .border(
                    width = 1.dp,
                    color = Color.Gray,
                    shape = MaterialTheme.shapes.small
                )
        ) {
            // onExpandedChange ignores the value it receives and inverts the current state.
            ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = {
                expanded = !expanded
            }) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This is a read-only display anchored to the menu through menuAnchor. It
                    // shows selectedKycType's name, or "" when nothing is selected, and
                    // onValueChange is a no-op.
                    BasicTextField(
                        value = viewModel.selectedKycType.value?.name ?: "",
                        onValueChange = { },
                        modifier = Modifier
                            .padding(start = Padding.paddingSmall_8)
                            .padding(vertical = Padding.paddingMedium_12)
                            .weight(1f)
                            .menuAnchor(),
                        readOnly = true,
                    )
                    Icon(
                        Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.padding(end = Padding.paddingSmall_8),
                        tint = Colors.primaryColor
                    )
                }
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = {
                    expanded = false
                }) {
                    // Every type gets an entry, and a null name shows as empty text. A tap closes
                    // the menu and calls onKycTypeSelected, so the anchor text changes only if the
                    // view model updates selectedKycType.
                    kycTypes.forEach { type ->
                        DropdownMenuItem(
                            text = { Text(text = type.name ?: "") },
                            onClick = {
                                expanded = false
                                viewModel.onKycTypeSelected(item = type)
                            })
                    }
                }
            }
        }
    }
}

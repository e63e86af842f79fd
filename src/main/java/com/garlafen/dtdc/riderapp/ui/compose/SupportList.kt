/*
 * Builds a Compose support screen that lists helpdesk entries from SupportViewModel and lets the
 * rider open a link or start a phone call from each one. SupportList sets the screen title and
 * asks the view model to fetch configs. It then shows either a lazy list of HelpItems cards or a
 * centred empty-state message. A card's button goes through onActionButtonCLick, which opens URLs
 * directly and sends phone entries to checkCallPermission. That function either opens the call URI
 * or launches the CALL_PHONE request, and a denied result sets the view model's
 * showPermissionDeniedDialog flag, which ShowPermissionDeniedDialog reads to offer the app
 * settings page.
 */
package com.garlafen.dtdc.riderapp.ui.compose

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.root.viewmodel.SupportViewModel
import com.garlafen.dtdc.riderapp.utils.reportException
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

@Composable
fun SupportList(
    model: SupportViewModel = koinViewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    state: UserState = LocalUserStateController.current,
    context: Context = LocalContext.current,
    onSetTitle:(screenTitle: String) -> Unit = {},
) {
    // Keyed on the lifecycle owner and the current supportConfigs value, so this runs on first
    // composition and again whenever either key changes, each time setting the title and calling
    // fetchSupportConfigs.
    LaunchedEffect(key1 = owner, key2 = model.supportConfigs.value) {
        onSetTitle(context.getString(R.string.support_title))
        model.fetchSupportConfigs(state)
    }

    Scaffold(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.support_list_bg))
    ) { scaffoldPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Composed ahead of the list-or-empty branch so the dialog can appear whether or not
            // any items are present; it draws nothing while its flag is false.
            ShowPermissionDeniedDialog(model = model)
            if (model.areSupportItemsPresent()) {
                SupportContent()
            } else {
                // weight(1f) gives this box all remaining column height, which lets
                // contentAlignment centre the message vertically instead of pinning it to the top.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.no_data_to_show),
                        style = TextStyle(
                            color = Color( 0xFF000000),
                            fontSize = TextUnit(value = 16f, type = TextUnitType.Sp),
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight(400), lineHeight = TextUnit(value = 16f, type = TextUnitType.Sp),
                        ),
                    )
                }
            }
        }
    }
}

@Composable
private fun ShowPermissionDeniedDialog(model: SupportViewModel) {

    val context = LocalContext.current
    // Keeps the state holder itself rather than its value, so the dismiss handler and the settings
    // button can write false back and hide the dialog.
    val showDialog = model.showPermissionDeniedDialog

    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                Button(onClick = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:" + context.packageName) // Specify the app's package
                        // Lets startActivity work when the composition's context is not an
                        // Activity; the package URI makes the settings screen open on this app's
                        // own detail page.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    showDialog.value = false
                }) {
                    Text("Open Settings")
                }
            },

            title = {
                Text(
                    stringResource(R.string.permission_dialog_title) + " " +
                            stringResource(R.string.permission_dialog_message),
                )
            },
            text = {
                Text(
                    stringResource(R.string.permission_dialog_message),
                    fontSize = TextUnit(value = 15f, type = TextUnitType.Sp),
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.san_francisco_regular)))
            })
    }
}


@Composable
private fun SupportContent(
    model: SupportViewModel = koinViewModel()
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null list counts as zero rows; getOrNull and the let below skip any index with no
        // config, so no row composes from a missing entry.
        val itemList: List<RiderHelpdeskConfig>? = model.supportConfigs.value
        items(itemList?.size ?: 0) { index ->
            val item = itemList?.getOrNull(index)
            item?.let { HelpItems(config = it) }
        }
    }
}


/**
 * Renders one config as a card with an optional icon, its message and an action button. Nothing is
 * composed when isDataPresent is false.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun HelpItems(
    handler: UriHandler = LocalUriHandler.current,
    context: Context = LocalContext.current,
    config: RiderHelpdeskConfig,
    model: SupportViewModel = koinViewModel(),
) {
    // Do not show incomplete/invalid config
    if(config.isDataPresent == false) return

    // Registered per card and capturing this config, so a later permission result acts on this
    // entry's launchUri. checkCallPermission launches it only when CALL_PHONE is not yet granted.
    val launcher = rememberLauncherForActivityResult(
        contract =
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted: Boolean ->
            if (isGranted) {
                // Permission granted: open the phone number URI
                val phoneNumberUri = config.launchUri
                // The URI is checked again here because the result arrives asynchronously; a blank
                // value shows the invalid-action toast instead of calling openUri.
                if (phoneNumberUri.isNullOrBlank()) {
                    Toast.makeText(
                        context, context.getString(R.string.invalid_action_type), Toast.LENGTH_SHORT
                    ).show()
                    return@rememberLauncherForActivityResult
                }
                handler.openUri(phoneNumberUri)
            } else {
                // A refusal does not call again; it raises the view model flag so the settings
                // dialog can explain and link to app settings.
                model.showPermissionDeniedDialog.value = true
            }
        })

    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp, end = 8.dp, top = 8.dp),
        elevation = CardDefaults.elevatedCardElevation(
        defaultElevation = 8.dp)) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically) {

            // Don't show icon if not provided
            if (config.icon.isNullOrBlank().not()) {
                GlideImage(
                    model = config.icon,
                    contentDescription = "Icon",
                    modifier = Modifier.size(48.dp),
                )
            }

            // display_message and action_button_text are force-unwrapped, so either being null
            // throws during composition.
            Text(
                text = config.display_message!!,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = TextUnit(value = 14f, type = TextUnitType.Sp),
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily.SansSerif,
                ),
            )

            // Passes this card's launcher along so a phone entry can request permission and have
            // the result handled by the onResult above.
            Button(onClick = {
                onActionButtonCLick(config, uriHandler = handler, context = context, launcher = launcher)
                },
                modifier = Modifier.padding(start = 16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.button_color_blue)
                )
            ) {
                Text(
                    text = config.action_button_text!!,
                    fontSize = TextUnit(value = 14f, type = TextUnitType.Sp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Chooses the action from the config type. The blank check uses value, but the phone branch passes
 * launchUri. For example, a phone entry whose value is "" shows "No Phone Number Found!", while a
 * non-blank value passes launchUri on to checkCallPermission.
 */
internal fun onActionButtonCLick(
    item: RiderHelpdeskConfig,
    uriHandler: UriHandler,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // Any exception from the toasts, openUri or the launcher is sent to reportException, so a
    // click never crashes the screen.
    try {
        // Check URL or type is blank to avoid incorrect config links
        val isLinkNullOrBlank = item.value.isNullOrBlank()
        // URL is tested before phone, so a config with both flags set is treated as a URL.
        if(item.isTypeUrl) {
            if (isLinkNullOrBlank) {
                Toast.makeText(context, "No URL Found!", Toast.LENGTH_SHORT).show()
            } else {
                uriHandler.openUri(item.value!!)
            }
        } else if(item.isTypePhone) {

            if (isLinkNullOrBlank) {
                Toast.makeText(context, "No Phone Number Found!", Toast.LENGTH_SHORT).show()
            } else {
                checkCallPermission(
                    phoneNumberUri = item.launchUri,
                    uriHandler = uriHandler,
                    context = context,
                    launcher = launcher,)
            }
        } else {
            // Reached when neither isTypeUrl nor isTypePhone is true.
            Toast.makeText(context, context.getString(R.string.invalid_action_type), Toast.LENGTH_SHORT).show()
        }
    } catch (ex: Exception) {
        reportException(ex)
    }


}

/**
 * Opens the call URI straight away if CALL_PHONE is already held; otherwise it defers to the
 * permission launcher, whose result callback opens the URI or shows the denied dialog.
 */
fun checkCallPermission(
    phoneNumberUri: String,
    uriHandler: UriHandler,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    val permission = Manifest.permission.CALL_PHONE
    // A blank URI stops here with the invalid-action toast before any permission check or prompt.
    if(phoneNumberUri.isNullOrBlank()) {
        Toast.makeText(context, context.getString(R.string.invalid_action_type), Toast.LENGTH_SHORT).show()
        return
    }
    if (ContextCompat.checkSelfPermission(
            context, permission) == PackageManager.PERMISSION_GRANTED) {
        // Permission already granted
        uriHandler.openUri(phoneNumberUri)
    } else {
        // The result comes back asynchronously to the launcher's onResult in HelpItems, not to
        // this function.
        launcher.launch(permission)

    }
}

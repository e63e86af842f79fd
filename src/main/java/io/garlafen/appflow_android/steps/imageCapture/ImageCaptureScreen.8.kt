package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import org.koin.androidx.compose.koinViewModel

// Tappable placeholder shown while the camera is off; a tap turns the camera back on,
// or reports that the capture limit has been reached.
@Composable
fun SwitchOffCameraView(
    modifier: Modifier = Modifier,
    model: ImageCaptureViewModel = koinViewModel(),
    context: Context = LocalContext.current
) {
    Box(modifier = modifier
        .background(Color.Gray)
        .clickable {
            // When the view model refuses another capture, the camera stays off and only a toast
            // explains why, so the tap never fails silently.
            if (model.isAllowedNextClick()) {
                // Only the showBlank flag changes here.
                model.showBlank.value = false
            } else {
                // The limit is read from maxImageCount when the tap happens, so the message always
                // shows the current value.
                Toast.makeText(
                    context,
                    "You have already captured the max allowed images (${model.maxImageCount.value})",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, contentAlignment = Alignment.Center) {
        // Color.Unspecified keeps the drawable's own colours instead of applying the default
        // content tint.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_image_placeholder),
            contentDescription = StringResources.label_retake_picture,
            modifier = Modifier
                .size(100.dp)
                .padding(Padding.paddingExtraSmall),
            tint = Color.Unspecified
        )
    }
}

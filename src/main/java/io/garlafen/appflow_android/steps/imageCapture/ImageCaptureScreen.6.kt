package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.steps.imageCapture.ext.getCameraProvider
import io.garlafen.appflow_android.theme.Padding
import org.koin.androidx.compose.koinViewModel
import kotlin.jvm.internal.Ref

// Rebinds the preview and capture use cases to the lifecycle and stores the resulting camera.
private suspend fun initCamera(
    context: Context,
    cameraState: Ref.ObjectRef<Camera?>,
    lifecycleOwner: LifecycleOwner,
    selector: CameraSelector,
    preview: Preview,
    imageCapture: ImageCapture,
    previewView: PreviewView,
) {
    val cameraProvider = context.getCameraProvider()
    // Clear every earlier binding first, so a rebind with a different selector doesn't leave the
    // old camera's use cases attached.
    cameraProvider.unbindAll()


    // Keep the bound camera in the shared ref so callers can reach it after this suspend call
    // returns.
    cameraState.element = cameraProvider.bindToLifecycle(
        lifecycleOwner,
        selector,
        preview,
        imageCapture
    )

    // Only after this do the preview frames have a surface to draw on in the on-screen view.
    preview.setSurfaceProvider(previewView.surfaceProvider)
}

@Composable
private fun TorchButton(
    modifier: Modifier = Modifier,
    viewModel: ImageCaptureViewModel = koinViewModel(),
    onClick: () -> Unit
) {
    // Zero content padding lets the icon fit inside the 30dp circle.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(start = Padding.paddingMedium_16, top = Padding.paddingMedium_16)
            .size(30.dp),
        shape = CircleShape,

        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.White,
        ),
        border = BorderStroke(1.dp, Color.White),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The icon follows the view model's torch flag, so onClick has to update that flag for the
        // icon to change.
        Icon(
            imageVector = if (viewModel.isTorchOn().value) ImageVector.vectorResource(R.drawable.ic_baseline_flash_on_24)
            else ImageVector.vectorResource(R.drawable.ic_baseline_flash_off_24)
            ,
            contentDescription = "",
            modifier = Modifier.padding(Padding.paddingSmall_4),
            tint = Color.White
        )
    }
}

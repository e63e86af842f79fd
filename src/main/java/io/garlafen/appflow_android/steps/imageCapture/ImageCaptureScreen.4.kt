package io.garlafen.appflow_android.steps.imageCapture

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.integration.compose.GlideImage
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.Sizes

// Previews a captured image with a retake button and, in review mode,
// a confirm button.
@Composable
fun ShowPreviewImage(
    modifier: Modifier = Modifier,
    imagePath: Uri,
    isReview: Boolean = false,
    onRetake: () -> Unit,
    onConfirm: () -> Unit
) {
    // Content is aligned to the bottom centre, so the button row overlays the lower edge of the
    // image instead of sitting below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // FillWidth scales the image to the full width and lets its height follow the aspect
        // ratio, so the Box height comes from the image.
        GlideImage(
            model = imagePath,
            contentDescription = "Review/Preview",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // The Row wraps its content, so SpaceBetween has no spare room to spread. The buttons stay
        // centred together, and the Spacer sets the gap between them.
        Row(
            modifier = Modifier.padding(bottom = Padding.paddingLarge_24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Card(shape = CircleShape) {
                // Padding comes before the border, so the red ring is drawn 2 dp inside the card
                // edge.
                IconButton(
                    content = { Icon(
                        modifier = Modifier.size(Sizes.iconSizeXSmall),
                        painter = painterResource(R.drawable.ic_reload_red),
                        tint = Colors.red,
                        contentDescription = "Close"
                    ) },
                    modifier = Modifier
                        .padding(Padding.paddingXXSmall_2)
                        .border(Border.borderWidth_2, Colors.red, CircleShape),
                    onClick = { onRetake() },
                )
            }

            // Only review mode shows the confirm button. Otherwise the retake button is centred
            // alone.
            if (isReview) {
                Spacer(modifier = Modifier.width(Padding.paddingMedium_16))
                Card(shape = CircleShape) {
                    IconButton(
                        modifier = Modifier
                            .testTag("SaveProofIcon")
                            .padding(Padding.paddingXXSmall_2)
                            .border(Border.borderWidth_2, Colors.success, CircleShape),
                        content = {
                            Icon(
                                modifier = Modifier.size(Sizes.iconSizeXSmall),
                                painter = painterResource(R.drawable.check),
                                tint = Colors.success,
                                contentDescription = "Submit"
                            )
                        },
                        onClick = { onConfirm() }
                    )
                }
            }
        }
    }
}

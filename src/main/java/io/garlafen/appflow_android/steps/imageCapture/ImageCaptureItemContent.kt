package io.garlafen.appflow_android.steps.imageCapture

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.steps.imageCapture.data.SourceType
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.util.dashedBorder

/**
 * Composable content of an individual item in a "Image Capture" step.
 *
 * This content represents an individual media capture action within the "Image Capture" step.
 * It displays a placeholder or a thumbnail image based on the content type (image or video),
 * and allows the user to click on the item to initiate actions such as retaking the picture.
 *
 * @param viewModel ViewModel for managing the state and business logic of the item.
 */
internal class ImageCaptureItemContent(private val viewModel: ImageCaptureViewModel) {

  /**
   * @param index Index of the item in the list.
   */
  @OptIn(ExperimentalGlideComposeApi::class)
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // onItemClick is evaluated again on every recomposition to build the click handler for this
    // index.
    Box(
      modifier =
        Modifier.size(Padding.paddingExtraLarge_70)
          .padding(Padding.paddingSmall_4)
          .dashedBorder(
            strokeWidth = Border.borderWidth_1,
            color = Colors.greyColor,
            cornerRadiusDp = Border.borderWidth_1
          )
          .clickable(onClick = SelectItemAction(viewModel, index)),
      contentAlignment = Alignment.Center,
    ) {
      // index must be within outputPaths.value, or the lookup throws. An item without a uri shows
      // a placeholder icon instead of a thumbnail.
      if (viewModel.outputPaths.value[index].uri == null) {
        // Any media type other than VIDEO or GALLERY falls back to the generic image placeholder.
        val imageResource = when (viewModel.outputPaths.value[index].mediaType) {
          SourceType.VIDEO -> {
            ImageVector.vectorResource(R.drawable.ic_video)
          }

          SourceType.GALLERY -> {
            ImageVector.vectorResource(R.drawable.ic_gallery)
          }

          else -> {
            ImageVector.vectorResource(R.drawable.ic_image_placeholder)
          }
        }
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(
          modifier =
            Modifier
              .padding(Padding.paddingSmall_4)
              .align(Alignment.Center)
              .size(Padding.paddingExtraLarge_48),
          imageVector = imageResource,
          contentDescription = StringResources.label_retake_picture,
          tint = Color.Unspecified
        )
      } else {
        // The thumbnail is loaded from the item's uri and scaled to fill the box width.
        GlideImage(
          modifier = Modifier
            .padding(Padding.paddingSmall_4)
            .align(Alignment.Center),
          model = viewModel.outputPaths.value[index].uri,
          contentDescription = "",
          contentScale = ContentScale.FillWidth,
        )
      }
    }
  }
}

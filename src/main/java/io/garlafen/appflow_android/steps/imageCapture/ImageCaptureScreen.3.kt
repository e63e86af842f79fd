package io.garlafen.appflow_android.steps.imageCapture

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.steps.imageCapture.data.SourceType
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.util.ImageUtility
import org.koin.androidx.compose.koinViewModel

// Lays out the capture / preview area above the list of captured items.
@Composable
private fun Content(modifier: Modifier = Modifier, model: ImageCaptureViewModel = koinViewModel(), context: Context = LocalContext.current){
        // The two weights always add up to 1, giving the capture area and the list a 50/50 split
        // when item properties are shown, and 80/20 otherwise.
        val weight1 =if(model.showImageWithProperties.value) 0.5f else 0.8f
        val weight2 =if(model.showImageWithProperties.value) 0.5f else 0.2f
        Column(modifier.fillMaxSize().background(ScreenColor.screenBackgroundColor), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier.weight(weight1).fillMaxHeight(weight1), contentAlignment = Alignment.TopStart) {
                // Only the first true flag in this chain is drawn, so a pending review wins over a
                // preview, and the camera shows only when every flag is false.
                if (model.showReview.value) {
                    // This image has not been saved yet, so retake only hides the review. Confirm
                    // saves it and then sets showBlank, which switches the camera off.
                    ShowPreviewImage(
                        modifier = Modifier.fillMaxWidth(), imagePath = model.imageUri.value, true,
                        onRetake = {
                            model.showReview.value = false
                        },
                        onConfirm = {
                            model.showReview.value = false
                            model.savePath(SourceType.IMAGE)
                            model.showBlank.value = true
                        })
                } else if (model.showPreview.value) {
                    // Here the image is already in the saved list, so retake removes it and blanks
                    // the camera.
                    ShowPreviewImage(
                        modifier = Modifier.fillMaxWidth(),
                        imagePath = model.imageUri.value,
                        onRetake = {
                            model.showBlank.value = true
                            model.showPreview.value = false
                            model.removeImageFromSavedList()
                        },
                        onConfirm = {
                            model.showPreview.value = false
                            model.savePath(SourceType.IMAGE)
                        }
                    )
                } else if (model.showVideoPreview.value) {
                    // The two lambdas follow the same order as in the image branches: the first
                    // discards the item and blanks the camera, the second saves it as video.
                    VideoPreviewScreen(
                        modifier = Modifier.fillMaxSize(),
                        false,
                        {
                            model.showBlank.value = true
                            model.showVideoPreview.value = false
                            model.removeImageFromSavedList()
                        },
                        {
                            model.showVideoPreview.value = false
                            model.savePath(SourceType.VIDEO)
                        }
                    )
                } else if (model.showVideoReview.value) {
                    // This runs after a video capture, with its handlers matching the preview
                    // branch above.
                    VideoPreviewScreen(
                        modifier = Modifier.fillMaxSize(),
                        true,
                        {
                            model.showBlank.value = true
                            model.showVideoReview.value = false
                            model.removeImageFromSavedList()
                        },
                        {
                            model.showVideoReview.value = false
                            model.savePath(SourceType.VIDEO)
                        }
                    )
                } else if (!model.showBlank.value) {
                  // isShowCamera picks photo capture when true and video capture when false.
                  if(model.isShowCamera.value){
                      // While executors is null, nothing is drawn in this box.
                      if (model.executors.value != null) {
                          CameraUIView(
                              modifier = Modifier.align(
                                  Alignment.BottomCenter
                              ), executor = model.executors.value!!, photoToUploadURI = ImageUtility.generateNewImageUri(context = context)!!,
                              onCaptureImage = { imagePath ->
                                  model.showReview.value = true
                                  model.imageUri.value = imagePath
                              }
                          )
                      }

                  } else{
                 // Both capture views need executors, so the video view is drawn only once it is
                 // set.
                 if (model.executors.value != null) {
                     VideoUIView(
                         modifier = Modifier.align(
                             Alignment.BottomCenter
                         ), executor = model.executors.value!!, videoToUploadURI = ImageUtility.generateNewVideoUri(context = context)!!,
                         onCaptureVideo = { videoUri ->
                             model.showVideoReview.value = true
                             model.videoUri.value = videoUri
                         }
                     )
                 }


                    }
                }
                else{
                    // showBlank replaces the live camera after a capture is confirmed or
                    // discarded.
                    SwitchOffCameraView(modifier = Modifier.fillMaxSize())
                }

            }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight2)
                        .fillMaxHeight(weight2)
                        .background(ScreenColor.screenBackgroundColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label is followed by the model's count text, joined with a single space.
                    Text(
                        text = StringResources.label_capture_photo+" "+model.imageCountText,
                        modifier = Modifier
                            .padding(start = Padding.paddingMedium, top = Padding.paddingSmall),
                        color = Color(0xD5313131),
                        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))
                    )

                    // The list with properties is shown in the 50/50 layout, and the thumbnail row
                    // in the 80/20 one.
                    if (model.showImageWithProperties.value) {
                        LazyColumn(
                            modifier = Modifier
                                .padding(Padding.paddingMedium)
                                .background(ScreenColor.screenBackgroundColor),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Items are built by index, so each row reads outputPaths through the
                            // model at position it.
                            items(model.outputPaths.value.size ) {
                                OutputPathItem(
                                    model = model,
                                    i = it
                                )
                            }
                        }
                    } else {
                        LazyRow(
                            modifier = Modifier
                                .padding(Padding.paddingMedium)
                                .background(ScreenColor.screenBackgroundColor),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            items(model.outputPaths.value.size ) {
                                OutputPathThumbnail(
                                    model = model,
                                    i = it
                                )
                            }
                        }
                    }

                }


        }
 }

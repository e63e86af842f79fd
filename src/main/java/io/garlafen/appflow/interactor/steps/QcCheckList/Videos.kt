/*
 * Holds video limits: minimum and maximum count, plus a maximum duration.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Videos(
    val max_videos: Int,
    val min_videos: Int,
    val max_video_duration: Int
) {

}

/*
 * Stops sound played through MediaPlayer, such as PlayNotificationSoundUseCaseImpl's, and returns
 * MediaPlayer.stop's own result.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.notification

import com.garlafen.ondemand.core.framework.mediaplayer.MediaPlayer
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.StopNotificationSoundUseCase

class StopNotificationSoundUseCaseImpl : StopNotificationSoundUseCase{
    override fun invoke(): Boolean {
        return MediaPlayer.stop()
    }

}

package com.garlafen.ondemand.core.framework.mediaplayer

import android.content.Context
import org.koin.mp.KoinPlatformTools

/**
 * Plays one notification sound at a time from the app's raw resources, through Android's media
 * player; the Context comes from Koin.
 */
class MediaPlayer {
    companion object {
        private var player: android.media.MediaPlayer? = null

        /**
         * Plays res/raw/[fileName] [loop] times at [volume] (0..1). A sound that is already playing
         * is stopped first.
         */
        fun play(fileName: String, loop: Long, volume: Float) {
            val context = KoinPlatformTools.defaultContext().get().get<Context>()
            val resId = context.resources.getIdentifier(fileName, "raw", context.packageName)
            if (resId == 0) return
            synchronized(this) {
                stop()
                val mediaPlayer = android.media.MediaPlayer.create(context, resId) ?: return
                mediaPlayer.setVolume(volume, volume)
                var remaining = loop
                mediaPlayer.setOnCompletionListener {
                    remaining--
                    if (remaining > 0) it.start() else stop()
                }
                player = mediaPlayer
                if (remaining > 0) mediaPlayer.start() else stop()
            }
        }

        /**
         * Stops and releases the sound; false when nothing was playing.
         */
        fun stop(): Boolean = synchronized(this) {
            val mediaPlayer = player ?: return false
            player = null
            val wasPlaying = mediaPlayer.isPlaying
            if (wasPlaying) mediaPlayer.stop()
            mediaPlayer.release()
            wasPlaying
        }
    }
}

package com.garlafen.ondemand.core.framework.mediaplayer

class MediaPlayer {
    companion object {
        fun play(fileName: String, loop: Long, volume: Float) {
            TODO("Not yet implemented")
        }

        fun stop(): Boolean {
            TODO("Not yet implemented")
        }
    }
}

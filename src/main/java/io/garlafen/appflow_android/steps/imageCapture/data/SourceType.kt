package io.garlafen.appflow_android.steps.imageCapture.data

/**
 * Enum class representing the different types of media source.
 * 
 * - IMAGE: Represents an image source.
 * - VIDEO: Represents a video source.
 * - GALLERY: Represents a gallery source.
 */
enum class SourceType {
    /**
     * Reordering these constants changes their ordinal values and the order of values().
     */
    IMAGE, VIDEO, GALLERY
}

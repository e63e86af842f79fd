package io.garlafen.common_ui_and_utils_android.ui

/**
 * Enum class to determine the type of document.
 */
enum class FileType {
    IMAGE,
    VIDEO,
    /**
     * OTHER holds any document that is neither IMAGE nor VIDEO.
     */
    OTHER
}

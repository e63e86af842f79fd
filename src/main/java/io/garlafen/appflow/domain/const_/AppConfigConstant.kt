/*
 * Config keys for the POC image width, height and quality settings.
 */
package io.garlafen.appflow.domain.const_

const val POC_IMAGE_WIDTH = "poc_image_width"
const val POC_IMAGE_HEIGHT = "poc_image_height"
const val POC_IMAGE_QUALITY = "poc_image_quality"

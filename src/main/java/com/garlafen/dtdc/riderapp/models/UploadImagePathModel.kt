/*
 * Pairs a local file path with its upload URL. It has no serialization annotations, so any JSON
 * use would keep these property names.
 */
package com.garlafen.dtdc.riderapp.models

import java.net.URL

data class UploadImagePathModel(
    val localPath: String,
    val uploadUrl: URL
)

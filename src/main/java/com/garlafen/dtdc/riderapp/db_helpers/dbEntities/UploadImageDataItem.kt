/*
 * Room entity for one image row; id stays null until SQLite assigns it, and retry_attempts starts
 * at 0.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UploadImageData")
data class UploadImageDataItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    val label: String = "",
    val imgPath: String,
    val imgURL: String,
    val retry_attempts: Int = 0
)

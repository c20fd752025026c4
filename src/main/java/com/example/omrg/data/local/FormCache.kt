/*
 * Room table keeping one saved form text per formKey, with a timestamp.
 */
package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "form_cache")
data class FormCache(
    @PrimaryKey val formKey: String,
    val formData: String,
    val timestamp: Long
)

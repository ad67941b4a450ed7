/*
 * Groups location and contact NoteConfig lists into one Serializable object.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ParcelPreferenceConfig(
    val location_note_config:ArrayList<NoteConfig>,
    val contact_note_config:ArrayList<NoteConfig>
):Serializable

/*
 * Holds a track's source path, local-asset flag and optional title and id behind read-only
 * accessors.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer

data class AudioTrack(
    private val url: String,
    private val isLocal: Boolean = false,
    private val title: String? = null, // Optional title for display
    private val id: String? = null // Optional unique ID

){
    val sourceUrl: String get() = url
    /**
     * When true, the player opens sourceUrl as a bundled asset instead of treating it as a URL.
     */
    fun isLocalSource(): Boolean = isLocal
    val titleOrNull: String? get() = title
    val trackIdOrNull: String? get() = id
}

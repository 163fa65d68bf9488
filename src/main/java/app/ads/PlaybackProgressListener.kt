package app.ads

interface PlaybackProgressListener {
    /**
     * Reports playback progress, duration and whether playback is running.
     */
    fun onProgress(progress: Long, duration: Int, isPlaying: Boolean)
}

/*
 * Reports changes of the music stream volume and whether it dropped to zero. init stores the
 * starting volume in lastVolume. Each onChange reads the current volume, calls the callback with
 * true if it is now 0 and false otherwise, and then stores it. The no-argument Handler binds to
 * the constructing thread's looper.
 */
package volume

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import com.fenrovio.assistant.HaloApp

/**
 * 音量监听器
 * */
class VolumeObserver (
    var callback: VolumeListener? = null
) : ContentObserver(Handler()) {

    var lastVolume = 0

    /**
     * If reading the volume throws, lastVolume stays 0.
     */
    init {
        val context = HaloApp.getInstance()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        try {
            lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (ignored: Throwable) {
        }
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val context = HaloApp.getInstance()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var currentVolume = 0
        try {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (ignored: Throwable) {
        }
        // Example: last 5 and current 0 calls onVolumeChanged(true), last 0 and current 3 calls
        // onVolumeChanged(false), and equal values call nothing. A failed read counts as 0.
        val delta = lastVolume - currentVolume
        if (delta != 0) {
            if (currentVolume == 0) {
                callback?.onVolumeChanged(true)
            } else {
                callback?.onVolumeChanged(false)
            }
        }
        // Both branches store currentVolume, so after any change lastVolume matches the value just
        // read.
        if (delta > 0) {
            lastVolume = currentVolume
        } else if (delta < 0) {
            lastVolume = currentVolume
        }
    }
}

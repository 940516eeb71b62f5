/*
 * When its dialog closes, saves the player's playback position into a shared LongRef and releases
 * the player. The Ref holders are shared with whoever built the listener, so they can read the
 * saved position.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.content.DialogInterface

import com.google.android.exoplayer2.SimpleExoPlayer

import kotlin.jvm.internal.Ref

internal class CustomDialogPlayerDismissListener(
    private val mPlayer: Ref.ObjectRef<SimpleExoPlayer?>,
    private val mCurrentMillis: Ref.LongRef
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        // With no player there is nothing to save or release.
        if (mPlayer.element == null) {
            return
        }
        // The position is read first, and release comes after.
        mCurrentMillis.element = mPlayer.element!!.currentPosition
        mPlayer.element!!.release()
    }
}

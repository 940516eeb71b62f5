package com.google.vr.sdk.widgets.video.exoplayer;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;

/**
 * Receives the renderers built for a video, or the error that prevented building them.
 */
public interface RendererBuilder$Listener {
    /**
     * Invoked if an error occurs while building the {@link TrackRenderer} instances.
     *
     * @param message The message about the error.
     */
    public void onRenderersError(String message);

    /**
     * Invoked with the renderers built for the content.
     *
     * @param audioRenderer the renderer to render the audio stream.
     * @param videoRenderer a list of renderers to render video streams.
     */
    public void onRenderersReady(MediaCodecAudioTrackRenderer audioRenderer,
                                 TrackRenderer[] videoRenderer);
}

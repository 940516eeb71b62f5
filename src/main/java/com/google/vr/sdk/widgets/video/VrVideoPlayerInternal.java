package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer.DummyTrackRenderer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.vr.sdk.widgets.video.exoplayer.RendererBuilder$Listener;
import com.google.vr.sdk.widgets.video.nano.SphericalMetadataOuterClass$SphericalMetadata;

/**
 * An internal (Non-UI) player to encapsulate ExoPlayer.
 */
class VrVideoPlayerInternal implements RendererBuilder$Listener {
    /**
     * Audio sits at slot 0 and video renderers fill from slot 1, so at most two video renderers
     * fit in the three slots; a third makes the copy in onRenderersReady throw.
     */
    private static final String TAG = VrVideoPlayerInternal.class.getSimpleName();
    /** Total number of renderers handed to ExoPlayer. */
    private static final int RENDERER_COUNT = 3;
    private static final int RENDERER_INDEX_AUDIO = 0;
    private static final int RENDERER_INDEX_VIDEO = 1;
    private VrVideoEventListener eventListener;

    private Context context;
    protected ExoPlayer player;
    /** List of ExoPlayer renderers that decode video content. */
    private TrackRenderer[] videoRenderers = new TrackRenderer[0];
    private MediaCodecAudioTrackRenderer audioRenderer;
    private SphericalMetadataOuterClass$SphericalMetadata metadata;
    private VideoTexture[] videoTextures = new VideoTexture[0];
    protected boolean isLooping;
    private boolean isPreparing = false;
    private float volume = 1.0f;
    private VideoTexturesListener videoTexturesListener;

    public interface VideoTexturesListener {
        public void onVideoTexturesReady();
    }

    class NewFrameNotifier implements Runnable {
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        public void onNewFrame() {
            // Posting moves the callback to the main thread, whatever thread reports the frame.
            mainHandler.post(this);
        }

        @Override
        public void run() {
            if (eventListener != null) {
                eventListener.onNewFrame();
            }
        }
    }

    /** Listener for playback state changes to keep the video looping. */
    private class VideoLooperListener implements ExoPlayer.Listener {
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Log.e(TAG, hashCode() + ".onPlayerError", e);
            if (eventListener != null) {
                eventListener.onLoadError(e.getMessage());
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == ExoPlayer.STATE_PREPARING) {
                // Marks a pending load; the next READY reports onLoadSuccess once, and only if a
                // listener is set then, otherwise the flag stays set for a later READY.
                isPreparing = true;
            } else if (playbackState == ExoPlayer.STATE_READY) {
                // Notify loading is done.
                if (isPreparing && eventListener != null) {
                    isPreparing = false;
                    eventListener.onLoadSuccess();
                }
            } else if (playWhenReady && playbackState == ExoPlayer.STATE_ENDED) {
                if (eventListener != null) {
                    eventListener.onCompletion();
                }
                if (isLooping) {
                    // Takes the same lock as the synchronized methods so this seek does not
                    // interleave with their seeks and messages.
                    synchronized (VrVideoPlayerInternal.this) {
                        player.seekTo(0);
                    }
                }
            }
        }

        @Override
        public void onPlayWhenReadyCommitted() {}
    }

    public VrVideoPlayerInternal(Context context) {
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        // Zero minimum buffer and rebuffer durations let playback start or resume as soon as any
        // data is buffered; playWhenReady below starts it once ready.
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 0 /* minBufferMs */,
                                               0 /* minRebufferMs */);
        player.addListener(new VideoLooperListener());
        player.setPlayWhenReady(true);
    }

    @Override
    public synchronized void onRenderersReady(MediaCodecAudioTrackRenderer audioRenderer,
                                              TrackRenderer[] videoRenderers) {
        this.audioRenderer = audioRenderer;
        // Copied so later changes to the caller's array do not affect the renderers kept here.
        this.videoRenderers = new TrackRenderer[videoRenderers.length];
        System.arraycopy(videoRenderers, 0, this.videoRenderers, 0, videoRenderers.length);
        TrackRenderer[] finalRenderers = new TrackRenderer[RENDERER_COUNT];
        finalRenderers[RENDERER_INDEX_AUDIO] = audioRenderer;
        System.arraycopy(videoRenderers, 0, finalRenderers, RENDERER_INDEX_VIDEO,
                         videoRenderers.length);
        // Every slot left empty gets a DummyTrackRenderer, because the player is prepared with
        // exactly RENDERER_COUNT entries; with one video renderer only slot 2 is filled this way.
        for (int i = videoRenderers.length + 1; i < finalRenderers.length; ++i) {
            finalRenderers[i] = new DummyTrackRenderer();
        }
        player.prepare(finalRenderers);
        // Textures match the video renderers one to one by index, which bindTexture and
        // onViewDetach rely on; at least one video renderer is required, or the first-texture
        // access below throws.
        videoTextures = new VideoTexture[videoRenderers.length];
        for (int i = 0; i < videoRenderers.length; ++i) {
            videoTextures[i] = new VideoTexture();
        }
        //First texture is used to notify onNewFrame.
        videoTextures[0].setFrameNotifier(new NewFrameNotifier());
        if (videoTexturesListener != null) {
            videoTexturesListener.onVideoTexturesReady();
        }
        applyVolumeToAudioRenderer();
    }

    @Override
    public void onRenderersError(String message) {
        Log.e(TAG, hashCode() + ".onRenderersError " + message);
        if (eventListener != null) {
            eventListener.onLoadError(message);
        }
    }

    /** Returns the spherical metadata for the current video. */
    public SphericalMetadataOuterClass$SphericalMetadata getMetadata() {
        return metadata;
    }

    /**
     * Binds all video renderers to OpenGL textures and returns their IDs. When this method returns
     * it is guaranteed that all texture IDs can be used for OpenGL calls. Only call after a
     * successful call to one of the openXXX() methods.
     */
    public synchronized int[] bindTexture() {
        // Stays empty until onRenderersReady has run.
        if (videoTextures.length == 0) {
            throw new IllegalStateException("openXXX() should be called successfully first.");
        }
        int[] textureIds = new int[videoTextures.length];
        for (int i = 0; i < videoTextures.length; ++i) {
            VideoTexture videoTexture = videoTextures[i];
            if (!videoTexture.getIsTextureSet()) {
                videoTexture.init();
            }
            // Each pass also seeks 1 ms past the current position, so binding issues one such seek
            // per texture.
            player.sendMessage(
                               videoRenderers[i],
                               MediaCodecVideoTrackRenderer.MSG_SET_SURFACE,
                               new Surface(videoTexture.getSurfaceTexture()));
            // Seek forward by 1 ms after handing the new surface to the renderer.
            player.seekTo(player.getCurrentPosition() + 1);
            textureIds[i] = videoTexture.getTextureId();
        }
        return textureIds;
    }

    /**
     * Call before drawing frames. If it returns true,
     * {@code surfaceTexture.updateTexImage()} has been called and the caller can proceed
     * rendering with the underlying GLES texture. Otherwise, the caller should discard any
     * pending drawing requests. Only call after a successful call to one of the openXXX() methods.
     */
    public synchronized boolean prepareFrame() {
        // Starts false when nothing is open; any texture not yet set makes the result false, while
        // textures that are set still get updated.
        boolean success = videoTextures.length > 0;
        for (VideoTexture videoTexture : videoTextures) {
            if (videoTexture.getIsTextureSet()) {
                videoTexture.updateTexture();
            } else {
                success = false;
            }
        }
        return success;
    }

    public synchronized void onViewDetach() {
        for (int i = 0; i < videoRenderers.length; ++i) {
            // The blocking send waits until the renderer has dropped its surface, so each texture
            // is released only after nothing draws into it.
            player.blockingSendMessage(
                    videoRenderers[i], MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, null);
            videoTextures[i].release();
        }
    }

    public ExoPlayer getExoPlayer() {
        return player;
    }

    public void setVideoTexturesListener(VideoTexturesListener listener) {
        videoTexturesListener = listener;
    }

    /**
     * Sets the volume for the video player.
     *
     * <p> The volume is a value between 0 and 1, representing the linear gain in amplitude.
     * A value of 0 represents no gain (silence), while a value of 1, which is the default,
     * means unattenuated playback. The volume should be set before the media is played to
     * ensure smooth playback and no sudden surge in sound.
     */
    public synchronized void setVolume(float volume) {
        this.volume = volume;
        applyVolumeToAudioRenderer();
    }

    /**
     * Before the renderers exist the volume is only stored; onRenderersReady applies it then.
     */
    private void applyVolumeToAudioRenderer() {
        if (audioRenderer != null) {
            player.sendMessage(audioRenderer,
                               MediaCodecAudioTrackRenderer.MSG_SET_VOLUME,
                               Float.valueOf(volume));
        }
    }

    public void setEventListener(VrVideoEventListener eventListener) {}
}

/*
 * Fetches an HLS playlist once, then builds one video renderer and one audio renderer and hands
 * both to the listener. buildRenderers must be called first: it stores the listener and starts a
 * single load whose result arrives on the main looper. onSingleManifest or onSingleManifestError
 * then reports through that stored listener. The load control, bandwidth meter and timestamp
 * adjuster provider are created once per manifest and shared by the video and audio sources.
 */
package com.google.vr.sdk.widgets.video.exoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.hls.DefaultHlsTrackSelector;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.hls.PtsTimestampAdjusterProvider;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

/**
 * Builds the renderers for an HLS stream.
 */
public class HlsRendererBuilder implements ManifestFetcher.ManifestCallback<HlsPlaylist> {

    /**
     * Allocator segment size of 64 KiB; the buffer sizes below are counts of these segments.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * The video sample source may buffer 254 * 65536 = 16,646,144 bytes.
     */
    private static final int MAIN_BUFFER_SEGMENTS = 254;
    /**
     * The audio-only sample source may buffer 54 * 65536 = 3,538,944 bytes.
     */
    private static final int AUDIO_BUFFER_SEGMENTS = 54;

    private final Context context;
    private final Uri uri;
    /**
     * Bound to the main looper and used only for that looper, so the manifest callbacks run on the
     * main thread.
     */
    private final Handler handler;

    /**
     * Set by buildRenderers and read by both manifest callbacks, so those callbacks must not run
     * before it.
     */
    private RendererBuilder$Listener listener;
    private ManifestFetcher<HlsPlaylist> playlistFetcher;

    public HlsRendererBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        handler = new Handler(Looper.getMainLooper());
    }

    public void buildRenderers(RendererBuilder$Listener listener) {
        this.listener = listener;
        HlsPlaylistParser parser = new HlsPlaylistParser();
        playlistFetcher = new ManifestFetcher<>(
                uri.toString(),
                new DefaultUriDataSource(context, "Video Player Widget"),
                parser);
        // Loads the playlist once and reports the result to this object's onSingleManifest or
        // onSingleManifestError.
        playlistFetcher.singleLoad(handler.getLooper(), this);
    }

    @Override
    public void onSingleManifest(HlsPlaylist manifest) {
        // A single load control is passed to both sample sources, so video and audio buffer from
        // the same allocator.
        LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Shared by both chunk sources so they take their timestamp adjusters from the same
        // provider.
        PtsTimestampAdjusterProvider timestampAdjusterProvider = new PtsTimestampAdjusterProvider();

        // Check if audio tracks are present
        boolean hasAudio = false;
        if (manifest instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) manifest;
            // A plain media playlist, or a master playlist with an empty audio list, leaves
            // hasAudio false.
            hasAudio = !masterPlaylist.audios.isEmpty();
        }

        // Build the video renderer.
        DataSource videoDataSource = new DefaultUriDataSource(context, bandwidthMeter,
                "Video Player Widget");
        HlsChunkSource videoChunkSource = new HlsChunkSource(true /* isMaster */, videoDataSource,
                manifest, DefaultHlsTrackSelector.newDefaultInstance(context), bandwidthMeter,
                timestampAdjusterProvider);
        final HlsSampleSource videoSampleSource = new HlsSampleSource(videoChunkSource, loadControl,
                MAIN_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE);
        MediaCodecSelector mediaCodecSelector = MediaCodecSelector.DEFAULT;
        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(
                context, videoSampleSource, mediaCodecSelector, 1 /* VIDEO_SCALING_MODE_SCALE_TO_FIT */);

        // Build audio render
        // If there are audio samples in the stream, add a SampleSource to the list.
        MediaCodecAudioTrackRenderer audioRenderer;
        if (hasAudio) {
            DataSource audioDataSource =
                    new DefaultUriDataSource(context, bandwidthMeter, "Video Player Widget");
            HlsChunkSource audioChunkSource = new HlsChunkSource(false /* isMaster */, audioDataSource,
                    manifest, DefaultHlsTrackSelector.newAudioInstance(), bandwidthMeter,
                    timestampAdjusterProvider);
            HlsSampleSource audioSampleSource = new HlsSampleSource(audioChunkSource, loadControl,
                    AUDIO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE);
            // The renderer is given both the video and the audio-only sample sources, so it can
            // read audio from either.
            audioRenderer = new MediaCodecAudioTrackRenderer(
                    new SampleSource[] { videoSampleSource, audioSampleSource }, mediaCodecSelector,
                    null, true, null, null, AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);
        } else {
            // Without separate audio renditions, audio is read from the same sample source as the
            // video.
            audioRenderer = new MediaCodecAudioTrackRenderer(videoSampleSource, mediaCodecSelector);
        }

        // A single video renderer is passed; VrVideoPlayerInternal puts it after the audio
        // renderer and fills the remaining renderer slots with dummy renderers.
        listener.onRenderersReady(audioRenderer, new TrackRenderer[]{videoRenderer});
    }

    @Override
    public void onSingleManifestError(IOException e) {
        // The exception's string form is appended, so the listener receives the cause along with
        // the message.
        listener.onRenderersError("Error fetching video manifest " + e);
    }

}

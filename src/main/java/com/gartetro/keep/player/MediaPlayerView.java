/*
 * Wraps a player view so that it builds, prepares and tears down its own player from a URI,
 * choosing between two player builds by ffmpegDecode. Media sources come from createMediaSource,
 * through a data source factory that reads through an on-disk cache when cachePath is set.
 * preparePlayer registers a fixed set of internal listeners, each forwarding to an optional outer
 * listener, and detachPlayer removes those same instances, so the two run in pairs around any
 * player change. On the first playback error after setVideoURI, the internal player listener calls
 * switchDecoder, which rebuilds the player with the other build at the saved position; the
 * released flag limits that to one switch.
 */
package com.gartetro.keep.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;

import com.gartetro.keep.exoplayer2.ExoPlaybackException;
import com.gartetro.keep.exoplayer2.Format;
import com.gartetro.keep.exoplayer2.metadata.Metadata;
import com.gartetro.keep.exoplayer2.source.TrackGroupArray;
import com.gartetro.keep.exoplayer2.trackselection.DefaultTrackSelector;
import com.gartetro.keep.exoplayer2.ui.PlayerView;
import com.gartetro.keep.exoplayer2.upstream.HttpDataSource;
import com.gartetro.keep.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.io.IOException;
import java.util.List;

import l.i.b.i.d1.c0;
import l.i.b.i.d1.d0;
import l.i.b.i.d1.p0.m_2;
import l.i.b.i.e1.c;
import l.i.b.i.f1.k_2;
import l.i.b.i.g0;
import l.i.b.i.h1.b0.r_2;
import l.i.b.i.h1.b0.s_2;
import l.i.b.i.h1.q_2;
import l.i.b.i.h1.u_2;
import l.i.b.i.j0;
import l.i.b.i.j1.o_2;
import l.i.b.i.r0;
import l.i.b.i.s0;
import l.i.b.i.u0.l_2;
import l.i.b.i.w_2;

public class MediaPlayerView extends PlayerView {

    public interface DecodeChangeListener {
        void onDecodeChanged(boolean ffmpegDecode);
    }

    /**
     * Chooses the branch in createPlayer; switchDecoder flips it and passes the new value to
     * decodeChangeListener.
     */
    public boolean ffmpegDecode = false;
    public boolean playWhenReady;
    /**
     * One-shot guard: setVideoURI sets it false and switchDecoder sets it true, so only the first
     * error after a new URI triggers a rebuild and later errors reach eventListener.
     */
    public boolean released = false;
    public boolean looping = false;
    public j0.a eventListener;
    public l.i.b.i.t0.b analyticsListener;
    public l_2 audioListener;
    public o_2 videoListener;
    public l.i.b.i.b1.d metadataOutput;
    public c textOutput;
    /**
     * Position in milliseconds that preparePlayer applies once and then resets to 0; a value of 0
     * or below is skipped there.
     */
    public long resumePosition;
    /**
     * Set to -1 by resetState; preparePlayer passes it to a new player only when above 0, so both
     * -1 and 0 leave the new player's own level in place.
     */
    public float volume;
    /**
     * When null, getDownloadCache returns null and createDataSourceFactory skips the cache layer.
     */
    public File cachePath;

    public r0 player;
    public Uri videoUri;


    /**
     * Built lazily in createMediaSource and shared by both source factories; detachPlayer clears
     * all three together with downloadCache, so none keeps a released cache.
     */
    public l.i.b.i.h1.k_2.a dataSourceFactory;
    public m_2.b hlsSourceFactory;
    public l.i.b.i.d1.g0.a progressiveSourceFactory;


    /**
     * Created once on demand and kept across detachPlayer, unlike downloadCache.
     */
    public l.i.b.i.v0.a databaseProvider;
    public Cache downloadCache;
    public DecodeChangeListener decodeChangeListener;

    /**
     * Unlike the other two constructors, this one does not call resetState, so volume starts at 0
     * and setKeepContentOnPlayerReset is not called here.
     */
    public MediaPlayerView(Context context) {
        super(context);
    }

    /**
     * resetState runs after the field initializers, so the internal listeners already exist at
     * this point.
     */
    public MediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetState();
    }

    /**
     * The internal listeners read their outer listener field on every callback, so this and the
     * other setters below take effect even while a player is running.
     */
    public void setEventListener(j0.a eventListener) {
        this.eventListener = eventListener;
    }

    public void setAnalyticsListener(l.i.b.i.t0.b analyticsListener) {
        this.analyticsListener = analyticsListener;
    }

    public void setAudioListener(l_2 audioListener) {
        this.audioListener = audioListener;
    }

    public void setVideoListener(o_2 videoListener) {
        this.videoListener = videoListener;
    }

    public void setMetadataOutput(l.i.b.i.b1.d metadataOutput) {
        this.metadataOutput = metadataOutput;
    }

    public void setTextOutput(c textOutput) {
        this.textOutput = textOutput;
    }

    /**
     * Replaces the internal text listener itself, so textOutput is bypassed unless the wrapper
     * forwards to it. This takes effect at once on a current player and at each later
     * preparePlayer, and detachPlayer passes this new object afterwards.
     */
    public void setTextOutputWrapper(c textOutputWrapper) {
        // The current internal listener is passed to z before the wrapper is passed to J, the same
        // pair of calls that preparePlayer and detachPlayer use, so the registered object and the
        // field stay the same.
        if (player != null) {
            player.z(internalTextListener);
            player.J(textOutputWrapper);
        }
        this.internalTextListener = textOutputWrapper;
    }

    /**
     * Takes effect only when the next player is built, either in openVideo when no player exists
     * or in switchDecoder.
     */
    public void setFfmpegDecode(boolean ffmpegDecode) {
        this.ffmpegDecode = ffmpegDecode;
    }

    /**
     * Read on each state callback, so it can be changed during playback.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * If this was null when dataSourceFactory was first built, the uncached factory stays in use,
     * because detachPlayer clears the factories only while downloadCache is non-null.
     */
    public void setCachePath(File cachePath) {
        this.cachePath = cachePath;
    }

    public void setOnPlayerDecodeChangeListener(DecodeChangeListener listener) {
        this.decodeChangeListener = listener;
    }

    public static l.i.b.i.h1.b0.d createCacheDataSourceFactory(
            l.i.b.i.h1.k_2.a upstreamFactory,
            Cache cache
    ) {
        // Wraps upstreamFactory with the given cache and a new u_2; the remaining arguments are
        // fixed values.
        return new l.i.b.i.h1.b0.d(cache, upstreamFactory, new u_2(), null, 2, null);
    }

    private l.i.b.i.v0.a getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new l.i.b.i.v0.b(getContext());
        }
        return databaseProvider;
    }

    /**
     * synchronized guards the lazy creation of downloadCache; the same instance is returned until
     * detachPlayer releases and clears it.
     */
    private synchronized Cache getDownloadCache() {
        if (cachePath == null) {
            return null;
        }
        if (downloadCache == null) {
            downloadCache = new s_2(cachePath, new r_2(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public final l.i.b.i.h1.k_2.a createDataSourceFactory() {
        q_2 upstreamFactory =
                new q_2(getContext(), createHttpDataSourceFactory());
        // getDownloadCache fills downloadCache as a side effect, so the field read below is
        // non-null once this check passes.
        if (getDownloadCache() == null) {
            return upstreamFactory;
        }
        return createCacheDataSourceFactory(upstreamFactory, downloadCache);
    }

    public HttpDataSource.b createHttpDataSourceFactory() {
        // Builds the HTTP factory from the string that R derives from the context and the fixed
        // name "SamplePlayer".
        return new l.i.b.i.h1.s_2(l.i.b.i.i1.j0.R(getContext(), "SamplePlayer"));
    }


    /**
     * Source factories are created on first use and kept until detachPlayer releases the cache,
     * so later sources reuse the same dataSourceFactory. Type 2 goes to hlsSourceFactory and 3 to
     * progressiveSourceFactory. Any other type throws IllegalStateException.
     */
    public final l.i.b.i.d1.c0 createMediaSource(Uri uri, String overrideExtension) {
        // The type is worked out first; for an unsupported type, dataSourceFactory is still
        // created below before the throw.
        int type = l.i.b.i.i1.j0.U(uri, overrideExtension);
        if (dataSourceFactory == null) {
            dataSourceFactory = createDataSourceFactory();
        }
        // Example: a URI that U maps to 2 builds hlsSourceFactory on the first call, and a second
        // such call reuses it with the same dataSourceFactory.
        switch (type) {
            case 2:
                if (hlsSourceFactory == null) {
                    hlsSourceFactory = new m_2.b(dataSourceFactory);
                }
                return hlsSourceFactory.a(uri);
            case 3:
                if (progressiveSourceFactory == null) {
                    progressiveSourceFactory = new l.i.b.i.d1.g0.a(dataSourceFactory);
                }
                return progressiveSourceFactory.a(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    public void switchDecoder() {
        // Returns at once when a switch has already happened since the last setVideoURI.
        if (released) {
            return;
        }
        released = true;
        // Detaches the view from the old player first, going through super because this class's
        // setPlayer throws.
        super.setPlayer(null);
        ffmpegDecode = !ffmpegDecode;
        // The position is read from the old player before it is released, and preparePlayer
        // applies it to the new one. Example: an error at 12000 ms with ffmpegDecode false gives
        // ffmpegDecode true and resumePosition 12000; the new player is passed 12000 to W and
        // resumePosition returns to 0.
        resumePosition = player.getCurrentPosition();
        // detachPlayer also releases downloadCache and clears the factories, so preparePlayer
        // below builds a new cache and source chain.
        detachPlayer();
        releasePlayer();
        player = createPlayer();
        preparePlayer();
        super.setPlayer(player);
        // The listener gets the new value only after the new player is attached to the view.
        if (decodeChangeListener != null) {
            decodeChangeListener.onDecodeChanged(ffmpegDecode);
        }
    }

    public final r0 createPlayer() {
        // Both branches return a fresh instance; callers store it in player and run preparePlayer
        // before using it.
        if (ffmpegDecode) {
            return w_2.c(getContext(), new l.i.b.i.y0.a.a(getContext()), new DefaultTrackSelector());

        } else {
            return w_2.b(getContext());
        }
    }

    public void resetState() {
        setKeepContentOnPlayerReset(true);
        volume = -1f;
    }

    /**
     * Needs a non-null player and a videoUri that createMediaSource accepts; an unsupported type
     * throws before any listener is added.
     */
    public final void preparePlayer() {
        c0 mediaSource = createMediaSource(videoUri, null);
        player.A0(mediaSource);
        // Each listener added here is the same instance detachPlayer removes; openVideo and
        // switchDecoder both run detachPlayer before this method.
        player.O(internalPlayerListener);
        player.t0(internalAnalyticsListener);
        player.u0(internalAudioListener);
        player.v(internalVideoListener);
        player.v0(internalMetadataListener);
        player.J(internalTextListener);
        // Reapplies the stored flag so a rebuilt player keeps the caller's last choice.
        player.s(playWhenReady);
        if (volume > 0) {
            player.O0(volume);
        }
        // Consumed once: the reset to 0 stops a later prepare from seeking again.
        if (resumePosition > 0) {
            player.W(resumePosition);
            resumePosition = 0;
        }
        // Logs which of the two builds was chosen.
        l.i.b.l.a.i.d("MediaPlayerView", "initPlayer decode use :" + (ffmpegDecode ? "ffmdecode" : "mediacodec"));
    }

    public final void openVideo() {
        // Without a URI there is nothing to prepare, so any existing player is left untouched.
        if (videoUri == null) {
            return;
        }
        // Removes the listeners and the cache chain of the current player before it is reused
        // below.
        detachPlayer();

        // Focus is requested with a null listener, so focus changes are not reported back; release
        // abandons focus with null as well.
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        try {
            // An existing player is reused; a new one is built only on the first open or after
            // release.
            if (player == null) {
                player = createPlayer();
            }
            preparePlayer();
            super.setPlayer(player);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void pause() {
        if (player != null) {
            player.s(false);
        }
    }

    /**
     * Leaves released and videoUri as they are, so a later openVideo with the same URI builds a
     * new player.
     */
    public void release() {
        detachPlayer();
        releasePlayer();
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(null);
        }
    }

    /**
     * player is cleared even when it was already null, so start, pause, play and retry then do
     * nothing and seekTo only stores the position.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.C0();
        }
        player = null;
    }

    /**
     * Makes the same call as play; it does nothing before a player exists and, unlike
     * setPlayWhenReady, does not update playWhenReady.
     */
    public void start() {
        if (player != null) {
            player.s(true);
        }
    }

    public void seekTo(long positionMs) {
        // Local copy of the field, read once and typed as l.i.b.i.o_2.
        l.i.b.i.o_2 player = this.player;
        if (player != null) {
            player.W(positionMs);
        } else {
            resumePosition = positionMs;
        }
    }

    public void play() {
        if (player != null) {
            player.s(true);
        }
    }

    /**
     * Does nothing when there is no player.
     */
    public void retry() {
        l.i.b.i.o_2 player = this.player;
        if (player != null) {
            player.X();
        }
    }

    /**
     * Also releases and clears downloadCache and the source factories built on it. getDownloadCache
     * builds a fresh one on its next call.
     */
    public final void detachPlayer() {
        // Removal mirrors the additions in preparePlayer; the text listener removed is whatever
        // internalTextListener holds now, which setTextOutputWrapper may have replaced.
        if (player != null) {
            player.R(internalPlayerListener);
            player.D0(internalAnalyticsListener);
            player.E0(internalAudioListener);
            player.r(internalVideoListener);
            player.F0(internalMetadataListener);
            player.z(internalTextListener);
            // j is called with true only after all listeners are removed.
            player.j(true);
        }
        // databaseProvider is kept; only the cache and what was built on it are dropped. When no
        // cache was ever made, the factories stay as they are.
        if (downloadCache != null) {
            downloadCache.release();
            downloadCache = null;
            dataSourceFactory = null;
            hlsSourceFactory = null;
            progressiveSourceFactory = null;
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // Stored first so that preparePlayer can reapply it to a player built later.
        this.playWhenReady = playWhenReady;
        if (player != null) {
            player.s(playWhenReady);
        }
    }

    public void setVideoPath(String videoPath) {
        setVideoURI(Uri.parse(videoPath));
    }

    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
        // Rearms the single decoder switch for the new URI before opening it.
        released = false;
        // openVideo reuses the current player, so the build in use carries over to the new URI.
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setVolume(float volume) {
        // Stored for preparePlayer, which reapplies it only when above 0; a live player is passed
        // the value straight away, 0 included.
        this.volume = volume;
        if (player != null) {
            player.O0(volume);
        }
    }

    @Override
    public void setPlayer(j0 player) {
        // The view owns its player and attaches it through super.setPlayer, so any outside call
        // fails at once.
        throw new RuntimeException("MediaPlayerView should not set player");
    }

    // Internal.

    public j0.a internalPlayerListener =
            new j0.a() {

                // Every callback is forwarded to eventListener when it is set, with two
                // exceptions: state 4 with looping on calls W(0) instead, and the first error
                // after setVideoURI triggers switchDecoder instead of being forwarded.
                @Override
                public void B(boolean playWhenReady, int playbackState) {
                    // Example: with looping true, state 4 passes 0 to W and returns, so
                    // eventListener never sees that state; with looping false, state 4 is
                    // forwarded like any other.
                    if (playbackState == 4) {
                        // ended
                        if (looping) {
                            // loop
                            player.W(0);
                            return;
                        }
                    }
                    if (eventListener != null) {
                        eventListener.B(playWhenReady, playbackState);
                    }
                }

                @Override
                public void d(g0 playbackParameters) {
                    if (eventListener != null) {
                        eventListener.d(playbackParameters);
                    }
                }

                @Override
                public void e(int repeatMode) {
                    if (eventListener != null) {
                        eventListener.e(repeatMode);
                    }
                }

                @Override
                public void g(boolean shuffleModeEnabled) {
                    if (eventListener != null) {
                        eventListener.g(shuffleModeEnabled);
                    }
                }

                @Override
                public void h(int reason) {
                    if (eventListener != null) {
                        eventListener.h(reason);
                    }
                }

                @Override
                public void w(boolean isLoading) {
                    if (eventListener != null) {
                        eventListener.w(isLoading);
                    }
                }

                @Override
                public void m() {
                    if (eventListener != null) {
                        eventListener.m();
                    }
                }

                @Override
                public void p(ExoPlaybackException error) {
                    // released stays false until switchDecoder sets it, so this branch runs at
                    // most once per URI and the next error reaches eventListener; an error that
                    // arrives while eventListener is null after the switch is dropped.
                    if (!released) {
                        switchDecoder();
                    } else if (released && eventListener != null) {
                        eventListener.p(error);
                    }

                }

                @Override
                public void J(s0 timeline, Object manifest, int reason) {
                    if (eventListener != null) {
                        eventListener.J(timeline, manifest, reason);
                    }
                }

                @Override
                public void l(TrackGroupArray trackGroups, k_2 trackSelections) {
                    if (eventListener != null) {
                        eventListener.l(trackGroups, trackSelections);
                    }
                }
            };

    /**
     * Forwards each analytics callback unchanged to analyticsListener, which is read on every
     * call, and drops the callback when that field is null.
     */
    public l.i.b.i.t0.b internalAnalyticsListener = new l.i.b.i.t0.b() {
        @Override
        public void z(a eventTime, int width, int height, int unappliedRotationDegrees,
                      float pixelWidthHeightRatio) {
            if (analyticsListener != null) {
                analyticsListener.z(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void A(a eventTime, d0.c mediaLoadData) {
            if (analyticsListener != null) {
                analyticsListener.A(eventTime, mediaLoadData);
            }
        }

        @Override
        public void f(a eventTime, Surface surface) {
            if (analyticsListener != null) {
                analyticsListener.f(eventTime, surface);
            }
        }

        @Override
        public void B(a eventTime, int state) {
            if (analyticsListener != null) {
                analyticsListener.B(eventTime, state);
            }
        }

        @Override
        public void C(a eventTime, d0.b loadEventInfo, d0.c mediaLoadData) {
            if (analyticsListener != null) {
                analyticsListener.C(eventTime, loadEventInfo, mediaLoadData);
            }
        }

        @Override
        public void D(a eventTime, Metadata metadata) {
            if (analyticsListener != null) {
                analyticsListener.D(eventTime, metadata);
            }
        }

        @Override
        public void E(a eventTime, boolean shuffleModeEnabled) {
            if (analyticsListener != null) {
                analyticsListener.E(eventTime, shuffleModeEnabled);
            }
        }

        @Override
        public void F(a eventTime, boolean isLoading) {
            if (analyticsListener != null) {
                analyticsListener.F(eventTime, isLoading);
            }
        }

        @Override
        public void G(a eventTime, float volume) {
            if (analyticsListener != null) {
                analyticsListener.G(eventTime, volume);
            }
        }

        @Override
        public void H(a eventTime, int trackType, Format format) {
            if (analyticsListener != null) {
                analyticsListener.H(eventTime, trackType, format);
            }
        }

        @Override
        public void I(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.I(eventTime);
            }
        }

        @Override
        public void J(a eventTime, int trackType, l.i.b.i.w0.d decoderCounters) {
            if (analyticsListener != null) {
                analyticsListener.J(eventTime, trackType, decoderCounters);
            }
        }

        @Override
        public void K(a eventTime, g0 playbackParameters) {
            if (analyticsListener != null) {
                analyticsListener.K(eventTime, playbackParameters);
            }
        }

        @Override
        public void a(a eventTime, ExoPlaybackException error) {
            if (analyticsListener != null) {
                analyticsListener.a(eventTime, error);
            }
        }

        @Override
        public void b(a eventTime, int cache, long playbackPosMs, long bufferedPosMs) {
            if (analyticsListener != null) {
                analyticsListener.b(eventTime, cache, playbackPosMs, bufferedPosMs);
            }
        }

        @Override
        public void c(a eventTime, TrackGroupArray trackGroups, k_2 trackSelections) {
            if (analyticsListener != null) {
                analyticsListener.c(eventTime, trackGroups, trackSelections);
            }
        }

        @Override
        public void d(a eventTime, int trackType, String decoderName,
                      long initializationDurationMs) {
            if (analyticsListener != null) {
                analyticsListener.d(eventTime, trackType, decoderName, initializationDurationMs);
            }
        }

        @Override
        public void e(a eventTime, int trackType) {
            if (analyticsListener != null) {
                analyticsListener.e(eventTime, trackType);
            }
        }

        @Override
        public void g(a eventTime, d0.b loadEventInfo,
                      d0.c mediaLoadData) {
            if (analyticsListener != null) {
                analyticsListener.g(eventTime, loadEventInfo, mediaLoadData);
            }
        }

        @Override
        public void h(a eventTime, int tracksHint) {
            if (analyticsListener != null) {
                analyticsListener.h(eventTime, tracksHint);
            }
        }

        @Override
        public void i(a eventTime, d0.b loadEventInfo,
                      d0.c mediaLoadData, IOException error, boolean wasCanceled) {
            if (analyticsListener != null) {
                analyticsListener.i(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
            }
        }

        @Override
        public void j(a eventTime, int trackType, long totalBytesLoaded, long bitrateEstimate) {
            if (analyticsListener != null) {
                analyticsListener.j(eventTime, trackType, totalBytesLoaded, bitrateEstimate);
            }
        }

        @Override
        public void k(a eventTime, int id) {
            if (analyticsListener != null) {
                analyticsListener.k(eventTime, id);
            }
        }

        @Override
        public void l(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.l(eventTime);
            }
        }

        @Override
        public void m(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.m(eventTime);
            }
        }

        @Override
        public void n(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.n(eventTime);
            }
        }

        @Override
        public void o(a eventTime, int repeatMode, long newPositionMs) {
            if (analyticsListener != null) {
                analyticsListener.o(eventTime, repeatMode, newPositionMs);
            }
        }

        @Override
        public void p(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.p(eventTime);
            }
        }

        @Override
        public void q(a eventTime, boolean playWhenReady, int playbackState) {
            if (analyticsListener != null) {
                analyticsListener.q(eventTime, playWhenReady, playbackState);
            }
        }

        @Override
        public void r(a eventTime, int trackType, l.i.b.i.w0.d decoderCounters) {
            if (analyticsListener != null) {
                analyticsListener.r(eventTime, trackType, decoderCounters);
            }
        }

        @Override
        public void s(a eventTime, Exception e) {
            if (analyticsListener != null) {
                analyticsListener.s(eventTime, e);
            }
        }

        @Override
        public void t(a eventTime, d0.b loadEventInfo,
                      d0.c mediaLoadData) {
            if (analyticsListener != null) {
                analyticsListener.t(eventTime, loadEventInfo, mediaLoadData);
            }
        }

        @Override
        public void u(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.u(eventTime);
            }
        }

        @Override
        public void v(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.v(eventTime);
            }
        }

        @Override
        public void w(a eventTime, int width, int height) {
            if (analyticsListener != null) {
                analyticsListener.w(eventTime, width, height);
            }
        }

        @Override
        public void x(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.x(eventTime);
            }
        }

        @Override
        public void y(a eventTime) {
            if (analyticsListener != null) {
                analyticsListener.y(eventTime);
            }
        }
    };

    /**
     * Passes both audio callbacks through to audioListener when it is set.
     */
    public l_2 internalAudioListener = new l_2() {
        @Override
        public void a(int audioSessionId) {
            if (audioListener != null) {
                audioListener.a(audioSessionId);
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            if (audioListener != null) {
                audioListener.onVolumeChanged(volume);
            }
        }
    };

    /**
     * Passes the three video callbacks through to videoListener when it is set.
     */
    public o_2 internalVideoListener = new o_2() {
        @Override
        public void b(int width, int height, int unappliedRotationDegrees,
                      float pixelWidthHeightRatio) {
            if (videoListener != null) {
                videoListener.b(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }

        @Override
        public void H(int surfaceWidth, int surfaceHeight) {
            if (videoListener != null) {
                videoListener.H(surfaceWidth, surfaceHeight);
            }
        }

        @Override
        public void f() {
            if (videoListener != null) {
                videoListener.f();
            }
        }
    };

    /**
     * Hands metadata to metadataOutput when it is set.
     */
    public l.i.b.i.b1.d internalMetadataListener = new l.i.b.i.b1.d() {

        @Override
        public void E(Metadata metadata) {
            if (metadataOutput != null) {
                metadataOutput.E(metadata);
            }
        }
    };

    /**
     * Default text listener that forwards cues to textOutput; setTextOutputWrapper can replace
     * this field, after which preparePlayer and detachPlayer use the replacement.
     */
    public c internalTextListener = new c() {
        @Override
        public void i(List<l.i.b.i.e1.b> cues) {
            if (textOutput != null) {
                textOutput.i(cues);
            }
        }
    };
}

package player.core;

import android.media.MediaCodecInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import app.codec2.CodecHelper;

/**
 * A decoder that can play a MIME type, ranked for CodecHelper.selectCodec: hardware decoders rank
 * above the acceptable rank (600), software decoders below it.
 */
public final class CodecCandidate {
    public static final int RANK_HARDWARE = 800;
    public static final int RANK_SOFTWARE = 200;

    public final MediaCodecInfo codecInfo;
    public final int rank;

    private CodecCandidate(MediaCodecInfo codecInfo, int rank) {
        this.codecInfo = codecInfo;
        this.rank = rank;
    }

    public static CodecCandidate of(MediaCodecInfo codecInfo, String mimeType) {
        if (codecInfo == null || TextUtils.isEmpty(mimeType)) {
            return null;
        }
        return new CodecCandidate(codecInfo, CodecHelper.isSoftwareCodec(codecInfo) ? RANK_SOFTWARE : RANK_HARDWARE);
    }

    /** Logs the profiles and levels the decoder declares for the MIME type. */
    public void inspect(String mimeType) {
        try {
            for (MediaCodecInfo.CodecProfileLevel profileLevel : codecInfo.getCapabilitiesForType(mimeType).profileLevels) {
                Log.i("KPlayerCore", String.format(Locale.US, "%s profile=%d level=%d",
                        codecInfo.getName(), profileLevel.profile, profileLevel.level));
            }
        } catch (IllegalArgumentException e) {
            Log.w("KPlayerCore", codecInfo.getName() + " does not declare " + mimeType);
        }
    }
}

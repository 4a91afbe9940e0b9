package player.core;

import android.media.MediaCodecInfo;
import android.util.Log;

import java.util.Locale;

import app.codec2.CodecHelper;

/**
 * A decoder that CodecHelper.selectCodec weighs for a MIME type: hardware decoders rank above
 * the acceptable 600, software decoders below it.
 */
public class CodecCandidate {

    public static final int RANK_HARDWARE = 800;
    public static final int RANK_SOFTWARE = 200;

    public MediaCodecInfo codecInfo;
    public int rank;

    /** Null when the codec gives no capabilities for the type. */
    public static CodecCandidate of(MediaCodecInfo codecInfo, String mimeType) {
        try {
            if (codecInfo.getCapabilitiesForType(mimeType) == null) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        CodecCandidate candidate = new CodecCandidate();
        candidate.codecInfo = codecInfo;
        candidate.rank = CodecHelper.isSoftwareCodec(codecInfo) ? RANK_SOFTWARE : RANK_HARDWARE;
        return candidate;
    }

    /** Logs the profile and level pairs the codec declares for the type. */
    public void inspect(String mimeType) {
        MediaCodecInfo.CodecProfileLevel[] levels = codecInfo.getCapabilitiesForType(mimeType).profileLevels;
        for (MediaCodecInfo.CodecProfileLevel level : levels) {
            Log.i("KPlayerCore", String.format(Locale.US, "  profile-level: %d-%d", level.profile, level.level));
        }
    }
}

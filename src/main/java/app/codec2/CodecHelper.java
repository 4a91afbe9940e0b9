/*
 * Queries the platform MediaCodecList for video decoders. One routine maps each hardware AVC,
 * HEVC, AV1 or VP9 type to its decoder name and color formats. Another gathers every decoder for
 * one MIME type and ranks them through CodecCandidate. It returns the best name only if its rank
 * reaches 600 and, when dimensions are given, the size is supported. Software detection uses the
 * platform flag on Android 10 and later, and name prefixes before that.
 */
package app.codec2;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import player.core.CodecCandidate;
import player.core.MediaPlayer2;

public final class CodecHelper {

    /**
     * Does nothing for a null map. If several hardware decoders handle one type, the entry comes
     * from the last one listed, since each put replaces the earlier value.
     */
    public static void fillDecoderInfo(HashMap<String, String> allDecoderMap) {
        if (allDecoderMap == null) {
            return;
        }

        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            if (types == null) {
                continue;
            }

            for (String type : types) {
                String log = String.format(Locale.US, " DecoderInfo: %s %s", type, info.getName());

                if (TextUtils.isEmpty(type)) {
                    continue;
                }

                // Type matching uses lowercase substring tests, so "video/avc" passes both this
                // video check and the codec check below.
                if (!type.toLowerCase().contains("video")) {
                    continue;
                }

                if (!type.toLowerCase().contains("avc")
                        && !type.toLowerCase().contains("hevc")
                        && !type.toLowerCase().contains("av1")
                        && !type.toLowerCase().contains("av01")
                        && !type.toLowerCase().contains("vp9")) {
                    continue;
                }

                if (isSoftwareCodec(info)) {
                    continue;
                }

                // The value is the decoder name followed by each color format, each ending in ';'.
                // For example, a name with formats 21 and 19 gives "name;21;19;".
                StringBuilder formats = new StringBuilder();
                formats.append(info.getName()).append(";");
                MediaCodecInfo.CodecCapabilities capabilities = null;
                try {
                    capabilities = info.getCapabilitiesForType(type);
                } catch (IllegalArgumentException e) {
                }
                // If the capability lookup throws, capabilities stays null and the entry holds
                // only the name and one ';'.
                if (capabilities != null) {
                    for (int colorFormat : capabilities.colorFormats) {
                        formats.append(colorFormat).append(";");
                    }
                }

                allDecoderMap.put(type, formats.toString());
            }
        }
    }

    /**
     * Precondition: info must support mime, because getCapabilitiesForType throws
     * IllegalArgumentException otherwise. Returns false when the type has no video capabilities.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSizeSupported(MediaCodecInfo info, String mime, int width, int height) {
        MediaCodecInfo.VideoCapabilities videoCapabilities = info.getCapabilitiesForType(mime).getVideoCapabilities();
        if (videoCapabilities != null) {
            return videoCapabilities.isSizeSupported(width, height);
        }

        return false;
    }

    public static boolean isSoftwareCodec(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isSoftwareOnly(info);
        }

        // Before Android 10, the lowercased name decides. Known software prefixes count as
        // software, and so does any name that starts with neither "omx." nor "c2.".
        String name = info.getName().toLowerCase();
        return name.startsWith("omx.google.")
                ||name.startsWith("omx.ffmpeg.")
                ||(name.startsWith("omx.sec.") && name.contains(".sw."))
                ||name.equals("omx.qcom.video.decoder.hevcswvdec")
                ||name.startsWith("c2.android.")
                ||name.startsWith("c2.google.")
                ||!(name.startsWith("omx.") || name.startsWith("c2."));
    }

    /**
     * Also reports any codec whose name contains "ffmpeg" as software, even when the platform flag
     * says it is not.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public static boolean isSoftwareOnly(MediaCodecInfo info) {
        if (info.isSoftwareOnly())
            return true;

        String name = info.getName().toLowerCase();
        if (name.contains("ffmpeg"))
            return true;

        return false;
    }

    /**
     * Returns null below API 16, for an empty mimeType, when no decoder matches, when the best
     * rank is under 600, or when a positive width and height are not supported by the winner.
     * profile and level are only logged.
     */
    public static String selectCodec(MediaPlayer2 mp, String mimeType, int profile, int level, int width, int height) {

        if (Build.VERSION.SDK_INT < 16) {
            return null;
        }

        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }

        Log.i("KPlayerCore", String.format(Locale.US,
                "onSelectCodec: mime=%s, profile=%d, level=%d",
                mimeType, profile, level));

        ArrayList<CodecCandidate> candidates = new ArrayList<>();

        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            if (types == null) {
                continue;
            }

            for (String type : types) {
                if (TextUtils.isEmpty(type)) {
                    continue;
                }

                // Matching is case-insensitive on the full MIME string. CodecCandidate.of may
                // return null, and then the decoder is not a candidate.
                if (type.equalsIgnoreCase(mimeType)) {
                    CodecCandidate c = CodecCandidate.of(codecInfo, mimeType);
                    if (c != null) {
                        candidates.add(c);
                        Log.i("KPlayerCore", String.format(Locale.US,
                                "candidate codec: %s rank=%d",
                                codecInfo.getName(), c.rank));
                        c.inspect(mimeType);
                    }
                }
            }
        }

        if (candidates.isEmpty()) {
            return null;
        }

        CodecCandidate firstChoose = candidates.get(0);
        for (CodecCandidate c : candidates) {
            Log.w("KPlayerCore", String.format(Locale.US,
                    "rank:%d codec: %s",
                    c.rank, c.codecInfo.getName()));
            // The strict comparison keeps the earliest decoder among equal ranks: ranks 700, 800,
            // 800 select the first 800.
            if (c.rank > firstChoose.rank) {
                firstChoose = c;
            }
        }

        final int acceptableRank = 600;
        if (firstChoose.rank < acceptableRank) {
            Log.w("KPlayerCore", String.format(Locale.US,
                    "unaccetable rank:%d codec: %s",
                    firstChoose.rank, firstChoose.codecInfo.getName()));
            return null;
        } else {
            Log.i("KPlayerCore", String.format(Locale.US,
                    "selected codec: %s rank=%d",
                    firstChoose.codecInfo.getName(), firstChoose.rank));
        }

        // A zero or negative dimension skips the size check, so callers without a known size still
        // get a codec.
        if (width > 0 && height > 0) {
            if (!CodecHelper.isSizeSupported(firstChoose.codecInfo, mimeType, width, height)) {
                return null;
            }
        }

        return firstChoose.codecInfo.getName();
    }
}

// Stands in for the app backend's file CDN: pictures, step videos and audio, resource packets,
// long videos, live streams and the update package are made here from the seed data when first
// asked for, so the app can download them and check their size and md5. No binary is committed.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Media {

    private final Store store;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Media(Store store) {
        this.store = store;
    }

    static String videoPath(String exerciseId) {
        return "media/video/" + exerciseId + ".mp4";
    }

    static String audioPath(String name) {
        return "media/audio/" + name + ".mp3";
    }

    static String audioPacketPath(String workoutId) {
        return "media/packet/" + workoutId + ".zip";
    }

    static String workoutPacketPath(String workoutId) {
        return "media/workout/" + workoutId + ".zip";
    }

    static String longVideoPath(String workoutId, String size) {
        return "media/long/" + workoutId + "/" + size + ".mp4";
    }

    static String streamPath(String courseId, String rate) {
        return "media/live/" + courseId + "/" + rate + ".flv";
    }

    static String apkPath(String versionName) {
        return "media/apk/" + versionName + ".apk";
    }

    /** The file at this path, made on first use; null for a path that names nothing. */
    byte[] file(String path) {
        byte[] cached = files.get(path);
        if (cached != null) {
            return cached;
        }
        byte[] made = make(path);
        if (made != null) {
            files.put(path, made);
        }
        return made;
    }

    int size(String path) {
        return file(path).length;
    }

    String md5(String path) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(file(path))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".mp4")) {
            return "video/mp4";
        } else if (path.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (path.endsWith(".flv")) {
            return "video/x-flv";
        } else if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/zip";
    }

    private byte[] make(String path) {
        String[] parts = path.split("/");
        String name = parts[parts.length - 1].replaceAll("\\.[a-z0-9]+$", "");
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return png(name);
        } else if (path.startsWith("media/video/") && store.exercises.containsKey(name)) {
            // Each step video is a fixed 2048 bytes of container header and seed-derived filler
            // with no tracks, so the app can download it and check its size and md5, but a player
            // has nothing to show, unlike a recorded video.
            return mp4(path, 2048);
        } else if (path.startsWith("media/audio/") && (store.exercises.containsKey(name)
                || store.planOfWorkout.containsKey(name.replaceAll("-start$", "")))) {
            // Audio files are 1034 bytes holding an ID3 tag and no MPEG audio frames, so there is
            // no sound to play.
            return mp3(path);
        } else if (path.startsWith("media/long/") && store.planOfWorkout.containsKey(parts[2])) {
            return mp4(path, 8192);
        } else if (path.startsWith("media/live/") && store.liveCourses.containsKey(parts[2])) {
            // A live stream is a single fixed 1024-byte file with an FLV header and no audio or
            // video tags, not a stream that keeps sending data.
            return flv(path);
        } else if (path.startsWith("media/packet/") && store.planOfWorkout.containsKey(name)) {
            return packet(name, true);
        } else if (path.startsWith("media/workout/") && store.planOfWorkout.containsKey(name)) {
            return packet(name, false);
        } else if (path.startsWith("media/apk/")) {
            // The update package is a small zip with one text file, not an installable Android
            // package, although contentType serves it as an APK.
            return zip(Map.of("update.txt", ("Update package " + name + " from the backend stand-in.\n")
                    .getBytes(StandardCharsets.UTF_8)));
        }
        return null;
    }

    /** A resource packet: the workout's exercise audio (audio packet) or videos (workout packet). */
    private byte[] packet(String workoutId, boolean audio) {
        JsonObject workout = store.plan(store.planOfWorkout.get(workoutId)).getAsJsonObject("workout");
        Map<String, byte[]> entries = new java.util.TreeMap<>();
        if (workout.has("steps")) {
            for (JsonElement step : workout.getAsJsonArray("steps")) {
                String exercise = Store.str(step.getAsJsonObject(), "exercise");
                String entryPath = audio ? audioPath(exercise) : videoPath(exercise);
                // the older app reads an unpacked video under its URL's path with "/" as "_"
                entries.put(audio ? entryPath.substring(entryPath.lastIndexOf('/') + 1) : "_" + entryPath.replace('/', '_'), file(entryPath));
            }
        }
        return zip(entries);
    }

    /** A solid picture whose colour follows from its name, so each picture looks different. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An MP4 container (ftyp box, then a free box of filler bytes): no tracks to decode. */
    private static byte[] mp4(String seed, int length) {
        byte[] bytes = filler(seed, length);
        byte[] ftyp = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
        System.arraycopy(ftyp, 0, bytes, 0, ftyp.length);
        int free = length - ftyp.length;
        byte[] freeHeader = {(byte) (free >>> 24), (byte) (free >>> 16), (byte) (free >>> 8), (byte) free, 'f', 'r', 'e', 'e'};
        System.arraycopy(freeHeader, 0, bytes, ftyp.length, freeHeader.length);
        return bytes;
    }

    /** An ID3v2 tag holding only padding. */
    private static byte[] mp3(String seed) {
        byte[] bytes = filler(seed, 1034);
        byte[] header = {'I', 'D', '3', 3, 0, 0, 0, 0, 8, 0};
        System.arraycopy(header, 0, bytes, 0, header.length);
        return bytes;
    }

    /** An FLV header and an empty first tag size. */
    private static byte[] flv(String seed) {
        byte[] bytes = filler(seed, 1024);
        byte[] header = {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0};
        System.arraycopy(header, 0, bytes, 0, header.length);
        return bytes;
    }

    /** Bytes that depend only on the seed text, so a file and its md5 stay the same. */
    private static byte[] filler(String seed, int length) {
        byte[] bytes = new byte[length];
        CRC32 crc = new CRC32();
        crc.update(seed.getBytes(StandardCharsets.UTF_8));
        long state = crc.getValue() | 1;
        for (int i = 0; i < length; i++) {
            state = state * 6364136223846793005L + 1442695040888963407L;
            bytes[i] = (byte) (state >>> 56);
        }
        return bytes;
    }

    private static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                zipEntry.setTime(0);
                zip.putNextEntry(zipEntry);
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

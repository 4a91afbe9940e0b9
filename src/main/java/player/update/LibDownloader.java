/*
 * Fetches a native library over HTTPS into the app's private .kplayer directory, streaming it into
 * a temp file while hashing it with MD5. The file is installed as lib<name>.so only when the
 * lowercase hex digest equals the expected md5. download returns false on a non-200 reply, a
 * directory or delete failure, a read error, a digest mismatch or a failed rename. Once a
 * connection exists, the finally block disconnects it on every return path.
 */
package player.update;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.security.MessageDigest;

import javax.net.ssl.HttpsURLConnection;

import app.codec2.Logger;

public class LibDownloader {
    public Context context;

    public LibDownloader(Context c) {
        context = c;
    }

    public boolean download(String url, String name, String md5) {

        boolean rst = true;
        HttpsURLConnection urlConnection = null;
        try {
            // The directory sits under the app's private files directory and is created on first
            // use.
            String path = context.getFilesDir().getAbsolutePath() + "/.kplayer/";
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                if (!dirFile.mkdirs())
                    return false;
            }
            Logger.info("KPlayerCore", "start download " + name);
            URL urlt = new URL(url);
            urlConnection = (HttpsURLConnection) urlt.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);
            urlConnection.connect();

            // A non-200 reply fails before any file is deleted or written.
            if (urlConnection.getResponseCode() != 200)
                return false;

            // For name "kplayer" the target becomes libkplayer.so in the .kplayer directory.
            String filePath = "lib" + name + ".so";

            File file_so = new File(path + filePath);
            // The existing library is removed before downloading, so any later failure leaves no
            // file at this path.
            if (file_so.exists()) {
                boolean dt = file_so.delete();
                if (!dt) {
                    return false;
                }
            }

            File file = File.createTempFile(name, null, new File(path));

            MessageDigest md;
            md = MessageDigest.getInstance("MD5");

            int count = 0;
            byte data[] = new byte[1024];

            FileOutputStream fos = new FileOutputStream(file);

            try {
                // read returns -1 at end of stream; each chunk feeds both the digest and the file,
                // so the hash covers exactly the bytes written.
                while ((count = urlConnection.getInputStream().read(data)) >= 0) {
                    md.update(data, 0, count);
                    fos.write(data, 0, count);
                }
            } catch (Throwable e) {
                // The partial temp file is removed before rethrowing to the outer catch, which
                // turns the result into false.
                file.delete();
                throw e;
            } finally {
                fos.close();
            }

            byte[] mdbytes = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < mdbytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // giving two lowercase digits per byte; e.g. byte 0x0a gives 266, then "10a", then
                // "0a".
                hexString.append(Integer.toString((mdbytes[i] & 0xFF) + 0x100, 16).substring(1));
            }

            // The comparison is case-sensitive, so the expected md5 must be lowercase hex.
            if (!md5.equals(hexString.toString())) {
                Logger.error("KPlayerCore", "md5 check failed");
                file.delete();
                return false;
            } else {
                // once the check passed, a failed rename returns false; other failures here are only logged
                try {
                    if (!file.renameTo(file_so)) {
                        file.delete();
                        return false;
                    }
                    Logger.info("KPlayerCore", "download finish, check ok");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            rst = false;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return rst;
    }
}

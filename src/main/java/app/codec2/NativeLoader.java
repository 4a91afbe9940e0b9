/*
 * Loads the native libraries "kff" and then "kplayer", optionally taking "kplayer" from a hot-fix
 * copy under the app's files directory. enableHotFix fills the shared static libraries map and
 * must run before load to take effect. Otherwise load falls back to bundled libraries. If a
 * hot-fix library fails to load, its file is deleted and the bundled version is loaded instead.
 */
package app.codec2;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public final class NativeLoader {

    /**
     * Array order is load order, and load stops at the first library that throws.
     */
    public static final String[] libNames = new String[]{"kff", "kplayer"};
    /**
     * Static, so every NativeLoader instance shares one configuration. load compares its size with
     * libNames to detect an incomplete setup.
     */
    public static HashMap<String, LibraryInfo> libraries = new HashMap<>();

    public enum LoadMode {
        eModeDefault,
        eModeDebug,
        eModeHotFix
    }

    public class LibraryInfo {
        public String name;
        public String directory;
        public LoadMode mode;

        /**
         * Hot-fix and debug modes load the absolute path directory/libNAME.so, while default mode
         * resolves the name through System.loadLibrary. Any Throwable, including
         * UnsatisfiedLinkError, is rethrown as an Exception carrying its message, or "unknown
         * error" when it has none.
         */
        public boolean loadLibrary() throws Exception {
            try {
                if (mode == LoadMode.eModeDebug || mode == LoadMode.eModeHotFix) {
                    String fullPath = directory + File.separator + "lib" + name + ".so";
                    Logger.info("KPlayerCore", "load " + fullPath);
                    System.load(fullPath);
                } else {
                    Logger.info("KPlayerCore", "load " + name);
                    System.loadLibrary(name);
                }
            } catch (Throwable tr) {
                throw new Exception(tr.getMessage() != null ? tr.getMessage() : "unknown error");
            }
            return true;
        }

        public void deleteHotFix() {
            if (mode != LoadMode.eModeHotFix)
                return;
            String fullPath = directory + File.separator + "lib" + name + ".so";
            File file = new File(fullPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static NativeLoader instance = null;

    /**
     * The context from the first call is kept, and later arguments are ignored once instance
     * exists.
     */
    public synchronized static NativeLoader getInstance(Context context) {
        if (instance == null) {
            instance = new NativeLoader(context);
        }
        return instance;
    }

    public LoadMode loadMode = LoadMode.eModeDefault;
    public volatile boolean loaded = false;

    public Context context;

    public NativeLoader(Context ctx) {
        context = ctx;
    }

    /**
     * Only "kplayer" gets hot-fix mode, read from filesDir/.kplayer, while "kff" stays bundled.
     * Always returns true.
     */
    public synchronized boolean enableHotFix() {
        libraries.clear();

        LoadMode debugMode = LoadMode.eModeHotFix;

        File dir = context.getFilesDir();
        String saveDir = dir.getAbsolutePath() + "/.kplayer";

        for (String libName : libNames) {
            LibraryInfo libInfo = new LibraryInfo();
            libInfo.name = libName;
            if (libName.equals("kplayer")) {
                libInfo.mode = debugMode;
                libInfo.directory = saveDir;
            } else {
                libInfo.mode = LoadMode.eModeDefault;
            }
            libraries.put(libName, libInfo);
        }
        loadMode = debugMode;

        return true;
    }

    public void load() throws Exception {
        synchronized (this) {
            if (loaded) {
                Logger.debug("KPlayerCore", "already load");
                return;
            }

            // An empty or partial map, for example when enableHotFix was never called, is replaced
            // with default entries for every library.
            if (libraries.size() != libNames.length) {
                libraries.clear();
                for (String libName : libNames) {
                    LibraryInfo libInfo = new LibraryInfo();
                    libInfo.name = libName;
                    libInfo.mode = LoadMode.eModeDefault;
                    libraries.put(libName, libInfo);
                }
                loadMode = LoadMode.eModeDefault;
                Logger.error("KPlayerCore", "reset to default load mode");
            }

            LibraryInfo curLib = null;
            try {
                for (String libName : libNames) {
                    curLib = libraries.get(libName);
                    if (curLib == null)
                        throw new Exception(libName + " get load info failed");

                    curLib.loadLibrary();
                }
                loaded = true;
            } catch (Exception e) {
                loaded = false;
                if (curLib != null && curLib.mode == LoadMode.eModeHotFix) {
                    // The hot-fix copy failed: remove it and fall back to the bundled library.
                    curLib.deleteHotFix();
                    curLib.mode = LoadMode.eModeDefault;
                    loadMode = LoadMode.eModeDefault;

                    // Only the failed library is retried. Success marks the loader loaded, and a
                    // second failure is logged and propagated.
                    try {
                        curLib.loadLibrary();
                        loaded = true;
                    } catch (Exception e1) {
                        Logger.error("KPlayerCore", "" + e1.getMessage());
                        throw e1;
                    }
                } else {
                    Logger.error("KPlayerCore", "" + e.getMessage());
                    throw e;
                }
            } finally {
                // Runs on success and on both failure paths, reporting the final mode and outcome.
                Logger.error("KPlayerCore", "so load done, LoadMode: " + loadMode + " Success:" + loaded);
            }
        }
    }
}

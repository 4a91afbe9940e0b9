/*
 * Keeps an Android Context in a static field, set by init, so that other voice code can reach it
 * through getContext.
 */
package app.voice.context;

import android.content.Context;

import app.download.SingleTaskRegistry;
import cache.CacheManager;

public class VoiceContext {

    public static Context context;

    public static void init(CacheManager cacheManager, Context mcontext, boolean bool, SingleTaskRegistry giftRequests) {
        context = mcontext;
    }

    public static Context getContext() {
        return context;
    }

}

// Stand-in for the ByteDance APM agent's start-up trace hook (a vendor SDK that no registry
// serves). The agent times the Application's phases; here each phase is logged with its duration.
package com.bytedance.apm.agent.v2.instrumentation;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AppAgent {
    private static final Map<String, Long> STARTED = new HashMap<>();

    private AppAgent() {
    }

    /** Marks the start (true) or the end (false) of the named phase. */
    public static synchronized void onTrace(String phase, boolean start) {
        if (start) {
            STARTED.put(phase, System.nanoTime());
            return;
        }
        Long begin = STARTED.remove(phase);
        if (begin != null) {
            Log.d("AppAgent", phase + " took " + (System.nanoTime() - begin) / 1_000_000 + " ms");
        }
    }
}

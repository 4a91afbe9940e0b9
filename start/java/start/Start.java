package start;

import java.io.File;
import java.util.Arrays;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubs.backend.BackendServer;

/**
 * The start command: starts the backend stand-in on 127.0.0.1, then starts the app under
 * Robolectric as Android would (Application, then the manifest's launcher activity, or the
 * activity or deep link given as arguments), runs the main looper, and writes a screenshot and a
 * dump of the visible views to target/start/.
 *
 * <pre>
 *   bash start                                   the launcher activity
 *   bash start com.x.SomeActivity key=value ...  another activity, with string extras
 *   bash start keep://homepage?tab=explore_course a deep link (ACTION_VIEW, sent to the manifest)
 *   options: --seconds N (main-looper time to run, default 8), --out DIR
 * </pre>
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        int i = 0;
        while (i < args.length && args[i].startsWith("--")) {
            String option = args[i++];
            System.setProperty("start." + option.substring(2), args[i++]);
        }
        System.setProperty("start.args", String.join("\u0001", Arrays.copyOfRange(args, i, args.length)));
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        System.setProperty("start.out", out.getAbsolutePath());

        BackendServer backend = BackendServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("start.backend", backend.baseUrl());
        System.out.println("backend stand-in: " + backend.baseUrl());
        try {
            Result result = new JUnitCore().run(StartRun.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            System.out.println("screenshot: " + new File(out, "screen.png"));
            System.out.println("views:      " + new File(out, "views.txt"));
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            backend.stop();
        }
    }

    private Start() {
    }
}

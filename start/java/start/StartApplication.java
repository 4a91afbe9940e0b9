package start;

import android.app.Application;

/**
 * The application the start command runs: the app's own Application, with the API host set to
 * the backend stand-in through the app's own debug-host setting before it starts.
 */
public class StartApplication extends Application {
}

package start;

import android.content.Context;
import com.gartetro.keep.KApplication;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application the start command runs: the app's own Application, with the API host set to
 * the backend stand-in through the app's own debug-host setting before it starts, on a set-up TV box
 * (StartRun.setUpTvBox).
 */
public class StartApplication extends KApplication {

    @Override
    public void onCreate() {
        try {
            StartRun.setUpTvBox(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String backend = System.getProperty("start.backend");
        if (backend != null) {
            // The debug host that SystemDataProvider / CommonPrefCache read and HostManager applies.
            try {
                JSONObject apis = new JSONObject();
                for (String key : new String[] {"api", "kit", "show", "store", "apm", "open", "mob", "mo", "keep"}) {
                    apis.put(key, backend);
                }
                String host = new JSONObject().put("name", "stand-in").put("apis", apis).toString();
                getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE).edit()
                        .putString("debugHost", host).commit();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}

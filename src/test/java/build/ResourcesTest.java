/*
 * Checks, under Robolectric, that the app's packaged resources and manifest match what its code
 * relies on: ids that are fixed in the code resolve to the expected entries, the guide and loading
 * activities are declared, and the Bluetooth permissions are requested. Each test reads the same
 * RuntimeEnvironment application and shares no other state.
 */
package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import com.gartetro.androidtv.business.obvetor.activity.TvFullScreenLoadingActivity;
import com.gartetro.androidtv.business.obvetor.activity.TvKirinGuideActivity;
import java.util.Arrays;
import java.util.List;
import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void handWrittenRIdsStandInTheResourceTable() {
        Application app = RuntimeEnvironment.getApplication();
        // com/gartetro/keep/commonui/R$string.java fixes this id for appcompat's string
        assertEquals("abc_action_bar_home_description",
                app.getResources().getResourceEntryName(2131820544));
    }

    @Test
    public void theManifestDeclaresTheKirinScreensAndTheBluetoothPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as on a device, starting an activity the manifest does not declare throws
        shadowOf(app).checkActivities(true);
        // With checkActivities(true) set, each start throws if its activity is not declared in the
        // manifest, so reaching the permission check means both are present.
        TvKirinGuideActivity.Companion.start(app);
        TvFullScreenLoadingActivity.Companion.start(app);
        // GET_PERMISSIONS has to be passed, or requestedPermissions is left null and Arrays.asList
        // throws before any assertion runs.
        List<String> requested = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // containsAll only checks that all five are present, so extra requested permissions do not
        // fail the test.
        assertTrue(requested.containsAll(List.of(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)));
    }

    @Test
    public void resourcesOfTheNewerScreensResolveAtTheirFixedIds() {
        Application app = RuntimeEnvironment.getApplication();
        // UpdateChecker's update offer
        assertEquals("A new version 4.1.0 is ready to install", app.getString(2131821691, "4.1.0"));
        // DataCenterLogViewHolder's pace and steps icons, LoginAgreementPresenter's unchecked and checked box
        for (int id : new int[] {2131231602, 2131231603, 2131231672, 2131231673}) {
            // ContextCompat loads the drawable the same way on every API level, and a null here
            // means nothing drawable resolved for that id.
            assertNotNull(ContextCompat.getDrawable(app, id));
        }
    }
}

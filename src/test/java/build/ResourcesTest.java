package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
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
    public void firstCommitIdsStandInTheResourceTable() {
        Application app = RuntimeEnvironment.getApplication();
        // com/gartetro/keep/commonui/R$string.java fixes this id for appcompat's string
        assertEquals("abc_action_bar_home_description",
                app.getResources().getResourceEntryName(2131820544));
    }

    @Test
    public void resourcesTheNewerScreensNameByNumberResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // UpdateChecker's update offer
        assertEquals("A new version 4.1.0 is ready to install", app.getString(2131821691, "4.1.0"));
        // DataCenterLogViewHolder's pace and steps icons, LoginAgreementPresenter's unchecked and checked box
        for (int id : new int[] {2131231602, 2131231603, 2131231672, 2131231673}) {
            assertNotNull(ContextCompat.getDrawable(app, id));
        }
    }
}

package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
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
}

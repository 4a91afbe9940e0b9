package com.gartetro.androidtv.activity.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts ClassificationCourseFragment, which reads the "tag_name" extra of this screen's intent:
 * a course type, "all_course" or "all_recommend".
 */
public class ClassificationCourseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ClassificationCourseFragment())
                    .commit();
        }
    }
}

/*
 * Shows a paged preview of the cover videos for one step, chosen from a list of steps passed in
 * the launching intent, along with a "current / total" step counter. The arrow buttons or the
 * D-pad left and right keys change the step index. Each change reloads the adapter's cover list
 * and sets the adapter on the pager again. Pager scroll-state changes are posted to the default
 * EventBus. On pause the pager is given an empty adapter, and on resume a new adapter is built for
 * the current step.
 */
package com.gartetro.androidtv.activity.training.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.event.PreviewPageChangeEvent;
import com.gartetro.androidtv.uilib.scrollable.CacheFragmentStatePagerAdapter;
import com.gartetro.androidtv.utils.VideoPlayHelper;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.androidtv.utils.workout.WorkoutHelper;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.data.model.home.DailyExerciseDataVideo;
import com.gartetro.keep.data.model.home.DailyStep;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PreviewActivity extends FragmentActivity {

    private List<DailyStep> dailySteps;
    private int currentStepIndex;
    private int totalActions;
    private boolean isMale;
    private TextView currentText;
    private TextView totalText;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    public String getId() {
        return getIntent().getExtras().getString("planId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videopreview);

        // The order matters. initData fills dailySteps and currentStepIndex, which the
        // PagerAdapter constructor inside initView reads, and updateData needs the text views that
        // initView finds.
        initData();
        initView();
        updateData();
    }

    /**
     * initView
     */
    private void initView() {
        currentText = (TextView) findViewById(R.id.current_text);
        totalText = (TextView) findViewById(R.id.total_text);
        initViewPager();

        ImageView actionNextImage = (ImageView) findViewById(R.id.actionnext);
        ImageView actionLastImage = (ImageView) findViewById(R.id.actionlast);
        // 86 dp is converted to pixels and used as the outer padding: the right side of the next
        // arrow and the left side of the last arrow. Both images take their top and bottom padding
        // from the next arrow.
        int paddingImage = DisplayUtil.dip2px(PreviewActivity.this, 86);
        actionNextImage.setPadding(actionNextImage.getPaddingLeft(), actionNextImage.getPaddingTop(),
                paddingImage, actionNextImage.getPaddingBottom());
        actionLastImage.setPadding(paddingImage, actionNextImage.getPaddingTop(),
                actionLastImage.getPaddingRight(), actionNextImage.getPaddingBottom());
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.preview_viewpager);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Sends the current page index and whether the pager is moving, meaning any state
                // other than idle, such as dragging or settling.
                EventBus.getDefault().post(new PreviewPageChangeEvent(viewPager.getCurrentItem(), state != ViewPager.SCROLL_STATE_IDLE));
            }
        });
    }

    /**
     * initData
     */
    private void initData() {
        // The extras must hold the step list under "stepsObj" and a zero-based start index under
        // "currentPos".
        dailySteps = (List<DailyStep>) getIntent().getExtras().getSerializable("stepsObj");
        totalActions = dailySteps.size();
        currentStepIndex = getIntent().getExtras().getInt("currentPos");
        // The male flag is taken once, from the first cover of the first step, and falls back to
        // Util.isMale when that step has no covers. The list itself must not be empty, because
        // get(0) is called on it.
        if (CollectionUtils.isEmpty(dailySteps.get(0).getExercise().getCovers())) {
            isMale = Util.isMale();
        } else {
            isMale = VideoPlayHelper.isMale(dailySteps.get(0).getExercise().getCovers().get(0));
        }
    }

    /**
     * updateData
     */
    @SuppressLint("SetTextI18n")
    private void updateData() {
        // The counter is one-based: index 2 of 5 steps shows "3" and "/5".
        currentText.setText("" + (currentStepIndex + 1));
        totalText.setText("/" + totalActions);
        // The covers must be reloaded before the adapter is set again, because getCount reads
        // them.
        pagerAdapter.updateCovers();
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
        viewPager = null;
    }

    public void actionLast(View view) {
        // At the first step a toast is shown and the index stays unchanged.
        if (0 == currentStepIndex) {
            ToastUtils.show("已经是第一个啦");
        } else {
            --currentStepIndex;
            updateData();
        }
    }

    public void actionNext(View view) {
        // At the last index a toast is shown, so the index never goes past size - 1.
        if (currentStepIndex == dailySteps.size() - 1) {
            ToastUtils.show("已经是最后一个啦");
        } else {
            ++currentStepIndex;
            updateData();
        }

    }

    @Override
    protected void onPause() {
        // Swapping in a zero-page adapter removes the pager's current fragments while the activity
        // is paused.
        EmptyAdapter emptyAdapter = new EmptyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(emptyAdapter);
        emptyAdapter.notifyDataSetChanged();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt from currentStepIndex, so the step chosen before the pause is
        // kept. On first start this replaces the adapter set in onCreate.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private class EmptyAdapter extends FragmentStatePagerAdapter {

        EmptyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as removed.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int action = event.getAction();
        // Only key-down events move the step, and the event is still passed to super afterwards.
        if (action == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    actionLast(null);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    actionNext(null);
                    break;
                case KeyEvent.KEYCODE_MENU:
                    finish();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Each adapter holds the cover list of a single step, and its page count equals the number of
     * those covers.
     */
    public class PagerAdapter extends CacheFragmentStatePagerAdapter {
        private List<DailyExerciseDataVideo> covers;

        PagerAdapter(FragmentManager fm) {
            super(fm);
            // The covers are a snapshot for the index at construction time. Any later change to
            // currentStepIndex needs updateCovers before the pager reads the count.
            covers = WorkoutHelper.getStepVideo(dailySteps.get(currentStepIndex));
        }

        void updateCovers() {
            covers = WorkoutHelper.getStepVideo(dailySteps.get(currentStepIndex));
        }

        @Override
        public int getCount() {
            return covers.size();
        }

        @Override
        protected Fragment createItem(int position) {
            // Every page is built from the current step; position is the page index that the
            // page-change event matches.
            return VideoPreviewFragment.newInstance(dailySteps.get(currentStepIndex), isMale, position, true);
        }
    }

}

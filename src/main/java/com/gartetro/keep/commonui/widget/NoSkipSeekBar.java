/*
 * A seek bar where a tap away from the thumb does not jump the progress to the tap point. Touches
 * that start on the thumb, enlarged by 30 px on each side, go to the normal SeekBar handling. All
 * other touches go to a gesture detector. On a mostly horizontal drag, the detector moves progress
 * by the drag distance from where the touch began and reports it to the saved listener as a user
 * change. The active flag marks an ongoing touch and is reported to an ActiveListener. The parent
 * is asked not to intercept while such a drag runs.
 */
package com.gartetro.keep.commonui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.SeekBar;

import androidx.core.view.GestureDetectorCompat;

/**
 * 防快进
 */

@SuppressLint("AppCompatCustomView")
public class NoSkipSeekBar extends SeekBar {
    /**
     * Set on a down inside the enlarged thumb area and cleared on up or cancel. It decides where
     * the later moves of the same gesture go.
     */
    public boolean thumbPressed; //是否点击到 thumb
    public boolean disallowIntercept = false; //是否限制了上级 View 的触屏拦截
    public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

        public float downProgress;

        // 0 - 未知； 1 - 横向拖动； 2 - 其他
        public int scrollMode;

        @Override
        public boolean onDown(MotionEvent e) {
            scrollMode = 0;
            // Progress at touch-down. Each scroll step is computed from this base and the total
            // drag distance, not from the previous step.
            downProgress = getProgress();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The direction is decided once per gesture, on the first scroll. The 60 px bias
            // favours horizontal: distanceX 5 and distanceY 50 give 65 > 50, which counts as
            // horizontal.
            if (scrollMode == 0) {
                //横向移动明显性影响更大
                if (Math.abs(distanceX) + 60 > Math.abs(distanceY)) {
                    scrollMode = 1;
                    //横向调节时, 阻止上级 View 的触屏事件拦截
                    requestParentDisallowIntercept(true);
                } else {
                    scrollMode = 2;
                }
            }
            if (scrollMode == 1) {
                float dx = e2.getX() - e1.getX();
                // Example: downProgress 40, dx 100, width 500 and max 100 give 40 + 100/500*100 =
                // 60.
                int progress = (int) (downProgress + dx / getWidth() * getMax());
                // The listener is detached around setProgress so the framework callback, which
                // would report fromUser false, does not fire. The callback is then invoked by hand
                // with true.
                NoSkipSeekBar.super.setOnSeekBarChangeListener(null);
                setProgress(progress);
                NoSkipSeekBar.super.setOnSeekBarChangeListener(userSeekListener);
                if (userSeekListener != null) {
                    userSeekListener.onProgressChanged(NoSkipSeekBar.this, getProgress(), true);
                }
            }
            return true;
        }
    });
    public ActiveListener activeListener;
    public Rect thumbRect = new Rect(0, 0, 0, 0); // thumb 的包围矩形

    public OnSeekBarChangeListener userSeekListener; // 保存用户的监听

    public boolean active; // 是否处于手动操作中

    //暴露一些接口
    public interface ActiveListener {
        void onActiveChanged(boolean active);
    }

    public NoSkipSeekBar(Context context) {
        super(context);
    }

    public NoSkipSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSkipSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //通过矩形包围, 判断是否点击到 thumb, 为其增加了一些触屏区域
    public final boolean isOnThumb(MotionEvent event) {
        Rect originRect = getThumb().getBounds();
        //避免多次分配对象
        Rect rect = inflateThumbRect(originRect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /**
     * Writes into the shared thumbRect, so the returned rect is overwritten by the next call.
     */
    public final Rect inflateThumbRect(Rect originRect) {
        thumbRect.left = originRect.left - 30;
        thumbRect.top = originRect.top - 30;
        thumbRect.right = originRect.right + 30;
        thumbRect.bottom = originRect.bottom + 30;
        return thumbRect;
    }

    /**
     * Forwards to the parent only when the value changes, so repeated move events make a single
     * call.
     */
    public final void requestParentDisallowIntercept(boolean disallowIntercept) {
        if (this.disallowIntercept != disallowIntercept) {
            this.disallowIntercept = disallowIntercept;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        }
    }

    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (activeListener != null) {
            activeListener.onActiveChanged(active);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (isEnabled() && getThumb() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setActive(true);
                    // A down off the thumb is not passed to SeekBar, so the progress does not jump
                    // to the touch point. Returning true keeps the rest of the gesture coming
                    // here.
                    if (!isOnThumb(event)) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    } else {
                        thumbPressed = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves of an off-thumb gesture stay with the detector. Moves of a thumb
                    // gesture fall through to SeekBar's own dragging.
                    if (!thumbPressed) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    setActive(false);
                    if (!thumbPressed) {
                        gestureDetector.onTouchEvent(event);
                        requestParentDisallowIntercept(false);// 手势识别后需要通知上级
                        return true;
                    } else {
                        thumbPressed = false;
                    }
                    break;
                // Cancel resets the gesture state and releases the parent, then falls through to
                // SeekBar so it can end its own drag.
                case MotionEvent.ACTION_CANCEL:
                    thumbPressed = false;
                    setActive(false);
                    gestureDetector.onTouchEvent(event);
                    requestParentDisallowIntercept(false);// 手势识别处理完成需要通知父容器
                    break;
            }
            if (!handled) {
                handled = super.onTouchEvent(event);
            }
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    public void setActiveListener(ActiveListener activeListener) {
        this.activeListener = activeListener;
    }

    /**
     * 保存监听，拖动非 thumb 区域时也回调进度变化
     */
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener userSeekListener) {
        // Kept because the gesture path must detach, reattach and call this listener itself.
        this.userSeekListener = userSeekListener;
        super.setOnSeekBarChangeListener(userSeekListener);
    }
}

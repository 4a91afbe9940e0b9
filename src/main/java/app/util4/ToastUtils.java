/*
 * Shows short toasts with a custom TextView layout. Every request is sent to one main-thread
 * handler, so texts arriving while a toast is visible update it instead of stacking new ones. init
 * must run first, because it sets the context, debug flag and bottom offset that show reads. Below
 * API 26, each toast's internal handler is replaced through reflection with a wrapper that
 * swallows BadTokenException. The debug variants show text only when init received testMode true.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.gartetro.keep.common.R;
import com.gartetro.keep.common.utils.ViewUtils;

import app.log.Logger;

import java.lang.reflect.Field;

/**
 * Toast工具方法
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Field tnField;
    public static Field handlerField;

    public static int toastOffsetY = 0;
    public static boolean debugEnabled = false;
    public static int toastLayoutId = R.layout.toast_layout_view;

    static {
        //Android 8.0之后，修复8.0之前的bad token问题
        if (Build.VERSION.SDK_INT < 26) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception ignored) {
            }
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getToastOffsetY() {
        return toastOffsetY;
    }

    public static int getToastLayoutId() {
        return toastLayoutId;
    }

    public static Field getTnField() {
        return tnField;
    }

    public static Field getHandlerField() {
        return handlerField;
    }

    public static void init(Context appContext, boolean testMode) {
        ToastUtils.appContext = appContext;
        ToastUtils.debugEnabled = testMode;
        // The 30 dp bottom offset is converted to pixels for this context.
        ToastUtils.toastOffsetY = ViewUtils.dpToPx(appContext, 30f);
    }

    public static void setToastLayoutId(int layoutId) {
        ToastUtils.toastLayoutId = layoutId;
    }

    public static void showResText(int textResId) {
        String text = null;
        try {
            // appContext must already be set by init. A missing resource leaves text null, and the
            // handler then ignores it.
            text = appContext.getString(textResId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        showText(text);
    }

    public static void showFormattedText(int strResId, Object... args) {
        String text = null;
        try {
            text = appContext.getString(strResId, args);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        showText(text);
    }

    public static void showText(String text) {
        ToastManager.INSTANCE.enqueueText(text);
    }

    public static void showDebugFormattedText(int strResId, Object... args) {
        if (debugEnabled) {
            showFormattedText(strResId, args);
        }
    }

    public static void showDebugText(String text) {
        if (debugEnabled) {
            showText(text);
        }
    }

    /**
     * Forwards messages to the original toast handler and discards a BadTokenException thrown
     * while dispatching.
     */
    public static final class ToastHandlerWrapper extends Handler {
        public Handler target;

        public ToastHandlerWrapper(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                target.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

    public enum ToastManager {
        @SuppressLint("StaticFieldLeak")
        INSTANCE;
        public static final String TAG = ToastManager.class.getSimpleName();
        public TextView toastView;

        /**
         * Bound to the main looper, so all view work runs on the UI thread whichever thread called
         * enqueueText.
         */
        public final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        String text = (String) msg.obj;
                        // Empty text and text equal to what the current view already shows are
                        // dropped, so the same message sent twice in a row appears once.
                        if (!TextUtils.isEmpty(text) && (toastView == null || !TextUtils.equals(text, toastView.getText()))) {
                            if (toastView == null) {
                                show(text);
                                // After 2500 ms, message 2 drops the view reference so the next
                                // text opens a new toast; the reference is also dropped once the
                                // view leaves the window. Texts arriving before then update the
                                // current view.
                                handler.sendEmptyMessageDelayed(2, 2500);
                                Logger.debug(TAG, "Show new toast: " + text);
                            } else {
                                //先清空再赋值
                                toastView.setText("");
                                toastView.setText(text);
                                Logger.debug(TAG, "Update toast: " + text);
                            }
                        } else {
                            Logger.debug(TAG, "Ignore text: " + text);
                        }
                        break;
                    case 2:
                        toastView = null;
                        break;
                    default:
                }
            }
        };

        public void show(String text) {
            Toast toast = new Toast(getAppContext());
            hookToast(toast);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, getToastOffsetY());
            toastView = (TextView) ViewUtils.newInstance(getAppContext(), getToastLayoutId());
            toastView.setText(text);
            toastView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The check makes sure that an older toast detaching does not clear a newer
                    // view. The pending clear message is removed because the view is already gone.
                    if (toastView == v) {
                        handler.removeMessages(2);
                        toastView = null;
                    }
                }
            });
            toast.setView(toastView);
            toast.show();
        }

        public final void hookToast(Toast toast) {
            //8.0之前的bad token修复处理
            if (Build.VERSION.SDK_INT < 26) {
                try {
                    // Swaps the mHandler held by the toast's internal TN object for the wrapper.
                    Object tn = getTnField().get(toast);
                    Handler preHandler = (Handler) getHandlerField().get(tn);
                    getHandlerField().set(tn, new ToastHandlerWrapper(preHandler));
                } catch (Exception ignored) {
                }
            }
        }

        public void enqueueText(String text) {
            // Message 1 carries the text as obj. This can be called from any thread.
            handler.obtainMessage(1, text).sendToTarget();
        }
    }
}

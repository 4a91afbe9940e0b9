/*
 * Builds a code entry box from a row of cells backed by one invisible EditText. Typing goes into
 * the EditText, and its watcher copies each character into the matching cell. The watcher also
 * blinks the background of the next empty cell and tells the FinishListener whether the code is
 * complete. The container takes all touches: a click shows the keyboard, and a long click offers a
 * paste popup when the clipboard holds plain text. Attributes are read into a CellConfig before
 * initViews builds the children, which depend on it.
 */
package com.gartetro.keep.commonui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

import app.util4.AppResources;

import androidx.lifecycle.LifecycleObserver;

/**
 * 类似电子产品中的登陆验证码布局
 * <p>
 * 自定义属性：
 * 1. 验证码格子背景（Drawable）：cellBg
 * 2. 验证码格子大小：cellSize
 * 3. 验证码格子的间距：innerMargin
 * 4. 验证码长度：codeLength
 * 5. 验证码的字体大小：textSize
 * 6. 验证码的字体颜色: textColor
 * 7. 当前选中输入框背景色（光标）：selectBg
 */
public class VerificationCodeInputView extends RelativeLayout implements LifecycleObserver {
    /**
     * Holds the sizes, colours and drawable ids read in readAttributes, which every layout and
     * highlight step uses.
     */
    public CellConfig config;

    public EditText editText;
    public TextView[] cellViews;
    public PopupWindow pastePopup;
    /**
     * The blinking animator. A new one replaces it on each highlight, after highlightCell cancels
     * the old one.
     */
    public ValueAnimator cursorAnimator;

    public FinishListener finishListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every touch keeps the hidden EditText and the cells from receiving them, so
        // this view's click and long-click listeners handle all taps.
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is stopped when the view leaves the window.
        if (cursorAnimator != null) {
            cursorAnimator.cancel();
        }
    }

    /**
     * Changes the existing cell layout params in place. The EditText width stays as it was built.
     */
    public void setCellSize(int size) {
        if (cellViews == null) {
            return;
        }
        for (TextView textView : cellViews) {
            if (textView != null) {
                textView.getLayoutParams().width = size;
                textView.getLayoutParams().height = size;
            }
        }
    }

    public void setInnerMargin(int margin) {
        if (cellViews == null) {
            return;
        }
        for (int i = 0; i < cellViews.length; i++) {
            TextView textView = cellViews[i];
            // The first cell keeps no left margin, so the row starts flush.
            if (textView != null && i != 0) {
                ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).leftMargin = margin;
            }
        }
    }

    public String getCode() {
        return editText == null ? "" : editText.getText().toString();
    }

    public void setKeyboardVisible(boolean visible) {
        // Posted so the focus and keyboard request run later on the UI thread rather than inside
        // the current call.
        post(() -> applyKeyboardVisible(visible));
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // The length filter keeps at most codeLength characters, so the cursor position is capped
        // at codeLength to stay within the stored text. Setting the text also runs the watcher,
        // which redraws the cells.
        editText.setSelection(Math.min(CellConfig.getCodeLength(config), text.length()));
    }

    public void setOnFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public final void initViews() {
        // Example with the defaults: 104 px cells, 4 digits and a 50 px margin give 104*4 + 50*4 =
        // 616 px.
        int editWidth = CellConfig.getCellSize(config) * CellConfig.getCodeLength(config)
                + CellConfig.getInnerMargin(config) * CellConfig.getCodeLength(config);
        editText = new EditText(getContext());
        editText.setLayoutParams(new ViewGroup.LayoutParams(editWidth, CellConfig.getCellSize(config)));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CellConfig.getCodeLength(config))});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The EditText is made invisible (no cursor, transparent text and background, alpha 0) but
        // stays in the layout. That way it can hold focus and receive keystrokes while the cells
        // show the digits.
        editText.setCursorVisible(false);
        editText.setTextColor(0);
        editText.setBackgroundResource(android.R.color.transparent);
        editText.setAlpha(0);
        editText.addTextChangedListener(new CodeTextWatcher());
        addView(editText);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cellViews = new TextView[CellConfig.getCodeLength(config)];
        for (int i = 0; i < CellConfig.getCodeLength(config); i++) {
            TextView textView = new TextView(getContext());
            MarginLayoutParams layoutParams = new MarginLayoutParams(CellConfig.getCellSize(config), CellConfig.getCellSize(config));
            // Every cell but the first gets innerMargin of left margin, which forms the gaps
            // between cells.
            layoutParams.setMargins(i == 0 ? 0 : CellConfig.getInnerMargin(config), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CellConfig.getTextSize(config));
            textView.setTextColor(CellConfig.getTextColor(config));
            textView.setBackgroundResource(CellConfig.getCellBackground(config));
            cellViews[i] = textView;
            linearLayout.addView(textView);
        }
        addView(linearLayout);
        setOnClickListener(VerificationCodeInputView.this::onContainerClick);
        setOnLongClickListener(VerificationCodeInputView.this::onContainerLongClick);
        setGravity(Gravity.CENTER);

        // Starts with the first cell blinking, since the text is empty.
        highlightCell(0);
    }

    public final void readAttributes(AttributeSet attrs) {
        config = new CellConfig();

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        // These pixel defaults apply when an attribute is missing: 4 digits, 42 px text, a 50 px
        // margin and 104 px cells.
        CellConfig.setCodeLength(config, ta.getInt(R.styleable.VerificationCodeInputView_codeLength, 4));
        CellConfig.setTextSize(config, ta.getDimensionPixelOffset(R.styleable.VerificationCodeInputView_textSize, 42));
        CellConfig.setTextColor(config, ta.getColor(R.styleable.VerificationCodeInputView_textColor, Color.WHITE));
        CellConfig.setInnerMargin(config, ta.getDimensionPixelOffset(R.styleable.VerificationCodeInputView_innerMargin, 50));
        CellConfig.setCellBackground(config, ta.getResourceId(R.styleable.VerificationCodeInputView_cellBg, R.drawable.bg_verification_code_cell));
        // selectBg falls back to cellBg. With the same drawable at both ends, the cursor blink
        // shows no change.
        CellConfig.setSelectBackground(config, ta.getResourceId(R.styleable.VerificationCodeInputView_selectBg, CellConfig.getCellBackground(config)));
        CellConfig.setCellSize(config, ta.getDimensionPixelSize(R.styleable.VerificationCodeInputView_cellSize, 104));
        ta.recycle();
    }

    public final void createPastePopup() {
        TextView paste = new TextView(getContext());
        paste.setGravity(Gravity.CENTER);
        paste.setTextSize(12);
        paste.setTextColor(AppResources.getColor(R.color.purple));
        paste.setText(R.string.parse);
        paste.setBackgroundResource(R.drawable.bg_fa_conner2);
        paste.setOnClickListener(this::onPasteClick);
        pastePopup = new PopupWindow(getContext());
        pastePopup.setContentView(paste);
        pastePopup.setWidth(ViewUtils.dpToPx(getContext(), 42.0F));
        pastePopup.setHeight(ViewUtils.dpToPx(getContext(), 21.0F));
        pastePopup.setBackgroundDrawable(new ColorDrawable(0));
        pastePopup.setOutsideTouchable(true);
    }

    private void applyKeyboardVisible(boolean visible) {
        InputMethodManager imm = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            if (visible) {
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public final void showPastePopup() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without plain text on the clipboard, no popup is shown.
        if (clipboard == null || !clipboard.hasPrimaryClip()
                || !clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return;
        }
        // The popup is built on first use and reused afterwards.
        if (pastePopup == null) {
            createPastePopup();
        }
        // Shown 6 dp below this view's bottom edge.
        pastePopup.showAsDropDown(this, 0, ViewUtils.dpToPx(getContext(), 6.0F));
    }

    public final void dispatchFinish(boolean complete) {
        if (finishListener != null) {
            finishListener.onFinish(complete);
        }
    }

    /**
     * Resets every cell to the normal background and stops the current blink before starting a new
     * one, so at most one cell blinks. An index outside 0 to codeLength-1, such as codeLength when
     * the code is full, leaves no cell blinking.
     */
    public final void highlightCell(int index) {
        for (TextView textView : cellViews) {
            textView.setBackgroundResource(CellConfig.getCellBackground(config));
        }
        if (cursorAnimator != null) {
            cursorAnimator.cancel();
        }
        if (index < 0 || index >= CellConfig.getCodeLength(config)) {
            return;
        }
        startCursorAnimation(cellViews[index]);
    }

    private void onContainerClick(View v) {
        setKeyboardVisible(true);
    }

    private boolean onContainerLongClick(View v) {
        showPastePopup();
        return true;
    }

    private void onPasteClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is checked again because its content can change between the popup
        // appearing and the tap.
        if (clipboard != null && clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && !TextUtils.isEmpty(item.getText())) {
                setText(item.getText());
            }
        }
        // The popup is closed whether or not anything was pasted.
        pastePopup.dismiss();
    }

    public final void startCursorAnimation(TextView cellView) {
        // Animates the cell's backgroundResource property, so each frame calls
        // setBackgroundResource with either the select or the normal drawable id.
        cursorAnimator = ObjectAnimator.ofInt(cellView, "backgroundResource", CellConfig.getSelectBackground(config), CellConfig.getCellBackground(config));
        cursorAnimator.setDuration(1000);
        cursorAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // The evaluator never interpolates between the two ids. It returns the select drawable for
        // the first half of each second and the normal drawable for the second half, so the cell
        // blinks.
        cursorAnimator.setEvaluator((fraction, startValue, endValue) -> fraction > 0.5 ? endValue : startValue);
        cursorAnimator.start();
    }

    public class CodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            String text = s.toString();
            // Example with codeLength 4: text "12" fills the first two cells, clears the last two
            // and blinks the third through highlightCell(2). Text "1234" fills all four and calls
            // highlightCell(i + 1) for each i. The last of those calls uses index 4, which leaves
            // no cell blinking.
            for (int i = 0; i < CellConfig.getCodeLength(config); i++) {
                if (i < text.length()) {
                    cellViews[i].setText(String.valueOf(text.charAt(i)));
                } else {
                    cellViews[i].setText("");
                }
                if (i == text.length()) {
                    highlightCell(i);
                } else {
                    if (text.length() == CellConfig.getCodeLength(config)) {
                        highlightCell(i + 1);
                    }
                }
            }
            // Called on every change, and true only when the text length equals codeLength.
            // Deleting a digit after completion therefore reports false.
            dispatchFinish(CellConfig.getCodeLength(config) == text.length());
        }
    }

    /**
     * Plain holder of the cell settings. Its static accessors take the instance explicitly, and
     * each setter returns the value it stored.
     */
    public static class CellConfig {
        public int codeLength;
        public int textSize;
        public int textColor;
        public int innerMargin;
        public int cellBackground;
        public int selectBackground;
        public int cellSize;

        public static int getCellBackground(CellConfig config) {
            return config.cellBackground;
        }

        public static int setCellBackground(CellConfig config, int cellBackground) {
            config.cellBackground = cellBackground;
            return cellBackground;
        }

        public static int getTextColor(CellConfig config) {
            return config.textColor;
        }

        public static int setTextColor(CellConfig config, int textColor) {
            config.textColor = textColor;
            return textColor;
        }

        public static int getSelectBackground(CellConfig config) {
            return config.selectBackground;
        }

        public static int setSelectBackground(CellConfig config, int selectBackground) {
            config.selectBackground = selectBackground;
            return selectBackground;
        }

        public static int getCodeLength(CellConfig config) {
            return config.codeLength;
        }

        public static int setCodeLength(CellConfig config, int codeLength) {
            config.codeLength = codeLength;
            return codeLength;
        }

        public static int getTextSize(CellConfig config) {
            return config.textSize;
        }

        public static int setTextSize(CellConfig config, int textSize) {
            config.textSize = textSize;
            return textSize;
        }

        public static int getInnerMargin(CellConfig config) {
            return config.innerMargin;
        }

        public static int setInnerMargin(CellConfig config, int innerMargin) {
            config.innerMargin = innerMargin;
            return innerMargin;
        }

        public static int getCellSize(CellConfig config) {
            return config.cellSize;
        }

        public static int setCellSize(CellConfig config, int cellSize) {
            config.cellSize = cellSize;
            return cellSize;
        }
    }

    public interface FinishListener {
        void onFinish(boolean complete);
    }
}

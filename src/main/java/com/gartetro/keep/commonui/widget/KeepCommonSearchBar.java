/*
 * Wraps a search-header layout in a RelativeLayout and passes its child views' events on to
 * optional listener fields. The constructor first finds the children and connects each one's
 * click, focus, editor-action and text-change callbacks to private handlers. Only after that does
 * it apply styled attributes, which act on those same children. Each handler null-checks its
 * listener, so any listener may stay unset, and each setter just replaces the field. The clear
 * handler also empties the text itself before it notifies anyone.
 */
package com.gartetro.keep.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

import app.base.common.utils.text.TextWatcherAdapter;
import app.recycler.presenter.HasView;

import d.h.b.a;

public class KeepCommonSearchBar extends RelativeLayout implements HasView {

	public interface ClickListener {

		void onCancel();

		void onBack();
	}

	public interface FocusChangeListener {

		void onFocusChanged(boolean focus);
	}

	public interface ClearClickListener {

		void onClear();
	}

	public interface EditTextClickListener {

		void onEditTextClick();
	}

	public interface SearchActionListener {

		void onSearch(String searchKeyword);
	}

	public interface TextChangedListener {
		void onTextChanged(String searchKeyword);
	}

	public TextView cancelText;
	public EditText editText;
	public ImageView backIcon;
	public ImageView clearIcon;
	public RelativeLayout searchBarLayout;
	public ClickListener clickListener;
	public SearchActionListener searchActionListener;
	public TextChangedListener textChangedListener;
	public FocusChangeListener focusListener;
	public EditTextClickListener editTextClickListener;
	public ClearClickListener customClearListener;


	public KeepCommonSearchBar(Context context){
		this(context, null);
	}

	public KeepCommonSearchBar(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public KeepCommonSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();

		// applyAttributes runs after initViews because it styles backIcon, clearIcon and editText,
		// which stay null until initViews assigns them. The typed array is recycled right after
		// use.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeepCommonSearchBar);
		applyAttributes(typedArray);
		typedArray.recycle();
	}

	public final void initViews(){
		// Every child lookup below searches the view this call returns, and the casts assume the
		// layout's ids belong to these widget types.
		View parent = ViewUtils.newInstance(this, R.layout.item_search_bar_hearder, true);
		clearIcon = (ImageView) parent.findViewById(R.id.img_search_bar_clear);
		cancelText = (TextView) parent.findViewById(R.id.text_search_bar_cancel);
		backIcon = (ImageView) parent.findViewById(R.id.img_search_bar_back);
		editText = (EditText) parent.findViewById(R.id.editText_search_bar);
		searchBarLayout = (RelativeLayout) parent.findViewById(R.id.layout_keep_search_bar);
		cancelText.setOnClickListener(v -> onCancelClick(v));
		// afterTextChanged fires for programmatic changes as well, so setEditText and the clear
		// icon's setText("") also reach textChangedListener.
		editText.addTextChangedListener(new TextWatcherAdapter(){
			@Override
			public void afterTextChanged(Editable s) {
				if (textChangedListener != null){
					textChangedListener.onTextChanged(s.toString());
				}
			}
		});
		backIcon.setOnClickListener(v -> onBackClick(v));
		editText.setOnEditorActionListener((v, actionId, event)-> onEditorAction(v, actionId, event));
		editText.setOnFocusChangeListener((v, focus)-> onFocusChange(v, focus));
		editText.setOnClickListener(v -> onEditTextClick(v));
		clearIcon.setOnClickListener(v -> onClearClick(v));
	}

	public final void applyAttributes(TypedArray attributes){

		boolean isLeftIconClickable = attributes.getBoolean(R.styleable.KeepCommonSearchBar_search_bar_left_icon_clickable, true);
		backIcon.setClickable(isLeftIconClickable);
		// Each resource attribute falls back to a bundled default when absent, so the back icon
		// and the bar background are always set at construction.
		int resource = attributes.getResourceId(R.styleable.KeepCommonSearchBar_search_bar_left_icon, R.drawable.icon_arrow_left_lined_dark);
		backIcon.setImageResource(resource);
		resource = attributes.getResourceId(R.styleable.KeepCommonSearchBar_search_bar_background, R.drawable.bg_corner_2_color_gray_ef);
		setSearchBarBackground(resource);
		editText.setHintTextColor(a.b(getContext(), R.color.gray_cc));
		resource = attributes.getResourceId(R.styleable.KeepCommonSearchBar_search_bar_textColor, R.color.gray_33);
		editText.setTextColor(a.b(getContext(), resource));

		// When the attribute is absent the clear icon is GONE. By contrast,
		// setImgSearchClearVisibility(false) uses INVISIBLE and keeps the icon's space.
		boolean isClearIconVisible = attributes.getBoolean(R.styleable.KeepCommonSearchBar_clear_icon_visible, false);
		clearIcon.setVisibility(isClearIconVisible ? View.VISIBLE : View.GONE);
		// -1 marks the attribute as unset. Only a positive value installs a LengthFilter; for
		// example, 20 caps input at 20 characters, while 0 or a negative value leaves the filters
		// untouched. The new one-element array replaces any filters editText already had.
		int maxLength = attributes.getInt(R.styleable.KeepCommonSearchBar_android_maxLength, -1);
		if (maxLength > 0){
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		}
	}

	private void onBackClick(View view){
		if (clickListener != null){
			clickListener.onBack();
		}
	}

	/**
	 * Only IME_ACTION_SEARCH forwards the current text. Returning true for every action marks it
	 * as handled, so TextView's default handling is skipped for any editor action.
	 */
	private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (searchActionListener != null){
				searchActionListener.onSearch(textView.getText().toString());
			}
		}
		return true;
	}

	private void onFocusChange(View view, boolean focus){
		if (focusListener != null){
			focusListener.onFocusChanged(focus);
		}
	}

	private void onCancelClick(View view){
		if (clickListener != null){
			clickListener.onCancel();
		}
	}

	private void onEditTextClick(View view){
		if (editTextClickListener != null){
			editTextClickListener.onEditTextClick();
		}
	}

	/**
	 * Clearing goes through setText, so textChangedListener receives "" first and
	 * customClearListener.onClear runs afterwards.
	 */
	private void onClearClick(View view){
		editText.setText("");
		if (customClearListener != null) {
			customClearListener.onClear();
		}
	}

	public void setCustomHeaderClearClickListener(ClearClickListener listener) {
		this.customClearListener = listener;
	}

	public void setImgSearchClearVisibility(boolean visibility){
		clearIcon.setVisibility(visibility ? View.VISIBLE: View.INVISIBLE);
	}

	public void setTextSearchCancelVisibility(int visibility){
		cancelText.setVisibility(visibility);
	}

	public void setIvSearchBackVisibility(int visibility){
		backIcon.setVisibility(visibility);
	}

	public String getEditText(){
		return String.valueOf(editText.getText());
	}

	public void setEditHint(String hint){
		editText.setHint(hint);
	}

	public void setEditTextBackGroundDrawable(int resourceId){
		editText.setBackgroundDrawable(a.d(getContext(), resourceId));
	}

	/**
	 * The bar itself turns white and the inner layout takes the given resource. applyAttributes
	 * also calls this, so both are set during construction.
	 */
	public void setSearchBarBackground(int resourceId){
		setBackgroundColor(Color.WHITE);
		searchBarLayout.setBackgroundResource(resourceId);
	}

	public void setEditTextColor(int color){
		editText.setTextColor(color);
	}

	public void setClickListener(ClickListener listener){
		clickListener = listener;
	}

	public void setSearchActionListener(SearchActionListener searchActionListener){
		this.searchActionListener = searchActionListener;
	}

	public void setTextChangedListener(TextChangedListener textChangedListener){
		this.textChangedListener = textChangedListener;
	}

	public void setFocusListener(FocusChangeListener focusListener){
		this.focusListener = focusListener;
	}

	public void setEditTextClickLitener(EditTextClickListener listener){
		editTextClickListener = listener;
	}

	public void setEditText(String text){
		editText.setText(text);
	}

	/**
	 * position must lie within the current text length, so set the text before moving the cursor,
	 * e.g. setEditText("abc") then setEditSelection(3).
	 */
	public void setEditSelection(int position){
		editText.setSelection(position);
	}

	/**
	 * Gives HasView callers the bar itself.
	 */
	@Override
	public View getView() {
		return this;
	}
}

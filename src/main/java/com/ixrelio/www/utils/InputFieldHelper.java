/*
 * Eagerly created singleton that links clear buttons to text views. Each bind method attaches a
 * text watcher that shows or hides the button and a click listener that empties the text.
 * bindClearButtonWithCallback also forwards each edit to a SearchTextWatcher. limitDecimal is a
 * static in-place filter that the decimal watchers call from afterTextChanged.
 */
package com.ixrelio.www.utils;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.adapter.SearchTextWatcher;

/**
 * 输入框辅助
 *
 */
public final class InputFieldHelper {
	/**
	 * Singleton
	 */
	private static InputFieldHelper instance = new InputFieldHelper();

	/**
	 * Constructor
	 */
	private InputFieldHelper() {
	}

	/**
	 * Get instance
	 *
	 * @return instance
	 */
	public static InputFieldHelper getInstance() {
		return instance;
	}

	/**
	 * Bind with clear button
	 *
	 * @param textView    text view
	 * @param clearButton clear button
	 * @param showAlways  show always
	 */
	public void bindClearButton(final TextView textView, final View clearButton, final boolean showAlways) {
		// addTextChangedListener adds rather than replaces, so binding the same view twice leaves
		// two watchers running.
		textView.addTextChangedListener(new ClearButtonVisibilityWatcher(this, clearButton, textView));
		clearButton.setOnClickListener(new ClearTextClickListener(this, textView));
	}

	/**
	 * Bind with clear button and callback
	 *
	 * @param textView    text view
	 * @param clearButton clear button
	 * @param callback    callback
	 */
	public void bindClearButtonWithCallback(final TextView textView, final View clearButton, final SearchTextWatcher
			callback) {
		textView.addTextChangedListener(new ClearButtonWatcher(this, clearButton, callback));
		clearButton.setOnClickListener(new ClearTextOnClick(this, textView));
	}

	/**
	 * 设置editText的文本监听事件，传入原始内容
	 * @param Edit
	 */
	public static void setTextWatcher(EditText Edit,String content){
		Edit.addTextChangedListener(new ConfirmCancelCallback(content));
	}

	/**
	 * 金额输入过滤
	 * @param editText
	 * @param s
	 * @param point
	 * @param value
	 */
	public static void limitDecimal(EditText editText,Editable s,int point,int value){
		// Edits s in place, which fires afterTextChanged again, so the filter runs again on its
		// own result. point is the allowed number of fractional digits; value is the allowed
		// length without a dot.
		int i = s.toString().indexOf(".");
		if(i<0){ //没有小数点的情况
			// For example, with value 12 a 13-digit entry is cut back to its first 12 characters.
			if(s.length() >value){
				s.delete(value, s.length());
			}
		}else{
			// Too many fractional digits: the character just before the cursor is removed, for
			// example "1.234" with the cursor at 5 becomes "1.23" when point is 2.
			if(s.toString().length()-i-1>point){ //小数点数
				s.replace(editText.getSelectionStart()-1,//若有光标，则在editText.getSelectionStart()-1 到 editText.getSelectionStart()删除，即光标所在位置
						editText.getSelectionStart(),"");
			}else if(i==0){
				s.delete(i, i+1);
			}else if(s.length()-point-1 > value){ //大于value.00000的情况
				// With the cursor at 0 the last character is removed; otherwise the one just
				// before the cursor is removed.
				if(editText.getSelectionStart()==0){
					s.delete(editText.length()-1, editText.length());
				}else{
					s.replace(editText.getSelectionStart()-1,//若有光标，则在editText.getSelectionStart()-1 到 editText.getSelectionStart()删除，即光标所在位置
							editText.getSelectionStart(),"");
				}
			}
		}
	}
}

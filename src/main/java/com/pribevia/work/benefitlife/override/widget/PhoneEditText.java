/*
 * Keeps a phone number on screen in a 3-4-4 grouping separated by spaces, such as 123 4567 8901.
 * An input filter rejects lone space or newline insertions and any edit past 13 characters.
 * onTextChanged rebuilds the text with spaces at indices 3 and 8 and moves the cursor. getPhone
 * returns the text with all whitespace removed.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话号码输入框
 */
public class PhoneEditText extends AppCompatEditText implements TextWatcher {
	/**
	 * Indices 3 and 8 are where the separating spaces sit. Builder lengths 4 and 9 are the points
	 * at which a space is pushed in before the last appended character.
	 */
	private final static int PHONE_INDEX_3 = 3;
	private final static int PHONE_INDEX_4 = 4;
	private final static int PHONE_INDEX_8 = 8;
	private final static int PHONE_INDEX_9 = 9;

	public PhoneEditText(Context context) {
		super(context);
		initView();
	}

	public PhoneEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// A filter that returns an empty string drops the incoming text, and one that returns null
		// keeps it.
		try {
			// Reject a lone space or newline, and any input that would exceed the maximum length
			setFilters(new InputFilter[] {
					(source, start, end, dest, dstart, dend) -> " ".equals(source.toString())
							|| "\n".equals(source.toString())
							|| isOverMaxLength(source.toString(), new SpannedString(TextUtils.concat(
									dest.subSequence(0, dstart), dest.subSequence(dend, dest.length())))) ? "" : null });
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		try {
			if (s == null || s.length() == 0) {
				return;
			}
			// A space survives only at index 3 or 8. When the builder reaches length 4 or 9 with a
			// non-space last char, a space goes in before that char, so 12345678901 becomes 123
			// 4567 8901.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < s.length(); i ++) {
				if (PHONE_INDEX_3 == i || PHONE_INDEX_8 == i || ' ' != s.charAt(i)) {
					builder.append(s.charAt(i));
					if (PHONE_INDEX_4 == builder.length() || PHONE_INDEX_9 == builder.length()) {
						if (' ' != builder.charAt(builder.length() - 1)) {
							builder.insert(builder.length() - 1, ' ');
						}
					}
				}
			}
			// Text that is already formatted rebuilds to itself, so the nested call caused by
			// setText ends here. When typing, the cursor steps over a space that now sits at
			// start; when deleting, it steps back. A one-char deletion returns the cursor to
			// start. For example, typing 4 into 123 gives builder 123 4 and cursor 5.
			if (! builder.toString().equals(s.toString())) {
				int index = start + 1;
				if (' ' == builder.charAt(start)) {
					if (before == 0) {
						index ++;
					} else {
						index --;
					}
				} else {
					if (1 == before) {
						index --;
					}
				}
				setText(builder.toString());
				setSelection(index);
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public void afterTextChanged(Editable s) { }

	public String getPhone() {
		return stripWhitespace(getText());
	}

	/**
	 * Because \s* also matches the empty string, find() succeeds on any input and replaceAll
	 * removes every whitespace run. Null text yields an empty string.
	 */
	private String stripWhitespace(CharSequence str) {
		String phone = "";
		if (str != null) {
			try {
				Matcher matcher = Pattern
						.compile("\\s*|\t|\r|\n").matcher(str);
				if (matcher.find()) {
					phone = matcher.replaceAll("");
				}
			} catch (Throwable e) {
				Log.e(e);
			}
		}
		return phone;
	}

	/**
	 * spanned is the current text with the replaced range cut out, so the sum is the length after
	 * the edit. With 13 characters present, replacing one gives 13 and passes, while inserting one
	 * gives 14 and is rejected.
	 */
	private boolean isOverMaxLength(String edtText, Spanned spanned) {
		int len = 0;
		if (! TextUtils.isEmpty(spanned)) {
			len = spanned.length();
		}
		len += edtText.length();
		return (len > 13); // 3 + 1 + 4 + 1 + 4
	}
}

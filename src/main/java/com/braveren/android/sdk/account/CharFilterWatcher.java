/*
 * Rejects an insertion into an EditText if any inserted character is outside the allowed string.
 * beforeTextChanged saves the old text and caret, and onTextChanged saves the inserted range.
 * afterTextChanged then drops the whole inserted span if one character is disallowed, rewrites the
 * field and restores the caret.
 */
package com.braveren.android.sdk.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CharFilterWatcher implements TextWatcher {

	private EditText editText;

	private String allowed = "";

	private int start = 0;

	private int end = 0;

	private String lastText = "";

	private int cursor = 0;

	public CharFilterWatcher(EditText editText, String allowed) {
		this.editText = editText;
		this.allowed = allowed;
	}

	@Override
	public void afterTextChanged(Editable edit) {
		// Pure deletions report count 0, so start equals end and they pass unchecked.
		if (start != end) {
			if (!lastText.equals(edit.toString())) {
				// E.g. allowed "0123456789", text "12", pasting "3a" at the end gives range 2..4;
				// 'a' is missing from allowed, so both pasted characters are deleted, leaving
				// "12".
				CharSequence inserted = edit.subSequence(start, end);
				for (int i = 0; i < inserted.length(); i++) {
					if (allowed.indexOf(inserted.charAt(i)) < 0) {
						edit.delete(start, end);
						break;
					}
				}
				// setText re-enters this watcher, but the replacement then equals the text saved
				// in beforeTextChanged, so the comparison above stops the nesting.
				editText.setText(edit.toString());
				editText.setSelection(cursor);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s.toString();
		cursor = editText.getSelectionEnd();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.start = start;
		end = start + count;
	}
}

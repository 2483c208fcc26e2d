/*
 * Caps the length of an EditText. After each edit, text past mMaxLength is deleted in place, the
 * cursor is moved to the end and the hint is shown as a toast.
 */
package com.weldano.sunmobile.utils.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 说明：输入框字数限制，超出部分被截掉并提示 hint
 */
public class StringTextWatcher implements TextWatcher {
    private EditText mEditText;
    private int mMaxLength;
    private String mHint;

    public StringTextWatcher(EditText editText, int maxLength) {
        this.mEditText = editText;
        this.mMaxLength = maxLength;
    }

    /** 超出字数时的提示 */
    public StringTextWatcher setHint(String hint) {
        this.mHint = hint;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A limit of zero or below turns the cap off.
        if (mMaxLength > 0 && s.length() > mMaxLength) {
            // Deleting from the Editable fires afterTextChanged again, but the text now fits, so
            // the second pass does nothing.
            s.delete(mMaxLength, s.length());
            mEditText.setSelection(s.length());
            ToastUtil.showToast(mEditText.getContext(), mHint);
        }
    }
}

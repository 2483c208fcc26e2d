/*
 * Hands back the tapped TextView, the zanId and the list position after a like.
 */
package com.weldano.sunmobile.base;

import android.widget.TextView;

/**
 * 点赞成功回调
 */
public interface OnPraiseClickListener {

    void zanSuccess(TextView textView, int zanId, int position);
}

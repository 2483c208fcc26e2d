package com.weldano.sunmobile.utils.widget.convenientbanner.listener;

/**
 * Told which page of a ConvenientBanner was clicked.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}

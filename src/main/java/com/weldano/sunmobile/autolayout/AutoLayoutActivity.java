package com.weldano.sunmobile.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen (BaseActivity). A support activity, so screens can use
 * getSupportFragmentManager and the support widgets; it needs a Theme.AppCompat theme.
 * Sizes given in design pixels are scaled by {@link com.weldano.sunmobile.autolayout.utils.AutoUtils}.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}

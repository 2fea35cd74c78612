package com.teltatix.net.common.ui;

import com.teltatix.net.common.base.BaseActivity;

/**
 * Base of the app's own screens (home, regions, summaries, per-app proxy).
 */
public class CommonActivity extends BaseActivity {
}

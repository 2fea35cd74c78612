package com.teltatix.net.tool;

import android.content.Intent;
import android.os.Bundle;

import com.teltatix.net.HomeActivity;
import com.teltatix.net.common.CommonHomeSupplement;
import com.teltatix.net.common.base.BaseActivity;

/**
 * The launcher: runs the cold-start work, then hands on to the home screen.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonHomeSupplement.initColdUIStart(this);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

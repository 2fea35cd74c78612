/*
 * Base activity that keeps at most one progress dialog per instance, tints the status bar on API
 * 21 and above, and forwards pause and resume to a shared static LifecycleListener when one is
 * set. showProgress replaces any dialog it already holds and hideProgress dismisses and forgets
 * it, so isProgressShowing reflects only the most recent dialog.
 */
package com.telsavio.telsavio.activity;

import MentReIshPseudoViewSwitch.TionMilliMicroInterstitial_2;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.IcShipUltraLayout_2;
import androidx.appcompat.app.AppCompatActivity;

/**
 * base activity
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The only dialog this activity tracks; null before the first showProgress and after
     * hideProgress.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Static, so one listener is shared by every subclass instance; it may be null, which both
     * lifecycle callbacks check.
     */
    private static LifecycleListener lifecycleListener = TionMilliMicroInterstitial_2.IsoExaDeHemiView();

    //is show progress dialog
    public boolean isProgressShowing(){
        if(progressDialog == null){
            return false;
        }else{
            return progressDialog.isShowing();
        }
    }

    //show progress dialog
    public ProgressDialog showProgress(String message,boolean cancel) {
        // A finishing activity cannot host a new dialog, so callers get null here and must handle
        // it.
        if(isFinishing()){
            return null;
        }
        // The previous dialog is cancelled first, so only one is ever on screen and none is left
        // visible without a reference.
        if(progressDialog != null){
            progressDialog.cancel();
            progressDialog = null;
        }
        // No title, indeterminate progress, and the cancel flag decides whether the user can
        // dismiss it.
        progressDialog = ProgressDialog.show(this,null,message,true,cancel);
        return progressDialog;
    }

    //hide progress dialog
    public void hideProgress(){
        if(progressDialog != null){
            if(progressDialog.isShowing()) {
                // Any exception from cancel is ignored, so the field is still cleared below.
                try {
                    progressDialog.cancel();
                }catch (Exception e){}
            }
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(@IcShipUltraLayout_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.IsoExaDeHemiView()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(lifecycleListener != null){
            lifecycleListener.onPause();
        }
    }

    @Override
    protected void onResume() {
        // The listener runs before super.onResume here, while in onPause it runs after
        // super.onPause.
        if(lifecycleListener != null){
            lifecycleListener.onResume();
        }
        super.onResume();
    }

    /**
     * Callback pair invoked from onPause and onResume of every BaseActivity.
     */
    public interface LifecycleListener {
        void onPause();
        void onResume();
    }
}

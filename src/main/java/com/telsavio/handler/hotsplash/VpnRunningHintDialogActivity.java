/*
 * Shows a dialog-style activity whose message and button text depend on whether
 * ConnectState.IstGeoIshNeoSpeical() reports true, each formatted with the app name. launch starts
 * it from an Application. The back key is ignored, so the button is the way out: it shows an ad
 * through AdInterstitialHandler and then finishes.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsavio.handler.ConnectState;
import com.telsavio.handler.R;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.telsavio.handler.TordeRel_2;

public class VpnRunningHintDialogActivity extends Activity {

    private void setupViews() {
        TextView message = (TextView) findViewById(R.id.dialog_vpn_running_status_start_msg);
        TextView button = (TextView) findViewById(R.id.dialog_vpn_running_status_start_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInterstitialHandler.showAnyAd(VpnRunningHintDialogActivity.this, "", null);
                finish();
            }
        });
        if (ConnectState.IstGeoIshNeoSpeical()) {
            message.setText(String
                    .format(
                            getResources().getString(R.string.dialog_switch_msg_connected),
                            getResources().getString(R.string.app_name_str)));
            button.setText(R.string.dialog_switch_btn_connected);
        } else {
            message.setText(String
                    .format(
                            getResources().getString(R.string.dialog_switch_msg_stopped),
                            getResources().getString(R.string.app_name_str)));
            button.setText(R.string.dialog_switch_btn_stopped);
        }
    }

    public static void launch(Application application) {
        try {
            Intent intent = new Intent(application.getApplicationContext(),
                    VpnRunningHintDialogActivity.class);
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws; any exception here is only printed, so a failed launch is silent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // A positive resource id in TordeRel_2.IstGeoIshNeoSpeical overrides the bundled layout;
        // that layout must contain the two view ids setupViews looks up, or findViewById returns
        // null.
        int layout = TordeRel_2.IstGeoIshNeoSpeical;
        if (layout > 0) {
            setContentView(layout);
        } else {
            setContentView(R.layout.dialog_vpn_running_hint);
        }

        setupViews();
    }
}

package com.teltatix.net.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltatix.net.common.R;

/**
 * Screen with the shared toolbar (activity_toolbar_base): the subclass's layout goes below it, the
 * back arrow finishes the screen and the title shows in the toolbar.
 */
public class ToolbarCommonActivity extends CommonActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_toolbar_base);
        ViewGroup content = findViewById(R.id.content_wrapper_view);
        getLayoutInflater().inflate(layoutResID, content, true);
        findViewById(R.id.toolbar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        onTitleChanged(getTitle(), 0);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleView = findViewById(R.id.toolbar_title_tv);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}

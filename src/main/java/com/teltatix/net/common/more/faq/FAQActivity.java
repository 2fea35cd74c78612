/*
 * Builds the FAQ list once in onCreate. FaqItemFactory supplies the items, FaqAdapter shows them
 * in a vertical RecyclerView, and the progress bar is hidden right away.
 */
package com.teltatix.net.common.more.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.net.common.R;
import com.teltatix.net.common.ui.ToolbarCommonActivity;

/**
 * Drawer page "FAQ": the questions from FaqItemFactory, each answer opening under its question.
 */
public class FAQActivity extends ToolbarCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setTitle(R.string.drawer_faq);
        // Items are added before the adapter is attached, so the first layout already has them.
        FaqAdapter adapter = new FaqAdapter(this);
        adapter.addItems(FaqItemFactory.createFaqItems(this));
        RecyclerView list = findViewById(R.id.recycler_faq_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The items are built directly above, with nothing left loading, so the progress bar is
        // hidden at once.
        findViewById(R.id.faq_progressbar).setVisibility(View.GONE);
    }
}

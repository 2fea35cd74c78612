/*
 * Shows five star images and, when any star or the view itself is tapped, opens the app store
 * listing for this app's own package. Each constructor calls initUI, which inflates the layout
 * into this view, looks up the five images by id and registers this view as the one click listener
 * for all of them, so onClick handles every tap.
 */
package com.teltatix.net;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeza.base.util.AppStoreUtil;

public class ReviewView extends LinearLayout implements View.OnClickListener {
    private ImageView mOneStarLikeButton;
    private ImageView mTwoStarLikeButton;
    private ImageView mThreeStarLikeButton;
    private ImageView mFourStarLikeButton;
    private ImageView mFiveStarLikeButton;

    public ReviewView(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public ReviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public ReviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    /**
     * Must run in every constructor: the star fields stay null until the layout has been inflated
     * into this view, and findViewById can find the images only after that.
     */
    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_review, this);
        setBackgroundResource(com.teltatix.net.common.R.color.transparent);
        mOneStarLikeButton = (ImageView) findViewById(R.id.one_call_result_imageView);
        mTwoStarLikeButton = (ImageView) findViewById(R.id.two_call_result_imageView);
        mThreeStarLikeButton = (ImageView) findViewById(R.id.three_call_result_imageView);
        mFourStarLikeButton = (ImageView) findViewById(R.id.four_call_result_imageView);
        mFiveStarLikeButton = (ImageView) findViewById(R.id.five_call_result_imageView);
        mOneStarLikeButton.setOnClickListener(this);
        mTwoStarLikeButton.setOnClickListener(this);
        mThreeStarLikeButton.setOnClickListener(this);
        mFourStarLikeButton.setOnClickListener(this);
        mFiveStarLikeButton.setOnClickListener(this);
        // Registering on the container as well means taps that land between or around the stars
        // also reach onClick.
        setOnClickListener(this);
    }

    /**
     * Every path reaches the same store call, so which star was tapped does not change the result.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId != R.id.five_call_result_imageView) {
            int fourStarId = R.id.four_call_result_imageView;
        }
        // Any star or the view itself opens this app's store page
        AppStoreUtil.openAppStore(getContext(), getContext().getPackageName());
    }
}

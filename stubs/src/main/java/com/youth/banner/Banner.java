/*
 * Stand-in for the banner library com.youth.banner, which no registry serves. Written from this
 * app's calls only: it shows each image through the given ImageLoader with its title, moves on
 * every delay while auto-play is on, and reports a tap with the shown position.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int current;
    private OnBannerListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x88000000);
        titleView.setPadding(16, 8, 16, 8);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) listener.OnBannerClick(current);
            }
        });
    }

    /**
     * Only the title-with-indicator look exists here, so the style is not kept.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * Pages simply replace each other, so the transformer is not kept.
     */
    public Banner setBannerAnimation(Transformer transformer) {
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * The title bar carries no indicator, so the gravity is not kept.
     */
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        if (!images.isEmpty()) {
            show(0);
            if (autoPlay && images.size() > 1) postDelayed(next, delayTime);
        }
        return this;
    }

    /**
     * The position shown now, from 0.
     */
    public int getCurrentItem() {
        return current;
    }

    private void show(int position) {
        current = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
        titleView.setText(position < titles.size() ? titles.get(position) : "");
    }
}

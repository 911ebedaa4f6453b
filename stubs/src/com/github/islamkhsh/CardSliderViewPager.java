package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Small working replacement for CardSlider's pager (com.github.islamkhsh.CardSliderViewPager, not
 * served by Maven Central): a ViewPager of cards in which the neighbouring cards show at the
 * sides, a little smaller than the current one.
 */
public class CardSliderViewPager extends ViewPager {

    private static final float SMALL_SCALE = 0.9f;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = Math.round(32 * getResources().getDisplayMetrics().density);
        setClipToPadding(false);
        setPadding(side, 0, side, 0);
        setPageMargin(side / 4);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(android.view.View page, float position) {
                float offset = Math.min(1f, Math.abs(position - (float) getPaddingLeft() / getMeasuredWidth()));
                float scale = 1f - (1f - SMALL_SCALE) * offset;
                page.setScaleY(scale);
            }
        });
    }
}

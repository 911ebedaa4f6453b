package com.github.islamkhsh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Small working replacement for CardSlider's adapter (com.github.islamkhsh.CardSliderAdapter, not
 * served by Maven Central): each page is a card holding the subclass's content layout, bound to
 * the item at that position.
 */
public abstract class CardSliderAdapter<T> extends PagerAdapter {

    private final ArrayList<T> items;

    public CardSliderAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public abstract void bindView(int position, View itemContentView, T item);

    public abstract int getItemContentLayout(int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardView card = new CardView(container.getContext());
        float density = container.getResources().getDisplayMetrics().density;
        card.setRadius(8 * density);
        card.setCardElevation(4 * density);
        card.setUseCompatPadding(true);
        View content = LayoutInflater.from(container.getContext()).inflate(getItemContentLayout(position), card, false);
        card.addView(content);
        bindView(position, content, items.get(position));
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

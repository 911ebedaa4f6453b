// Stand-in for the Bottomify library (com.volcaniccoder:bottomify, not served): a bottom bar with
// one tab (icon over title) per item of the menu given as app:menu; a tap makes that tab active and
// tells the listener its position.
package com.volcaniccoder.bottomify;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomifyNavigationView extends LinearLayout {

    private OnNavigationItemChangeListener listener;

    public BottomifyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:menu is read, found by name at run time, and any other attribute in the layout
        // is ignored here; with no menu the bar stays empty and has no tabs.
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes == 0) {
            return;
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(menu.getItem(i).getTitle());
            tab.setTextSize(11);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, menu.getItem(i).getIcon(), null, null);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setActiveNavigationIndex(position);
                    if (listener != null) {
                        listener.onNavigationItemChanged(new NavigationItem(position));
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setActiveNavigationIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1f : 0.6f);
        }
    }

    public void setOnNavigationItemChangedListener(OnNavigationItemChangeListener listener) {
        this.listener = listener;
    }

    public static class NavigationItem {
        private final int position;

        public NavigationItem(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}

// Stand-in for the Bottomify library (com.volcaniccoder:bottomify, not served): the tab listener.
package com.volcaniccoder.bottomify;

public interface OnNavigationItemChangeListener {
    void onNavigationItemChanged(BottomifyNavigationView.NavigationItem navigationItem);
}

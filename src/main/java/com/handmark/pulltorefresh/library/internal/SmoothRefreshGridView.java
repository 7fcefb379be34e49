/*
 * Lets a grid view decide, on each touch event, whether its parent may intercept the gesture. When
 * the attached pull-to-refresh reports that it is ready for a pull, the parent may take the touch;
 * otherwise the grid keeps it for its own scrolling.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dalvatro.view.GridViewWithHeaderAndFooter;

public class SmoothRefreshGridView extends GridViewWithHeaderAndFooter {

    private PullToRefreshBase<SmoothRefreshGridView> pullToRefresh;

    public SmoothRefreshGridView(Context context) {
        super(context);
    }

    public SmoothRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRefreshGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pull-to-refresh set, interception is always disallowed.
        if (pullToRefresh != null && pullToRefresh.isReadyForPull()) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Until this is called, the parent can never take over a touch gesture.
     */
    public void setPullToRefresh(PullToRefreshBase<SmoothRefreshGridView> pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }
}

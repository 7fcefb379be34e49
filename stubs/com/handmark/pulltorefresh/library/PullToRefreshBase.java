// Stand-in for the pull-to-refresh library's base class: Maven Central serves that library only
// as an apklib, whose isReadyForPull() is private, so the grid can't compile against it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PullToRefreshBase<T extends View> extends LinearLayout {

    private final T refreshableView;

    public PullToRefreshBase(Context context, T refreshableView) {
        super(context);
        this.refreshableView = refreshableView;
        addView(refreshableView);
    }

    /** Ready to pull while the refreshable view can't scroll further up. */
    public boolean isReadyForPull() {
        return !refreshableView.canScrollVertically(-1);
    }
}

/*
 * Checks that each ACTION_DOWN on SmoothRefreshGridView makes the grid ask its parent whether to
 * block touch interception. The grid blocks interception unless it has a pull-to-refresh container
 * that reports it is ready for a pull. The container here overrides
 * requestDisallowInterceptTouchEvent to record each request instead of passing it upward.
 */
package com.handmark.pulltorefresh.library.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmoothRefreshGridViewTest {

  private final List<Boolean> asked = new ArrayList<>();

  @Test
  public void parentTakesTouchOnlyWhileReadyForPull() {
    Context context = RuntimeEnvironment.getApplication();
    SmoothRefreshGridView grid = new SmoothRefreshGridView(context);
    grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
        Collections.nCopies(60, "cell")));
    PullToRefreshBase<SmoothRefreshGridView> ptr = new PullToRefreshBase<>(context, grid) {
      @Override
      public void requestDisallowInterceptTouchEvent(boolean disallow) {
        asked.add(disallow);
      }
    };
    int size = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
    ptr.measure(size, size);
    ptr.layout(0, 0, 400, 400);
    touch(grid);
    grid.setPullToRefresh(ptr);
    touch(grid);
    // Scrolling 1000 pixels into 60 cells leaves content above the top, so canScrollVertically(-1)
    // turns true and the container is no longer ready for a pull.
    grid.scrollListBy(1000);
    touch(grid);
    // The first touch has no container, the second comes at the top of the grid, and the third
    // comes after scrolling.
    assertEquals(List.of(true, false, true), asked);
  }

  private static void touch(SmoothRefreshGridView grid) {
    grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
  }
}

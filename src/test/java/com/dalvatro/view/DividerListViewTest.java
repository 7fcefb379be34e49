/*
 * Checks under Robolectric that DividerListView wraps the adapter it is given so that a divider
 * row comes before each item. It also checks that divider rows lay out at the divider height with
 * the first one hidden, and that a replacement adapter keeps the divider and passes its changes on
 * to the list.
 */
package com.dalvatro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DividerListViewTest {

  @Test
  public void showsAdapterWithDividerRowsBeforeItems() {
    Context context = RuntimeEnvironment.getApplication();
    ColorDrawable divider = new ColorDrawable(0xffff0000);
    DividerListView list = new DividerListView(context, null);
    list.setDivider(divider);
    list.setDividerHeight(4);
    list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
        List.of("a", "b", "c")));
    ListAdapter rows = list.getAdapter();
    // Three items become six rows: dividers sit at even positions 0, 2 and 4, and items at odd
    // positions 1, 3 and 5.
    assertEquals(6, rows.getCount());
    // Row 3 maps to item (3 - 1) / 2 = 1, which is "b", and it keeps ArrayAdapter's position-based
    // id of 1.
    assertEquals("b", rows.getItem(3));
    assertEquals(1, rows.getItemId(3));
    // Divider rows report view type 0 and item rows report view type 1.
    assertEquals(2, rows.getViewTypeCount());
    assertEquals(0, rows.getItemViewType(2));
    assertEquals(1, rows.getItemViewType(3));

    // A height of 1000 leaves room to lay out all six rows, so the child count equals the row
    // count.
    list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
    list.layout(0, 0, 300, 1000);
    assertEquals(6, list.getChildCount());
    View leading = list.getChildAt(0);
    View shown = list.getChildAt(2);
    // The leading divider is hidden but still takes up its 4 pixels.
    assertEquals(View.INVISIBLE, leading.getVisibility());
    assertEquals(4, leading.getHeight());
    assertEquals(View.VISIBLE, shown.getVisibility());
    assertSame(divider, shown.getBackground());
    assertEquals(4, shown.getHeight());
    assertEquals(-2, list.getDividerHeight());
    // The leading divider's view, recycled at another divider row, shows again.
    assertEquals(View.VISIBLE, rows.getView(4, leading, list).getVisibility());

    // A second adapter keeps the divider, and its changes reach the list.
    ArrayAdapter<String> more = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
    list.setAdapter(more);
    more.add("d");
    // One divider row plus "d" gives 2, which shows the list saw the change made after the adapter
    // was set.
    assertEquals(2, list.getCount());
    View again = list.getAdapter().getView(0, null, list);
    assertSame(divider, again.getBackground());
    assertEquals(4, again.getLayoutParams().height);
  }
}

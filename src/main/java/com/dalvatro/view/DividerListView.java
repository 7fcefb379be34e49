/*
 * Shows a list whose rows are separated by divider views built by the adapter instead of drawn by
 * the list. setAdapter captures the list's divider drawable and height, then wraps the caller's
 * adapter in DividerAdapter, which doubles the count so that even positions are dividers and odd
 * positions are the wrapped rows.
 */
package com.dalvatro.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DividerListView extends ListView {

  public DividerListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DividerListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    // Read the list's divider before wrapping, because getView later replaces it on the list.
    // Later calls keep the first read.
    Drawable d = dividerAdapter == null ? getDivider() : dividerAdapter.divider;
    int height = dividerAdapter == null ? getDividerHeight() : dividerAdapter.dividerHeight;
    // Replaces the selector with a transparent one, so no pressed or focused highlight is drawn.
    setSelector(new ColorDrawable(Color.TRANSPARENT));
    dividerAdapter = new DividerAdapter(d, adapter, height);
    super.setAdapter(dividerAdapter);
  }

  private DividerAdapter dividerAdapter;

  private class DividerAdapter extends BaseAdapter {

    private Drawable divider;
    private ListAdapter adapter;
    private int dividerHeight;
    /**
     * Divider rows use type 0, and the wrapped rows' types are shifted up by one so the two never
     * share recycled views.
     */
    private final int dividerViewType = 0;
    private final int contentViewType = 1;

    public DividerAdapter(Drawable divider, ListAdapter adapter, int dividerHeight) {
      this.divider = divider;
      this.adapter = adapter;
      this.dividerHeight = dividerHeight;
      // Forwards change and invalidation events from the wrapped adapter so the list refreshes
      // when the caller's data changes.
      adapter.registerDataSetObserver(new DataSetObserver() {
        @Override
        public void onChanged() {
          notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
          notifyDataSetInvalidated();
        }
      });
    }

    @Override
    public int getCount() {
      // Each wrapped item gets a divider before it: 3 items give 6 positions, with dividers at 0,
      // 2 and 4.
      return adapter.getCount() * 2;
    }

    @Override
    public Object getItem(int position) {
      // A divider and the row after it map to the same item, so positions 4 and 5 both return item
      // 2.
      return adapter.getItem(position / 2);
    }

    @Override
    public int getViewTypeCount() {
      return adapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
      return position % 2 == 0 ? dividerViewType : adapter.getItemViewType(position / 2) + 1;
    }

    @Override
    public long getItemId(int position) {
      return adapter.getItemId(position / 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      if (getItemViewType(position) == dividerViewType) {
        // render divider
        if (convertView == null) {
          // create new divider
          convertView = new View(getContext());
          LayoutParams lp = new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, dividerHeight);
          // Changes the enclosing list only when a new divider view is created; a stored height of
          // 10 sets the list's divider height to -5.
          setDivider(new ColorDrawable(Color.TRANSPARENT));
          setDividerHeight(-(dividerHeight/2));
          convertView.setBackgroundDrawable(divider);
          convertView.setLayoutParams(lp);
        }
      } else {
        convertView = adapter.getView(position/2, convertView, parent);
      }
      // Position 0 is the divider above the first row and is hidden; other positions are set
      // visible because recycled views may have been hidden.
      if (position == 0) {
        convertView.setVisibility(View.INVISIBLE);
      } else {
        convertView.setVisibility(View.VISIBLE);
      }
      return convertView;
    }
  }
}

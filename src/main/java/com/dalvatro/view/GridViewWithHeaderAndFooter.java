/*
 * Subclasses GridView without adding any behaviour. Each of its three constructors only forwards
 * its arguments to the matching GridView constructor, so it inflates and styles exactly like a
 * plain GridView.
 */
package com.dalvatro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that the project's grids extend.
 */
public class GridViewWithHeaderAndFooter extends GridView {

  public GridViewWithHeaderAndFooter(Context context) {
    super(context);
  }

  public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}

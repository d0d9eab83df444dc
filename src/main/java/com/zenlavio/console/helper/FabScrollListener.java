package com.zenlavio.console.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabScrollListener extends RecyclerView.OnScrollListener
{
  public final FloatingActionButton fab;

  public FabScrollListener(FloatingActionButton fab_) {
    this.fab = fab_;
  }

  @Override
  public void onScrolled(RecyclerView v, int dx, int dy) {
    // Scrolling down (positive dy) hides the button and scrolling up shows it. Zero leaves it unchanged.
    if (dy > 0) {
      this.fab.hide();
    }
    else if (dy < 0) {
      this.fab.show();
    }
  }
}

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
    // A positive dy calls i and a negative dy calls o. Zero leaves the button unchanged.
    if (dy > 0) {
      this.fab.hide();
    }
    else if (dy < 0) {
      this.fab.show();
    }
  }
}

/*
 * Binds a list of TrickTextItems to a vertical RecyclerView through a TextItemAdapter, creating
 * the adapter on the first update and replacing its contents on later ones. addItem inserts a new
 * item after the item whose uuid matches the adapter's current text, then splits that text at the
 * pending cursor position. Methods taking a Context do nothing when it is null.
 */
package com.zenlavio.console.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TextItemAdapter;
import com.zenlavio.console.object.TrickTextItem;

import java.util.List;

public class TrickTextList
{
  /**
   * Read only when the adapter is created, so changing it later has no effect on an existing
   * adapter.
   */
  public boolean showEmptyItem;
  public RecyclerView recyclerView;

  public TrickTextList(Context context, RecyclerView view, boolean allowEmptyTop, List<TrickTextItem> items) {
    showEmptyItem = allowEmptyTop;
    recyclerView = view;
    // Vertical, non-reversed layout, with nested scrolling switched off, which leaves scrolling to
    // an enclosing scroll parent.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
    recyclerView.setNestedScrollingEnabled(false);

    // The layout is set even without a context, but no adapter is created then, so getItems
    // returns null.
    if (context == null) {
      return;
    }
    updateAdapter(context, items);
  }

  public List<TrickTextItem> getItems() {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter == null) {
      return null;
    }
    // Returns the adapter's own list rather than a copy, so edits made through it change the
    // adapter's data without notifying it.
    return ((TextItemAdapter)adapter).items;
  }

  public final void updateAdapter(Context context, List<TrickTextItem> items) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter == null) {
      recyclerView.setAdapter(new TextItemAdapter(showEmptyItem, items));
    }
    else {
      TextItemAdapter textItemAdapter = (TextItemAdapter)adapter;
      // Replace the content only when the new list differs from the shown one
      if (items == null || textItemAdapter.items.size() == 0 || !ObjectUtils.equalsSafe((Object)items.hashCode(), textItemAdapter.items.hashCode())) {
        // Only hash codes decide: a new list with the same hashCode as the shown one, as with
        // equal contents, is skipped, while a null list or an empty adapter always rebuilds,
        // clearing rows first.
        if (textItemAdapter.items.size() > 0) {
          int removedCount = textItemAdapter.items.size();
          textItemAdapter.items.clear();
          textItemAdapter.notifyItemRangeRemoved(0, removedCount);
        }
        if (items != null) {
          textItemAdapter.items.addAll(items);
        }
        // An editable adapter never stays empty: an empty result gets one blank "txt" item.
        if (textItemAdapter.items.size() == 0 && textItemAdapter.editable) {
          textItemAdapter.items.add(new TrickTextItem("", "txt"));
        }
        // Example: 3 shown rows replaced by 2 new ones notify removal of 3 rows from 0, then
        // insertion of 2 rows at 0.
        textItemAdapter.notifyItemRangeInserted(0, textItemAdapter.items.size());
      }
    }
  }

  public void setItems(Context context, List<TrickTextItem> items) {
    if (context == null) {
      return;
    }
    updateAdapter(context, items);
  }

  public void addItem(Context context, String str, String itemType) {
    if (context == null) {
      return;
    }
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null) {
      TextItemAdapter textItemAdapter = (TextItemAdapter)adapter;
      // The new item goes right after the current text item, or at the end when none matches; a
      // current item at index 2 puts it at 3.
      int indexOfCurrentText = TrickTextItem.indexOfUuid(textItemAdapter.items, textItemAdapter.text);
      int curIndex;
      if (indexOfCurrentText == -1) {
        curIndex = textItemAdapter.items.size();
      }
      else {
        curIndex = indexOfCurrentText + 1;
      }
      textItemAdapter.items.add(curIndex, new TrickTextItem(str, itemType));
      textItemAdapter.notifyItemRangeInserted(curIndex, 1);
      // The slot after the new item takes the split-off tail of the current text, or else an empty
      // "txt" item.
      int n = curIndex + 1;
      TrickTextItem splitItem = null;
      TextItemAdapter.TextItemKey pendingKey = textItemAdapter.pendingKey;
      // Split the current text item at the pending cursor position
      if (pendingKey != null && pendingKey.key != null && textItemAdapter.text != null && ObjectUtils.equalsSafe(textItemAdapter.pendingKey.key, (Object)textItemAdapter.text)) {
        List<TrickTextItem> items = textItemAdapter.items;
        // Inserting after the current item leaves its index unchanged, so this lookup finds the
        // same item.
        int currentIndex = TrickTextItem.indexOfUuid(items, textItemAdapter.text);
        TrickTextItem trickTextItem;
        if (currentIndex < 0) {
          trickTextItem = null;
        }
        else {
          trickTextItem = items.get(currentIndex);
        }
        if (trickTextItem != null) {
          String content = trickTextItem.getContent();
          int position = textItemAdapter.pendingKey.position;
          // Example: content "hello" with position 2 leaves "he" in the current item and puts
          // "llo" after the new item, giving he, new item, llo; a position beyond the content
          // length makes substring throw.
          trickTextItem.setContent(content.substring(0, position));
          splitItem = new TrickTextItem(content.substring(position), "txt");
        }
      }
      if (splitItem == null) {
        splitItem = new TrickTextItem("", "txt");
      }
      textItemAdapter.items.add(n, splitItem);
      textItemAdapter.notifyItemRangeInserted(n, 1);
    }
  }

  public interface ItemsChangedListener
  {
  }
}

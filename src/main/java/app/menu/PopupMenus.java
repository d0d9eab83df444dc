/*
 * Shows an AppCompat popup menu anchored to a view, built from a menu resource plus optional extra
 * items, with clicks handed to a MultiCallback built from the caller's listener.
 */
package app.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.dispatch.MultiCallback;

public class PopupMenus {

  public interface OnMenuItemClickListener {

    void onMenuItemClick(int id);
  }

  public static class MenuItemSpec {

    public final int id;
    public final int title;

    public MenuItemSpec(int id, int title) {
      this.id = id;
      this.title = title;
    }
  }

  public static void showPopupMenu(Context context, View anchor, int res,
                                   MenuItemSpec[] entries, OnMenuItemClickListener listener) {

    PopupMenu popupMenu = new PopupMenu(context, anchor);

    // Inflate our menu resource into the PopupMenu's Menu
    popupMenu.inflate(res);

    // add the extra menu items
    if(entries != null) {
      // Extra items follow the inflated ones with no group or order; the int title goes to the add
      // overload that takes a string resource id, and a null array adds nothing.
      for(MenuItemSpec toMenuItem : entries) {
        popupMenu.getMenu()
          .add(Menu.NONE, toMenuItem.id, Menu.NONE, toMenuItem.title);
      }
    }

    popupMenu.setOnMenuItemClickListener(new MultiCallback(listener));

    // Finally show the PopupMenu
    popupMenu.show();
  }
}

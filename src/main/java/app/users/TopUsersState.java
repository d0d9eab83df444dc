/*
 * Mutable per-screen data: the filter id fixed at creation, a user pager and the current cursor
 * string.
 */
package app.users;

import com.zenlavio.console.object.User;

import app.paging.ListItemPager;

public class TopUsersState {

  public final Integer filterId;
  public final ListItemPager<User, Void> users = new ListItemPager<>();
  public String cursor;

  public TopUsersState(Integer filterId) {
    this.filterId = filterId;
  }
}

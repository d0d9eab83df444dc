/*
 * Handles the user-detail screen's callbacks in one class whose int kind picks the role each
 * instance plays. The fragment registers kind 0 on its user LiveData and kind 1 on its error
 * LiveData, while menu handling creates kind 3 and kind 4 instances as dialog listeners. A user
 * update rebinds the layout, refills the fragment's TitleListAdapter with social links and
 * favourite games, and rebuilds the fragment's choices list, which its user picker reads later. An
 * error value opens an alert dialog if the fragment still has a context. Menu clicks open report,
 * block or star dialogs, and picks and option choices go back through the fragment.
 */
package app.userdetail;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.adapters.TitleListAdapter;
import app.billing.model.CheckableItem;
import app.billing.model.GameTitleLists;
import app.billing.model.JsonResponse;
import app.billing.model.SocialItem;
import app.config.ToggleState;
import app.dialog.ChoiceDialog;
import app.dialog.GrayIconAlertDialog;
import app.menu.PopupMenus;
import app.trick2.RequestLauncher;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.object.User;

import gamelist.adapter.LayoutAnimationHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public final class UserDetailCallbacks implements Observer, PopupMenus.OnMenuItemClickListener, ChoiceDialog.ItemPickListener, ChoiceDialog.OptionSelectListener {
    /**
     * onChanged treats 0 as a User update and every other value as a JsonResponse error. The menu
     * paths pass 3 and 4 to the dialog listeners they create.
     */
    public final int kind;
    public final UserDetailFragment fragment;

    public UserDetailCallbacks(UserDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int menuItemId) {
        final UserDetailFragment fragment = this.fragment;

        // Nothing happens when the fragment has no context, for example once it is detached, or
        // when Play services are not ready, so clicks in that state are dropped without notice.
        if (fragment.getContext() != null && fragment.isPlayServicesReady()) {
            if (menuItemId == R.id.report) {
                final Context context = fragment.getContext();

                // The report reasons carry ids 31, 32 and 33, in display order.
                final CheckableItem[] items = {
                        new CheckableItem(31, context.getString(R.string.report_item_0), null),
                        new CheckableItem(32, context.getString(R.string.report_item_1), null),
                        new CheckableItem(33, context.getString(R.string.report_item_2), null)
                };
                // The listener is a new kind 3 instance on the same fragment, not this one.
                new ChoiceDialog(context, context.getString(R.string.report_item_header, context.getString(R.string.app_name)), items, -1, R.string.title_report_item, R.string.cancel, new UserDetailCallbacks(fragment, 3)).show();
            } else if (menuItemId == R.id.block) {
                // Block asks through the purchase-style dialog with both flags false and a new
                // kind 4 instance as listener.
                ChoiceDialog.createPurchaseDialog(fragment.getContext(), fragment.getString(R.string.block_user_header), false, false, new UserDetailCallbacks(fragment, 4)).show();
            } else if (menuItemId == R.id.star) {
                fragment.getString(R.string.audience_format, fragment.getString(R.string.all_users));
                new ArrayList<>();
                fragment.getString(R.string.audience_format, fragment.getString(R.string.users_followers));
                new ArrayList<>();
                fragment.getString(R.string.audience_format, fragment.getString(R.string.audience_other));
                new ArrayList<>();
                // The message is the starred text, a newline, then the privacy comment filled with
                // the block header. The positive label given to DispatchCallback is the privacy
                // comment filled with the screen title.
                String message = fragment.getString(R.string.starred_message) + '\n' + fragment.getString(R.string.privacy_comment, fragment.getString(R.string.block_user_header));
                final String positive = fragment.getString(R.string.privacy_comment, fragment.getString(R.string.title_user_detail));
                ChoiceDialog.createPurchaseDialog(fragment.getContext(), message, true, true, new DispatchCallback(fragment, positive, fragment.getString(R.string.confirm)))
                        .show();
            }
        }
    }

    @Override
    public void onOptionSelected(ToggleState toggle) {
        final UserDetailFragment fragment = this.fragment;
        final String title = fragment.getString(R.string.title_user_detail);

        // The AdCallbackHandler gets the toggle and its callback id. If the toggle is disabled,
        // showOptionsDialog hands that handler null at once and shows no dialog.
        fragment.showOptionsDialog(toggle, title, new AdCallbackHandler(fragment, toggle, toggle.callback.id));
    }

    @Override
    public void onItemPicked(int selectedIndex, String selectedValue) {
        final UserDetailFragment fragment = this.fragment;
        final UserViewModel data = fragment.viewModel.holder.getValue();
        final int userId = fragment.userId;
        // With no loaded view-model value the pick is ignored. Otherwise the fragment's user id,
        // the picked index and the fixed value 3 go to RequestLauncher along with
        // userTokenRequest.
        if (data != null) {
            RequestLauncher.launch(userId, selectedIndex, 3, data.userTokenRequest);
        }
    }

    @Override
    public void onChanged(Object t) {
        switch (kind) {
            case 0:
                final UserDetailFragment fragment = this.fragment;
                final User userStats = (User) t;
                if (userStats != null) {
                    LayoutAnimationHelper.refreshLayoutAnimation(fragment.binding.recyclerView);
                    fragment.binding.setUser(userStats);
                    // executePendingBindings applies the new user to the views now instead of on
                    // the next frame, so they already show it before the adapter refresh below.
                    fragment.binding.executePendingBindings();

                    List<String> headers = Collections.singletonList(fragment.getString(R.string.fav_games));
                    TitleListAdapter adapter = fragment.adapter;
                    List<SocialItem> socialLinks = userStats.getSocialLinks();
                    GameTitleLists favoriteGames = userStats.getFavoriteGames();
                    ActionDispatcher2 itemListener = new ActionDispatcher2(fragment, userStats);
                    // The adapter's own titles and headers lists are cleared and refilled in
                    // place. Afterwards they hold exactly one header and the user's social links
                    // in order. getSocialLinks must not return null here, or addAll throws.
                    if (adapter.titles.size() > 0) {
                        adapter.titles.clear();
                    }
                    if (adapter.headers.size() > 0) {
                        adapter.headers.clear();
                    }
                    adapter.titles.addAll(socialLinks);
                    adapter.headers.addAll(headers);
                    adapter.itemListener = itemListener;
                    adapter.titleGroups = favoriteGames;
                    // headerCount is 1 only when the favourites object exists and hasGames is
                    // true. For example, null favourites give 0.
                    adapter.headerCount = favoriteGames != null && favoriteGames.hasGames() ? 1 : 0;
                    adapter.notifyDataSetChanged();

                    // choices is rebuilt from the same social links so that showUserPicker, which
                    // appends them after its two fixed entries, matches the latest user.
                    fragment.choices.clear();
                    fragment.choices.addAll((Collection) userStats.getSocialLinks().stream()
                            .map(PairMapper.MAPPER)
                            .collect(Collectors.toList()));
                }
                break;
            default:
                final UserDetailFragment fragment2 = this.fragment;
                // Any kind other than 0 lands here and casts the value to JsonResponse. A null
                // value shows nothing.
                final JsonResponse error = (JsonResponse) t;
                if (error != null) {
                    Context context = fragment2.getContext();
                    ActionDispatcher onConfirm = new ActionDispatcher(fragment2, error);
                    GrayIconAlertDialog dialog;
                    // Without a context no dialog is built. Otherwise the dialog gets
                    // error.getCount(), no second text, and the walk_out and login labels, and
                    // ActionDispatcher handles confirm.
                    if (context == null) {
                        dialog = null;
                    } else {
                        dialog = new GrayIconAlertDialog(context, error.getCount(), (String) null, Integer.valueOf(R.string.walk_out), Integer.valueOf(R.string.login), onConfirm);
                    }
                    MainTaskRouter router = MainTaskRouter.INSTANCE;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
        }
    }
}

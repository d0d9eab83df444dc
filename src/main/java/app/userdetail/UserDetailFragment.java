/*
 * Shows one user's profile. newInstance stores the user id in the arguments, and onCreateView
 * reads it back and builds the data-bound layout with an empty TitleListAdapter. onViewCreated
 * then gets the view model, schedules a TaskRunnable and attaches observers tied to the view
 * lifecycle. The kind 0 UserDetailCallbacks observer fills the adapter and the shared choices list
 * from each loaded user, and showUserPicker later offers those choices after two fixed audience
 * entries. showOptionsDialog and showUserPicker each answer null straight away when their toggle
 * rules them out.
 */
package app.userdetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;

import app.adapters.TitleListAdapter;
import app.auth.ConsoleAccountManager;
import app.billing.model.CheckableItem;
import app.billing.model.ImageOptions;
import app.binding.UserDetailBinding;
import app.config.ToggleState;
import app.core.error.NullContextException;
import app.dialog.CheckListDialog;
import app.dialog.PairMapper;
import app.dialog.ChoiceDialog;

import callback.Callback;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.BundleFactory;
import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.activity.main.MainCallbacks;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.LinkItem;

import fragments.BaseFragment;

import ir.tapsell.plus.AppHelpers;

import tasks.TaskRunnable;

import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class UserDetailFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int INSTANCE_ID = DEFAULT_VALUE;
    /**
     * Set in onCreateView from the arguments. It is used for the delay check, the analytics topic
     * and the requests the callbacks make.
     */
    public int userId;
    public UserDetailViewModel viewModel;
    public UserDetailBinding binding;
    public TitleListAdapter adapter;
    /**
     * Integer-and-label pairs built from the current user's social links by the kind 0 observer.
     * The list stays empty until a user arrives, so until then the picker shows only its two fixed
     * entries.
     */
    public final List<Pair<Integer, String>> choices = new ArrayList<>();

    public static UserDetailFragment newInstance(int userId) {
        // The id is stored under the key that onCreateView reads. If the fragment is created any
        // other way, getArguments() returns null and onCreateView throws.
        Bundle args = BundleFactory.createBundle("arg_key", userId);
        UserDetailFragment instance = new UserDetailFragment();
        instance.setArguments(args);
        return instance;
    }

    public final void showOptionsDialog(ToggleState toggleState, String title, callback.Callback<Integer> indexCallback) {
        // A disabled toggle reports null at once and shows nothing.
        if (!toggleState.enabled) {
            indexCallback.onResult(null);
            return;
        }

        // getContext() is used without a null check, so this must run while the fragment is
        // attached.
        Context context = getContext();
        CheckableItem ASK = new CheckableItem(1, context.getString(R.string.user_ask), null);
        CheckableItem PM = new CheckableItem(2, context.getString(R.string.user_pm), null);
        CheckableItem MODS = new CheckableItem(3, context.getString(R.string.user_mods), null);
        CheckableItem COINS = new CheckableItem(4, context.getString(R.string.user_coins), null);

        // The items carry ids 1 to 4 in display order. IndexCallback wraps the caller's callback
        // with 0.
        CheckableItem[] items = {ASK, PM, MODS, COINS};

        new ChoiceDialog(context, title, items, -1, R.string.action_ask_send, R.string.cancel, new IndexCallback(indexCallback, 0))
                .show();
    }

    public final void showUserPicker(ToggleState toggleState, String title, callback.Callback<String> stringCallback) {
        if (!toggleState.visible) {
            stringCallback.onResult(null);
            return;
        }

        Context context = getContext();
        Collection<Pair<Integer, String>> entrySet = this.choices;
        ArrayList<CheckableItem> items = new ArrayList<>();
        items.add(new CheckableItem(1, context.getString(R.string.all_users), null));
        items.add(new CheckableItem(2, context.getString(R.string.users_followers), null));
        // After all users (1) and followers (2) come the current choices, mapped through
        // PairMapper.INSTANCE. For example, three social links give a five-entry dialog.
        items.addAll((Collection) entrySet.stream().map(PairMapper.INSTANCE).collect(Collectors.toList()));

        new CheckListDialog(context, title, items.toArray(new CheckableItem[0]), R.string.action_ask_send, R.string.cancel, false, new IndexCallback(stringCallback, 1))
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        this.userId = args.getInt("arg_key");
        showMessageText(null, true, new LinkItem(LinkItem.LinkType.USER_SELF, "usr_", null, this.userId));

        UserDetailBinding binding = (UserDetailBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_detail, viewGroup, false);
        this.binding = binding;
        binding.setGame(ImageOptions.defaults());
        this.binding.setUserGame(ImageOptions.plain());
        AdHelper.setup(getContext(), this.binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        this.adapter = new TitleListAdapter();
        // The adapter starts empty, and the kind 0 observer fills it once the user loads.
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.actionButton.setOnClickListener(new ActionClickListener(this));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int userId;
        // ViewModelProvider(this) scopes the view model to the fragment, so it survives view
        // recreation while the observers below are registered again against each new view
        // lifecycle.
        this.viewModel = new ViewModelProvider(this).get(UserDetailViewModel.class);

        // The signed-in user's own profile is loaded after a short delay.
        try {
            Integer accountId = ConsoleAccountManager.getInstance().getAccountId(getContext());
            // The local named userId holds a delay in milliseconds: 200 when the shown user is the
            // signed-in account, otherwise 0. A null account id becomes Integer.MIN_VALUE so it
            // does not match an ordinary id. For example, viewing user 42 while signed in as 42
            // gives 200, and viewing it while signed out gives 0.
            userId = this.userId == ObjectUtils.firstNonNull(accountId, Integer.valueOf(Integer.MIN_VALUE)).intValue() ? 200 : 0;
        } catch (NullContextException e) {
            // A missing context is reported and falls back to no delay.
            AppHelpers.report(e);
            userId = 0;
        }

        // new Handler() binds to the calling thread's looper, here the main thread, so the
        // TaskRunnable runs there after the delay.
        new Handler().postDelayed(new TaskRunnable(this), userId);
        // Kind 0 handles user data and kind 1 handles errors. Both are tied to getViewLifecycleOwner(), so they stop
        // with it.
        this.viewModel.user.observe(this.getViewLifecycleOwner(), new UserDetailCallbacks(this, 0));
        this.viewModel.refreshed.observe(this.getViewLifecycleOwner(), MainCallbacks.kindSix);
        this.viewModel.deleted.observe(this.getViewLifecycleOwner(), FileEntryTaskRouter.VARIANT_9);
        this.viewModel.error.observe(this.getViewLifecycleOwner(), new UserDetailCallbacks(this, 1));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The topic is the prefix plus the id, paired with the screen name UserDetail. For
        // example, user 42 gives usr_det_42.
        String prefix = "usr_det_";
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(this.userId);
        String topic = builder.toString();
        return new AnalyticsEvent(topic, "UserDetail");
    }
}

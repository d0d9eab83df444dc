/*
 * Packs four untyped arguments and a kind tag into one object that can serve as a native-ad
 * listener, LiveData observer, database result callback, API call factory or task continuation.
 * Each constructor stores its arguments in target, first, second and extra and sets kind. Each
 * interface method casts those slots back to the types its matching constructor took, so an
 * instance must only be handed to the interface that fits how it was built. createCall and
 * onResult branch on kind, while onAdLoaded, then and onChanged read the slots without checking
 * it.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import account.AccountViewModel;
import account.DialogCallback;
import account.PasswordChangeCallback;
import account.PhoneChangeCallback;
import account.ProfileClickListener;
import account.UsernameChangeCallback;
import account.VipButtonClickListener;
import listitems.AccountItem;
import listitems.ActionItem;
import listitems.ImageTitleItem;
import listitems.ButtonItem;
import listitems.TitleItem;
import listitems.LinkedAccount;
import listitems.SocialAccount;
import listitems.HeaderItem;
import api.MainApi;
import app.ads.AdDetails;
import app.ads.AdItem;
import app.billing.model.ImageOptions;
import app.billing.model.SocialItem;
import app.billing.model.UserPlan;
import app.data.DbRunner;
import app.dispatch.MultiCallback;
import app.gameinfo.GameInfoState;
import app.labels.LabelItem;
import app.menu2.MenuItem2;
import app.state2.FlaggedLiveData;
import app.holder.ValueHolder;
import app.vip.VipPlan;
import com.adivery.sdk.R;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.DeferredTask;
import com.zenlavio.console.helper.ClipboardHelper;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.object.User;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import config.exception.ConfigClientException;
import config.exception.ConfigException;
import config.task.FetchResponseContinuation;
import retrofit2.Call;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import net.ellazo.ApiLiveData;
import store.links.StoreLinks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DispatchAdapter implements NativeAdManager.AdLoadedListener, androidx.lifecycle.Observer,
    DbRunner.ResultCallback, ApiLiveData.ServiceCallFactory, Continuation {

  /**
   * Slots shared by every constructor. Their real type depends on which constructor ran, and a
   * mismatched cast in an interface method throws ClassCastException.
   */
  public final Object target;
  public final Object first;
  public final Object second;
  public final Object extra;
  /**
   * Set by the constructors to a value from 0 to 6. Only createCall (kind 3) and onResult (kind 2)
   * test it, and every other value goes to their default branch.
   */
  public final int kind;


  /**
   * Expects a kind 0 instance (host, binding, ad view). A cached object that is not a NativeAd is
   * ignored, so nothing is bound for other ad object types.
   */
  @Override
  public void onAdLoaded(NativeAdManager.CachedAd cachedAd) {
    
    NativeAdAdmob admob = (NativeAdAdmob)target;
    ViewDataBinding binding = (ViewDataBinding)first;
    NativeAdView adView = (NativeAdView)second;
    Object cachedObject = cachedAd.adObject;
		if (cachedObject instanceof NativeAd) {
			final NativeAd ad = (NativeAd) cachedObject;
			// If the host was destroyed while the ad was loading, the ad is released here and
			// nothing is bound.
			if (admob.destroyed) {
				// the ad not needed because this host has destroyed
				ad.destroy();
				return;
			}
			NativeAd cumulativeOldUnifiedNativeAd = ad;
			admob.ads.add(cumulativeOldUnifiedNativeAd);
			// Each asset view is registered only when the layout contains its id, so a layout may
			// omit any of them. All registration happens before setNativeAd, so the ad view
			// already knows its asset views when the ad is attached.
			View titleView = binding.getRoot().findViewById(R.id.title);
			if (titleView != null) {
				adView.setHeadlineView(titleView);
			}
			View view = binding.getRoot().findViewById(R.id.icon);
			if (view != null) {
				adView.setIconView(view);
			}
			view = binding.getRoot().findViewById(R.id.image);
			if (view != null) {
				adView.setImageView(view);
			}
			view = binding.getRoot().findViewById(R.id.advertiser);
			if (view != null) {
				adView.setAdvertiserView(view);
			}
			view = binding.getRoot().findViewById(R.id.ratingBar);
			if (view != null) {
				adView.setStarRatingView(view);
			}
			adView.setNativeAd(cumulativeOldUnifiedNativeAd);
			// Binding variable 4 receives an AdDetails wrapper. executePendingBindings applies it
			// now instead of on the next frame.
			binding.setVariable(4, new AdDetails(ad));
			binding.executePendingBindings();
			AdHelper.bindCloseButton(binding);
		}
  }

  /**
   * Kind 6 continuation. It fails early when either Firebase Installations task failed, and it
   * checks the ID task before the token task, so an ID failure is reported even when both tasks
   * failed.
   */
  @Override
  public Object then(Task task) {
    
    com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler)target;
    Task idTask = (Task)first;
    Task tokenTask = (Task)second;
    Date date = (Date)extra;
    final int[] RETRIABLE_ERROR_CODES = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
    if (!idTask.isSuccessful()) {
      return Tasks.forException(
          new ConfigClientException(
              "Firebase Installations failed to get installation ID for fetch.",
              idTask.getException()));
    }



    if (!tokenTask.isSuccessful()) {
      return Tasks.forException(
          new ConfigClientException(
              "Firebase Installations failed to get installation auth token for fetch.",
              tokenTask.getException()));
    }



    // Both tasks succeeded at this point. The ID task's result is read as a String, and the token
    // string is taken from the token task's InstallationTokenResult.
    final String installationId = (String) idTask.getResult();
    final String installationAuthToken = ((com.google.firebase.installations.InstallationTokenResult) tokenTask.getResult()).getToken();



    try {
      com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResponse =
          handler.a(installationId, installationAuthToken, date);



      // A nonzero status field a returns the response unchanged. Only status 0 goes on to store
      // fetchResponse.b through handler.e and chain FetchResponseContinuation on handler.c, which
      // produces the final result.
      if (fetchResponse.a != 0) {
        return Tasks.forResult(fetchResponse);
      }



      return handler.e.put(fetchResponse.b).onSuccessTask(handler.c, new FetchResponseContinuation(fetchResponse));
    } catch (ConfigException exception) {
      return Tasks.forException(exception);
    }
  }

  /**
   * Kind 3 builds the multipart upload call from three text parts and one file part. Every other
   * kind takes the default branch, which casts the slots the way the kind 4 constructor stores
   * them, so only kind 3 and kind 4 instances fit here.
   */
  @Override
  public Call createCall(MainApi mainApiService) {
    
    switch (kind) {
      case 3: {
        RequestBody part1 = (RequestBody)target;
        RequestBody part2 = (RequestBody)first;
        RequestBody part3 = (RequestBody) second;
        MultipartBody.Part body = (MultipartBody.Part) extra;
        return mainApiService.uploadTrickFile(part1, part2, part3, body);
      }
      default: {
        final String name = (String) target;
        final String lastName = (String) first;
        final LabelItem package_ = (LabelItem) second;
        final String notes = (String) extra;
        // The first two arguments are fixed literals, and the LabelItem contributes only its code.
        // A null package_ throws NullPointerException here.
        return mainApiService.updateBankAccount("urq", "want_money", name, lastName, package_.code, notes);
      }
    }
  }

  /**
   * Kind 2 builds store links. Any other kind takes the default branch, which casts the slots as
   * the kind 5 constructor stores them and rebuilds the account list. flag is not read. result is
   * the delivered list: social items for the account branch, store ids for kind 2.
   */
  @Override
  public void onResult(boolean flag, Object result) {

    switch (kind){
      default: {
        AccountViewModel accountViewModel = (AccountViewModel) target;
        User user = (User) first;
        String avatarUrl = (String) second;
        UserPlan planDescription = (UserPlan) extra;
        List<SocialItem> socialItems = (List<SocialItem>) result;
        // The avatar URL is written into the user first, so the avatar row built next reads the
        // new value.
        user.setAvatarLargeUrl(avatarUrl);
        // Rows are appended in display order: avatar, profile section, VIP section, optional
        // referral section, social links, stats, balance, then about. The finished list replaces
        // accountViewModel.items in one setValue call.
        List<AccountItem> items = new ArrayList<>();
        // avatar
        items.add(new ImageTitleItem(user.getAvatarLargeUrlFull(), ImageOptions.defaults(),
                new ProfileClickListener(accountViewModel, 0)));
        // general info
        items.add(new TitleItem(R.string.account_header_profile));
        VipButtonClickListener callback;
        // username
        String value = user.getUsername();
        LinkedAccount account = new LinkedAccount(R.string.account_username, value);
        // Each click listener gets the view model, its row and a small int. The same class can
        // appear with different ints, for example PasswordChangeCallback with 0 for email and 1
        // for phone.
        account.clickListener = new PhoneChangeCallback(accountViewModel, account, 0);
        items.add(account);
        // email
        value = user.getEmail();
        int status = user.getEmailVerified();
        SocialAccount emailAccount = new SocialAccount(R.string.booster_contact_or_email_hint, value, status);
        emailAccount.clickListener = new PasswordChangeCallback(accountViewModel, emailAccount, 0);
        emailAccount.altClickListener = new DialogCallback(accountViewModel, emailAccount, 0);
        items.add(emailAccount);
        // phone
        value = user.getPhoneNumber();
        status = user.getPhoneVerified();
        SocialAccount phoneAccount = new SocialAccount(R.string.booster_contact_or_mobile_phone_hint, value, status);
        phoneAccount.clickListener = new UsernameChangeCallback(accountViewModel, phoneAccount, 0);
        phoneAccount.altClickListener = new PasswordChangeCallback(accountViewModel, phoneAccount, 1);
        items.add(phoneAccount);
        // password
        value = "*****";
        account = new LinkedAccount(R.string.account_hint_password, value);
        account.clickListener = new ActionDispatcher(accountViewModel, account);
        items.add(account);
        // vip status
        items.add(new TitleItem(R.string.vip_status));
        VipPlan vipPlan = planDescription.getPlan();
        value = vipPlan.getPlanName();
        items.add(new HeaderItem(R.string.vip_status_plan, value));
        // VIP status needs both features and remaining time, so once isVip holds both inner checks
        // are true and a VIP user gets both the remain row and the features row. Example: a plan
        // with features but no remaining time gets only the plan-name row and the become-VIP
        // button title.
        boolean isVip = vipPlan.hasFeatures() && vipPlan.hasRemain();
        if (isVip) {
          if (vipPlan.hasRemain()) {
            MainApplication.getAppContext();
            value = vipPlan.getRemainText();
            items.add(new HeaderItem(R.string.vip_status_remain, value));

          }
          if (vipPlan.hasFeatures()) {
            value = vipPlan.getFeaturesText();
            items.add(new HeaderItem(R.string.vip_status_features, value));
          }
        }
        // vip button
        int title;
        title = isVip ? R.string.vip_update : R.string.vip_becomevip;
        callback = VipButtonClickListener.INSTANCE;
        items.add(new ActionItem(title, 0, callback));
        // Referral rows are added only when ClipboardHelper reports the new home page as disabled.
        if (!ClipboardHelper.isNewHomePageEnabled(MainApplication.getAppContext())) {
          // referral code
          items.add(new TitleItem(R.string.user_referral_section_title));
          ButtonItem referralCodeItem = new ButtonItem(R.string.user_referral_code_label, new ProfileClickListener(accountViewModel, 2));
          items.add(referralCodeItem);
        }
        // social links
        items.add(new TitleItem(R.string.social_header));

        // With a null social list the social header is still added, but no link rows follow.
        if (socialItems != null) {
          // Merges the user's own links into the base list by id. For each user link, the first
          // base item with the same id takes its link; unmatched base items keep their own link
          // and unmatched user links are not shown. Cost is user links times base items.
          if (user.getSocialLinks() != null) {
            for (SocialItem socialItem : user.getSocialLinks()) {
              for (SocialItem baseItem : socialItems) {
                if (socialItem.getId() == baseItem.getId()) {
                  baseItem.setLink(socialItem.getLink());
                  break;
                }
              }
            }
          }
          for (SocialItem socialItem : socialItems) {
            // Id 50 is the only social item passed to its click task with needLogin set to true.
            boolean needLogin = socialItem.getId() == 50;
            final LinkedAccount itemAccount = new LinkedAccount(
                socialItem.getTitle(), socialItem.getLink());
            itemAccount.clickListener = new DeferredTask(accountViewModel, needLogin, itemAccount, socialItem);
            items.add(itemAccount);
          }
        }
        // user stats
        items.add(new TitleItem(R.string.scores));
        // trick count
        value = user.getTrickCountText();
        items.add(new HeaderItem(R.string.account_trick_count, value));
        // score
        value = user.getScoreText();
        items.add(new HeaderItem(R.string.account_bid, value));
        // rank
        value = user.getRankText(MainApplication.getAppContext());
        items.add(new HeaderItem(R.string.account_rank, value));
        // diamond count
        value = user.getDiamondsText();
        items.add(new HeaderItem(R.string.account_diamond_count, value));
        // balance
        value = user.getMoneyBalanceText();
        int config;
        // Balances under 2000 pass the nonzero constant to the about row; any other balance passes
        // 0. For example, 1999 gives the constant and 2000 gives 0. The balance row always carries
        // the charge button label.
        config = user.getMoneyBalance() < 2000 ? 2131820630 : 0;
        items.add(new HeaderItem(R.string.user_balance, value, R.string.mainpage_button_charge));
        // about page
        items.add(
            new ActionItem(R.string.about_title, config, new ProfileClickListener(accountViewModel, 1))
        );
        accountViewModel.items.setValue(items);
      }
      break;
    // Kind 2, where result is the store id list. Each of the four entries looks up an installed
    // store by one or more keywords against the installed packages and those ids, and every entry
    // after the first also gets false as an extra flag.
    case 2: {
      Context context = (Context) target;
      List installedPackages = (List) first;
      String[] excludePackageNames = (String[]) second;
      StoreLinks.StoreLinkCallback storeLinkCallback = (StoreLinks.StoreLinkCallback) extra;
      List storeIds = (List) result;

      StoreLinks.StoreLinkEntry[] stores = new StoreLinks.StoreLinkEntry[]{
          StoreLinks.StoreLinkEntry.createGooglePlay(
              context, StoreLinks.findInstalledStore(new String[]{"google"}, installedPackages,
                  storeIds),
              excludePackageNames),
          StoreLinks.StoreLinkEntry.createCafebazaar(
              context, StoreLinks.findInstalledStore(new String[]{"bazaar"}, installedPackages,
                  storeIds),
              false, excludePackageNames),
          StoreLinks.StoreLinkEntry.createMyket(
              context, StoreLinks.findInstalledStore(new String[]{"myket"}, installedPackages,
                  storeIds),
              false, excludePackageNames),
          StoreLinks.StoreLinkEntry.createIranapps(
              context,
              StoreLinks.findInstalledStore(new String[]{"iranapps", "iran apps"}, installedPackages,
                  storeIds),
              false, excludePackageNames),
      };
      // The links are written straight into the holder of the market items task's current LiveData
      // value; if that LiveData has no value yet, the links are discarded. The callback must be a
      // MultiCallback whose target is a MarketItemsTask, or the casts throw.
      MenuItem2[] links = StoreLinks.toLinkArray(stores);
      FlaggedLiveData stateLoad = ((GameInfoState.MarketItemsTask)((MultiCallback)storeLinkCallback).target).marketItems.getValue();
      if (stateLoad != null) {
        int defaultFlag = GameInfoState.MarketItemsTask.DEFAULT_FLAG;
        stateLoad.holder.value = links;
      }
    }
    break;
    }
  }

  /**
   * Kind 0, read by onAdLoaded.
   */
  public DispatchAdapter(NativeAdAdmob nativeAdAdmob, ViewDataBinding binding, NativeAdView adView, AdItem item) {
    kind = 0;
    target = nativeAdAdmob;
    first = binding;
    second = adView;
    extra = item;
  }
  /**
   * Kind 1, read by onChanged.
   */
  public DispatchAdapter(LiveDialogHolder holder, LiveDialogHolder.CloseListener closeListener, FlaggedLiveData state, androidx.lifecycle.LifecycleOwner owner) {
    kind = 1;
    target = holder;
    first = closeListener;
    second = state;
    extra = owner;
  }

  /**
   * Kind 6, read by then; date is passed on to handler.a.
   */
  public DispatchAdapter(com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler, Task idTask, Task tokenTask, Date date) {
    kind = 6;
    target = handler;
    first = idTask;
    second = tokenTask;
    extra = date;
  }

  /**
   * Ignores kind and casts the slots as the kind 1 constructor stores them, passing the new value
   * to bindDialog as a ValueHolder.
   */
  @Override
  public void onChanged(Object value) {
    
    LiveDialogHolder.bindDialog((LiveDialogHolder) target, (LiveDialogHolder.CloseListener) first,
        (FlaggedLiveData) second, (androidx.lifecycle.LifecycleOwner) extra,
        (ValueHolder) value);
  }

  /**
   * Kind 4, read by createCall's default branch.
   */
  public DispatchAdapter(String name, String lastName, LabelItem package_, String notes) {
    kind = 4;
    target = name;
    first = lastName;
    second = package_;
    extra = notes;
  }

  /**
   * Kind 5, read by onResult's default branch to build the account list.
   */
  public DispatchAdapter(AccountViewModel accountViewModel, User user, String avatarUrl, UserPlan planDescription) {
    kind = 5;
    target = accountViewModel;
    first = user;
    second = avatarUrl;
    extra = planDescription;
  }

  /**
   * Kind 2, read by onResult's store-link branch.
   */
  public DispatchAdapter(Context context, List installedPackages,
      String[] excludePackageNames, StoreLinks.StoreLinkCallback storeLinkCallback) {
    kind = 2;
    target = context;
    first = installedPackages;
    second = excludePackageNames;
    extra = storeLinkCallback;
  }

  /**
   * Kind 3, read by createCall's upload branch.
   */
  public DispatchAdapter(RequestBody part1, RequestBody part2, RequestBody part3, MultipartBody.Part body) {
    kind = 3;
    target = part1;
    first = part2;
    second = part3;
    extra = body;
  }
}

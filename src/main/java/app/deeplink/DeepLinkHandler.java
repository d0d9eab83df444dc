/*
 * Routes an incoming deep-link Uri either to an in-app screen or to a server request, and reports
 * whether it acted. For path /d, only the first query parameter is read. Its key picks a detail
 * screen, the wallpaper activity or a named page, and its value supplies an id or a page name. A
 * resulting fragment is opened through EventBus. For path /dep, handled only when isBazaar is
 * true, every query parameter is serialized to JSON with Gson and sent through a RetryingRequest
 * whose result goes to a MultiCallback wrapping congratulationCallback.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.savedstate.AccountSync;

import account.screen.AccountFragment;

import api.MainApi;

import app.billing.model.ResourceMessage;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.dispatch.IndexedAction;
import app.dispatch.MultiCallback;
import app.gameinfo.GameInfoFragment;
import app.main.listeners.TrickEditFragment;
import app.state.UserRequirement;
import app.tabs.TabsFragment;
import app.token.TokenRequests;
import app.trick.TrickDetailFragment;
import app.userdetail.UserDetailFragment;
import app.users.TopUsersFragment;
import app.vip2.VipPlansFragment;

import retrofit2.Call;

import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.adUtils.DispatchFunction;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.page.wallpaper.WallpaperPage;
import com.google.gson.Gson;

import ir.tapsell.plus.AppHelpers;

import liveevent.EventBus;

import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.RetryingRequest;

import fensanex.FensaNexFragment;

import java.util.HashMap;
import java.util.Set;

public class DeepLinkHandler {

	public interface CongratulationCallback {

	}

	/**
	 * Returns true once a /d key is recognized with a usable value, or once a /dep link is
	 * processed with isBazaar set. It returns false for other paths, unknown keys, a null intValue
	 * in the numeric cases, and reflection failures.
	 */
	public boolean handleUri(Context context
					, Uri deepLink
					, boolean isBazaar
					, CongratulationCallback congratulationCallback) {

		// This check runs before the path is read, so a missing callback throws even for /d links.
		if (isBazaar) {
			if (congratulationCallback == null) {
				throw new IllegalArgumentException("handleCongratulationDialog must not be null");
			}
		}
		// A null path fails both equalsIgnoreCase checks, so the method ends with false.
		String path = deepLink.getPath();
		if ("/d".equalsIgnoreCase(path) || "/dep".equalsIgnoreCase(path)) {
			Set<String> queryKeys = deepLink.getQueryParameterNames();

			if ("/d".equalsIgnoreCase(path)) {
				if (queryKeys != null && queryKeys.size() != 0) {
					// Only the first key the set yields is used; any later parameters are ignored.
					Object[] keys = queryKeys.toArray();

					String key = (String) keys[0];
					try {

						Fragment fragment = null;
						String rawValue = deepLink.getQueryParameter(key);

						// A null value skips the switch and falls through to the final return
						// false.
						if (rawValue != null) {

							// The id is parsed once up front for the numeric cases; the page case
							// uses rawValue instead.
							Integer intValue = AccountSync.toIntOrNull(rawValue);

							switch (key) {
								case "u": {
									if (intValue != null) {
										fragment = UserDetailFragment.newInstance(intValue.intValue());
									} else {
										return false;
									}
								}
								break;
								case "t": {
									if (intValue != null) {
										// host is the public field below; when it is set, a
										// user-token request for the id is made before the trick
										// screen is built.
										if (host != null) {
											MainTaskFactory mainHost = (MainTaskFactory) host;
											TokenRequests.requestUserToken(new IndexedAction(intValue, 12));
										}
										fragment = TrickDetailFragment.newInstance(new Trick(intValue));
									} else {
										return false;
									}
								}
								break;
								case "gi": {
									if (intValue != null) {
										fragment = GameInfoFragment.newInstance(intValue.intValue());
									} else {
										return false;
									}
								}
								break;
								case "wp": {
									if (intValue != null) {
										// This case starts an activity instead of building a
										// fragment, so fragment stays null and nothing goes
										// through EventBus.
										Intent intent = new Intent(context, WallpaperPage.class);
										intent.putExtra("arg_key_2", intValue);
										context.startActivity(intent);
									} else {
										return false;
									}
								}
								break;
								case "page": {
									// Page names are matched ignoring case. vip, nwtr, trjdg and
									// mytr are passed through DispatchFunction.apply, while ursrnk
									// and login are used as created. An unmatched name leaves
									// fragment null but still returns true.
									DispatchFunction activity = new DispatchFunction(context);
									if (rawValue.equalsIgnoreCase("vip")) {
										VipPlansFragment vipPlansFragment = VipPlansFragment.newInstance(16);
										fragment = (Fragment) activity.apply(vipPlansFragment);
									} else if (rawValue.equalsIgnoreCase("nwtr")) {

										// Class.newInstance needs an accessible no-argument
										// constructor; its IllegalAccessException or
										// InstantiationException is caught below and ends in
										// false.
										TrickEditFragment addTrickFragment = (TrickEditFragment) TrickEditFragment.class.newInstance();
										fragment = (Fragment) activity.apply(addTrickFragment);

									} else if (rawValue.equalsIgnoreCase("trjdg")) {

										FensaNexFragment judgmentFragment = (FensaNexFragment) FensaNexFragment.class.newInstance();
										fragment = (Fragment) activity.apply(judgmentFragment);

									} else if (rawValue.equalsIgnoreCase("mytr")) {

										TabsFragment tricksFragment = (TabsFragment) TabsFragment.class.newInstance();
										fragment = (Fragment) activity.apply(tricksFragment);

									} else if (rawValue.equalsIgnoreCase("ursrnk")) {

										fragment = (Fragment) TopUsersFragment.class.newInstance();
									} else if (rawValue.equalsIgnoreCase("login")) {

										fragment = (Fragment) AccountFragment.class.newInstance();

									}
								}
								break;
								default:
									return false;
							}
							if (fragment != null) {
								EventBus.openFragment(true, false, false, fragment);
							}
							// Reached by every recognized key with a usable value, including wp
							// and unmatched page names.
							return true;
						}
					} catch (NumberFormatException ex) {
						// A malformed id is not handled.
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InstantiationException e) {
						e.printStackTrace();
					}
				}
			} else if ("/dep".equalsIgnoreCase(path)) {
				// Without isBazaar, a /dep link is not handled and the method returns false.
				if (isBazaar) {
					// Every parameter is copied, so /dep?a=1&b=2 becomes a JSON object with keys a
					// and b holding the strings 1 and 2.
					HashMap<String, String> data = new HashMap<>();
					for (String key : queryKeys) {
						String value = deepLink.getQueryParameter(key);
						data.put(key, value);
					}

					Gson gson = new Gson();
					String wrap = gson.toJson(data);

					RetryingRequest task = new RetryingRequest<>(UserRequirement.NONE, true, ResourceMessage.defaultMessage(), 12, true);

					MultiCallback callback = new MultiCallback(congratulationCallback);

					// If the new request has cancelOnFinish set and its loadingFlag already reads
					// true, nothing is sent, yet true is still returned.
					if (task.cancelOnFinish && task.loadingFlag.get()) {
						return true;
					}

					MainApi service = null;

					// A creation failure is reported and leaves service null, so no call is made
					// but the method still returns true.
					try {
						service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(task.requestParams));
					} catch (NullContextException e) {
						AppHelpers.report(e);
					} catch (NativeNotInitException e) {
						AppHelpers.report(e);
					}

					if (service != null) {
						Call call = service.fetchTdatInfo("ex_dp_lnk_pur", wrap);
						// The call is stored on the task before enqueueCall, which runs it with
						// the MultiCallback.
						task.call = call;
						task.enqueueCall(callback);
					}

					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Public and assigned from outside; only the t case reads it.
	 */
	public DeepLinkHost host;

	/**
	 * Marker interface with no methods; the t case casts host to MainTaskFactory.
	 */
	public interface DeepLinkHost {

	}
}

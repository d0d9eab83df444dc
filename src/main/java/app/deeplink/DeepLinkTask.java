/*
 * Holds one string value plus an integer type code, and uses the code to decide what the value
 * drives. As a RetryingRequest.CallFactory, toCall builds the same fetchTdatInfo request whatever
 * the type. As an ApiLiveData.ServiceCallFactory, createCall maps type to a MainApi endpoint that
 * takes value as its argument. accept applies value to a target whose class depends on type, such
 * as AuthState, RewardViewModel, FaqViewState or TrickEditState. Several accept cases build a
 * second DeepLinkTask with another code and pass it on, so one value can move through a chain of
 * codes.
 */
package app.deeplink;

import android.text.TextUtils;

import account.screen.AuthState;

import api.MainApi;

import app.billing.model.TrickTextData;
import app.core.error.NullContextException;
import app.dispatch.MessageSender;
import app.faq2.FaqRepository;
import app.favorites.FavoritesViewModel;
import app.game.GameInfoRepository;
import app.input.TextHandler;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.rewards.RewardRepository;
import app.rewards.RewardViewModel;
import app.rewards.RewardedVideoFragment;
import app.ringtones.TaskDispatcher;
import app.state.UserRequirement;
import app.users.TopUsersState;
import check.ContextChecker;

import retrofit2.Call;

import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.EventUtils;
import com.zenlavio.console.activity.main.CallbackRouter;

import ir.tapsell.plus.AppHelpers;

import session.StateStore;

import net.ellazo.ApiLiveData;
import net.ellazo.RetryingRequest;

import ui.faq.FaqViewState;

public final class DeepLinkTask implements RetryingRequest.CallFactory, ApiLiveData.ServiceCallFactory {

	// Selects which action this task performs.
	public final int type;

	/**
	 * Passed unchanged to each call or target; depending on type it serves as a token, query, text
	 * or cursor.
	 */
	public final String value;

	/**
	 * Type is not validated; a code with no matching case reaches each switch's default.
	 */
	public DeepLinkTask(String value, int type) {
		this.type = type;
		this.value = value;
	}

	@Override
	public Call toCall(Object api) {
		// Type is ignored here. An api object that is not a MainApi throws ClassCastException.
		MainApi mainApi = (MainApi) api;
		return mainApi.fetchTdatInfo("ex_dp_lnk_pur", value);
	}

	@Override
	public Call createCall(MainApi api) {
		// Codes 1, 2, 3, 4, 9, 11, 14, 20 and 26 select their own endpoints; every other code,
		// including those used only by accept, reaches the default. Case 1 and the default also
		// pass StateStore.current(). For example, new DeepLinkTask(q, 11) submits q through
		// submitQuestion.
		switch (type) {
			case 1: {
				return api.fetchUserByToken(StateStore.current(), "goog_logu", value);
			}
			case 2: {
				return api.registerCredential("req_rst_pswd", value);
			}
			case 3: {
				return api.fetchTdatToken("mdu", "modify_username", value);
			}
			case 4: {
				return api.login("req_acc_verif", value);
			}
			case 9: {
				return api.getUserById("chvad", value);
			}
			case 11: {
				return api.submitQuestion("req_nw_faq", value);
			}
			case 14: {
				return api.getGameTitleByName("sav_man_fav_ga", value);
			}
			case 20: {
				return api.fetchWebPage("nw_tr_verif_embd_vid", value);
			}
			case 26: {
				return api.fetchTdatToken("mdu", "modify_account_color", value);
			}
			default: {
				return api.getGameTitleDetail("tr_jdg_one", value, StateStore.current());
			}
		}
	}

	/**
	 * Each case casts target to the class its code expects, so the caller must pair target with
	 * type; a mismatch throws ClassCastException.
	 */
	public void accept(Object target) {
		switch (type) {
			case 5: {
				AuthState state = (AuthState) target;
				// The token is stored on the state before value is checked against userTokenFlow.
				state.token = value;
				EventUtils.check(value, 3, state.userTokenFlow);
			}
			break;
			case 6: {
				EventUtils.check(value, 2, ((AuthState) target).signUpFlow);
			}
			break;
			case 7: {
				EventUtils.check(value, 4, ((AuthState) target).refreshFlow);
			}
			break;
			case 8: {
				RewardViewModel viewModel = (RewardViewModel) target;
				int defaultType = RewardedVideoFragment.defaultType;

				// Value goes to the repository the view model currently holds, through a code 10
				// task; if the LiveData holds no repository, nothing happens.
				RewardRepository repository = viewModel.repository.getValue();

				final DeepLinkTask callback = new DeepLinkTask(value, 10);

				if (repository != null) {
					callback.accept(repository);
				}
			}
			break;
			case 10: {
				EventUtils.check(value, 9, ((RewardRepository) target).userSource);
			}
			break;
			// Starts a code 11 task, which createCall turns into submitQuestion, through
			// tokenCache.startIfIdle.
			case 12: {
				((FaqViewState) target).tokenCache.startIfIdle(new DeepLinkTask(value, 11));
			}
			break;
			case 13: {
				String question = value;
				((FaqRepository) target).filterFaqs(question, null);
			}
			break;
			case 15: {
				final String query = value;
				final FavoritesViewModel viewModel = (FavoritesViewModel) target;

				viewModel.selectedTab.setValue(2);

				viewModel.search(query, true);
			}
			break;
			case 16: {
				String query = value;
				((GameInfoRepository) target).setSearchQuery(query);
			}
			break;
			// Codes 17, 18 and 19 write value into text3, text2 and text1; codes 21, 23 and 24
			// reach them.
			case 17: {
				((TrickTextData) target).text3 = value;
			}
			break;
			case 18: {
				((TrickTextData) target).text2 = value;
			}
			break;
			case 19: {
				((TrickTextData) target).text1 = value;
			}
			break;
			case 21: {
				TrickEditState holder = (TrickEditState) target;
				// Acts only while submit is disabled. With no trick yet, a message is sent first.
				// Value then goes into text3 of the current trickResult, unless that holds null.
				if (!holder.isSubmitEnabled()) {
					if (holder.trick == null) {
						MessageSender.sendMessage(216, value);
					}
					TrickTextData data = holder.trickResult.getValue();

					final DeepLinkTask callback = new DeepLinkTask(value, 17);

					if (data != null) {
						callback.accept(data);
					}
				}
			}
			break;
			// Starts a code 20 task, which createCall maps to fetchWebPage, through
			// tokenSource.startIfIdle.
			case 22: {
				((TrickEditState) target).tokenSource.startIfIdle(new DeepLinkTask(value, 20));
			}
			break;
			// Same as code 21, but sends message 211 and writes text2 through code 18.
			case 23: {
				TrickEditState holder = (TrickEditState) target;
				if (!holder.isSubmitEnabled()) {
					if (holder.trick == null) {
						MessageSender.sendMessage(211, value);
					}
					TrickTextData data = holder.trickResult.getValue();

					final DeepLinkTask callback = new DeepLinkTask(value, 18);

					if (data != null) {
						callback.accept(data);
					}
				}
			}
			break;
			// Same pattern again, with message 217 and text1 through code 19.
			case 24: {
				TrickEditState holder = (TrickEditState) target;
				if (!holder.isSubmitEnabled()) {
					if (holder.trick == null) {
						MessageSender.sendMessage(217, value);
					}
					TrickTextData data = holder.trickResult.getValue();

					final DeepLinkTask callback = new DeepLinkTask(value, 19);

					if (data != null) {
						callback.accept(data);
					}
				}
			}
			break;
			case 25: {
				((TextHandler) target).handle(value);
			}
			break;
			case 27: {
				String cursor = value;
				TopUsersState state = (TopUsersState) target;
				// Computed before the cursor is overwritten so refresh learns whether it changed.
				// TextUtils.equals accepts null, so null then a gives true, and a then a gives
				// false.
				boolean hasCursorUpdated = !TextUtils.equals(state.cursor, cursor);
				state.cursor = cursor;
				state.users.refresh(hasCursorUpdated, 60, UserRequirement.NONE
						, null, new TaskDispatcher(state), CallbackRouter.DEFAULT, null);
			}
			break;
			default: {
				MainViewModel viewModel = (MainViewModel) target;
				try {
					// Posts only when the context is available; a NullContextException from the
					// check is reported instead.
					if (ContextChecker.isAvailable(viewModel.context)) {
						viewModel.handler.post(new ActionDispatcher(viewModel, value));
						// Set on the first post and never cleared here.
						if (!viewModel.actionPosted) {
							viewModel.actionPosted = true;
						}
					}
				} catch (NullContextException e) {
					AppHelpers.report(e);
				}
			}
			break;
		}
	}

}

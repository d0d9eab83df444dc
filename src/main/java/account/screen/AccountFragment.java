/*
 * Drives a sign-in screen that can also answer an Android account-manager add-account request.
 * onCreateView inflates the form, builds a Google sign-in client and reads the authenticator
 * response and account type from the "response_arg" intent. onViewCreated then connects the view
 * model's UI-state and error streams to the fragment. A Google sign-in result arriving in
 * onActivityResult is passed, with the view model's current auth state, to a MultiCallback.
 * finishWithResult answers the stored authenticator response once and closes the activity, or just
 * goes back when no response is stored.
 */
package account.screen;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.image.AppRequestBuilder;

import app.keys.SecretKeys;
import analytics.AnalyticsEvent;
import app.dispatch.MultiCallback;
import app.binding.FormBinding;
import app.sync.SyncHelper;
import ir.tapsell.plus.AppHelpers;
import app.core.error.NullContextException;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import app.glide.GlideRequestManager;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.auth.ConsoleAccountManager;
import fragments.BaseFragment;

public class AccountFragment extends BaseFragment
{
	public static final int DEFAULT_FLAG = 0;
	public static final int counter = DEFAULT_FLAG;
	public AuthViewModel viewModel;
	public FormBinding binding;
	/**
	 * Shared with the layout through setLoading, so flipping it updates the bound form directly.
	 */
	public final ObservableBoolean loading = new ObservableBoolean(false);
	/**
	 * Set in onCreateView from the launching intent and cleared once answered, so it is non-null
	 * only while a caller is still waiting for a result.
	 */
	public AccountAuthenticatorResponse authResponse = null;
	public GoogleSignInClient signInClient;
	public String accountType = null;
	/**
	 * Holds the extras sent back with the last result; stays null until finishWithResult builds
	 * them.
	 */
	public Bundle resultBundle = null;

	/**
	 * Runs a sync and records a rating time before leaving. With a stored response it sends the
	 * account id as the account name along with accountType, marks the activity result OK and
	 * finishes. Without one it falls back to a back press.
	 */
	public final void finishWithResult()
	{
		SyncHelper.runSync(getContext());
		MarketRatingHelper.addRatingTime(3);
		if (authResponse != null)
		{
			final AccountAuthenticatorResponse authResponse2 = authResponse;
			if (authResponse2 != null)
			{
				try
				{
					Bundle bundle = new Bundle();
					bundle.putString(AccountManager.KEY_ACCOUNT_NAME, String.valueOf(ConsoleAccountManager.getInstance().getAccountId(getContext())));
					bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					resultBundle = intent.getExtras();
					// With no activity attached nothing is sent and authResponse is kept, so the
					// caller gets no answer from this call.
					if (getActivity() != null)
					{
						getActivity().setResult(Activity.RESULT_OK, intent);
						AccountAuthenticatorResponse authResponse3 = authResponse;
						if (authResponse3 != null)
						{
							Bundle bundle2 = resultBundle;
							if (bundle2 != null)
							{
								authResponse3.onResult(bundle2);
							}
							else
							{
								authResponse3.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
							}
							// Clearing it sends a later call down the back-press branch instead of
							// answering the same response twice.
							authResponse = null;
						}
						getActivity().finish();
					}
				}
				catch (NullContextException e)
				{
					// The exception is only reported; finish is inside the try, so the activity
					// stays open.
					AppHelpers.report(e);
				}
			}
		}
		else if (getActivity() != null)
		{
			getActivity().onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 404 is handled here; other codes reach only the superclass. A null
		// intent becomes an internal-error result, which ends in the catch below.
		if (requestCode == 404)
		{
			GoogleSignInResult signInResult;
			if (data == null)
			{
				signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
			}
			else
			{
				Status status = (Status) data.getParcelableExtra("googleSignInStatus");
				GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
				// With no account, the returned status is used, or an internal error if it is
				// absent. With an account, success is used whatever status came back.
				if (signInAccount == null)
				{
					signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
				}
				else
				{
					signInResult = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
				}
			}
			GoogleSignInAccount signedInAccount = signInResult.getSignInAccount();
			// getResult throws ApiException unless the status is a success and an account is
			// present, and that path reports an error.
			Task<GoogleSignInAccount> task = signInResult.getStatus().isSuccess() && signedInAccount != null ? Tasks.forResult(signedInAccount) : Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.getStatus()));
			try
			{
				GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
				// viewModel is set in onViewCreated, so a result must not arrive before that. If
				// the current auth state is null, the account is dropped without any callback.
				AuthState requestSender = viewModel.authState.getValue();
				MultiCallback multiCallback = new MultiCallback(account);
				if (requestSender != null)
				{
					multiCallback.handleSignIn(requestSender);
				}
			}
			catch (ApiException e)
			{
				// Every failed or cancelled sign-in lands here and reports an error by resource
				// id.
				reportError(2131821094);
				e.printStackTrace();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		showMessage(2131820972, true, null);
		binding = (FormBinding) DataBindingUtil.inflate(inflater, 2131558428, container, false);
		// Fails fast with this message when the fragment has no context.
		Preconditions.checkNotNull(getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
		RequestManager manager = Glide.with(this);
		// The cast holds only if Glide is set up to hand out GlideRequestManager instances.
		GlideRequestManager requests = (GlideRequestManager) manager;
		Integer placeholder = 2131231045;
		((AppRequestBuilder) requests.asDrawable().load(placeholder)).into(binding.avatar);
		binding.setState(this);
		binding.setLoading(loading);
		// Sign-in asks for email, profile and an ID token issued for the server client id read
		// from SecretKeys.
		GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
		builder.requestEmail();
		String serverClientId = SecretKeys.secondaryKey;
		builder.requestIdToken(serverClientId);
		builder.requestProfile();
		GoogleSignInOptions gso = builder.build();
		// Without a context, signInClient stays null.
		if (getContext() != null)
		{
			signInClient = GoogleSignIn.getClient(getContext(), gso);
		}
		Bundle arguments = getArguments();
		// The launching intent comes in the arguments under "response_arg". onRequestContinued
		// tells the account manager the request is still being worked on.
		if (arguments != null && arguments.getParcelable("response_arg") != null)
		{
			Intent response = (Intent) getArguments().getParcelable("response_arg");
			if (response != null)
			{
				authResponse = response.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
				if (authResponse != null)
				{
					authResponse.onRequestContinued();
				}
				accountType = response.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
			}
		}
		// The target is null because LayoutTransition sets each changing child as the target.
		// Leaving views shrink to zero over 200 ms. Appearing views wait 200 ms, so they grow only
		// after the shrink ends, and both overshoot slightly.
		Animator disappearing = ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofFloat("scaleX", 1F, 0F), PropertyValuesHolder.ofFloat("scaleY", 1F, 0F));
		disappearing.setDuration(200);
		disappearing.setInterpolator(new OvershootInterpolator());
		Animator appearing = ObjectAnimator.ofPropertyValuesHolder((Object) null, PropertyValuesHolder.ofFloat("scaleX", 0F, 1F), PropertyValuesHolder.ofFloat("scaleY", 0F, 1F));
		appearing.setDuration(200);
		appearing.setStartDelay(200);
		appearing.setInterpolator(new OvershootInterpolator());
		LayoutTransition transition = new LayoutTransition();
		transition.setAnimator(LayoutTransition.APPEARING, appearing);
		transition.setAnimator(LayoutTransition.DISAPPEARING, disappearing);
		binding.container.setLayoutTransition(transition);

		// setAutofillHints exists only from API 26, so older devices get no hints.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			binding.nameEdit.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS, View.AUTOFILL_HINT_PHONE);
		}
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Scoped to this fragment, so the view model outlives configuration changes but not the
		// fragment itself.
		viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
		// Both streams follow the view lifecycle, so updates stop when the view is destroyed. The
		// same dispatcher class is used with 0 for UI states and 1 for error messages.
		viewModel.uiStates.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 0));
		viewModel.errorMessages.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 1));
		binding.setPresenter(viewModel.dispatcher);
	}

	@Override
	public AnalyticsEvent getTopicInfo()
	{
		// Names this screen "Account" in both fields of the analytics event.
		return new AnalyticsEvent("Account", "Account");
	}

}

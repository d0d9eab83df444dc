/*
 * Holds the main screen's LiveData state and decides, off the main thread, whether a fetched
 * update should be announced. The constructor makes updateFinished follow syncDataSource through a
 * WrappedCallback bound to this model. UpdateCheckTask reads and advances a stored retry counter
 * in doInBackground. In onPostExecute it passes the model's current updateInfo value to a
 * WrappedCallback built from the update that the callback carries.
 */
package com.zenlavio.console.activity.main;

import android.os.AsyncTask;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.notification.NotificationIntentObj;

import app.billing.model.ConfigResponse;
import app.billing.model.ItemData;
import app.billing.model.UpdateInfo;
import app.dispatch2.WrappedCallback;
import messages.Message;
import model.StatusInfo;
import app.prefs.PrefWriter;
import prefs.PreferenceHelper;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;
import net.ellazo.ApiLiveData;

import java.util.List;

public class MainViewModel2
{
	public final MediatorLiveData<Boolean> updateFinished=new MediatorLiveData<>();
	public final MutableLiveData<Message<String>> supportMessage=new MutableLiveData<>();
	public final MutableLiveData<FlaggedLiveData<UpdateInfo>> updateInfo=new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<FlaggedLiveData<List<ItemData>>> notificationList=new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<FlaggedLiveData<Void>> retryResult=new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<Message<Integer>> notificationId=new MutableLiveData<>();
	public final MutableLiveData<FlaggedLiveData<StatusInfo>> gameInfo=new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<FlaggedLiveData<Void>> gameInfoResult=new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<Message<NotificationIntentObj>> notificationIntent=new MutableLiveData<>();
	public final MutableLiveData<FlaggedLiveData<Void>> logResult=new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final ApiLiveData<ConfigResponse> syncDataSource=new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, (MenuItemSpec) null, 13, true);
	
	public MainViewModel2()
	{
		// MediatorLiveData runs the source callback only while updateFinished has an active
		// observer, so sync results are not handled before something observes it.
		updateFinished.addSource(syncDataSource, new WrappedCallback(this));
	}
	
	public static class UpdateCheckTask extends AsyncTask<UpdateInfo, Void, Boolean>
	{
		public final UpdateCallback callback;
		
		public UpdateCheckTask(UpdateCallback callback)
		{
			this.callback=callback;
		}
		
		@Override
		public Boolean doInBackground(UpdateInfo... infos)
		{
			UpdateInfo update=infos[0];
			boolean valid;
			// An update needs both a version name and a note. Without them the counter is reset to 0.
			if (update.title!=null && update.action!=null)
			{
				int updateRetry=PreferenceHelper.getInt(MainApplication.getAppContext(), "update_retry", 0);
				// The update is accepted only when the counter is 0 or a multiple of 5, and then
				// the counter is left unchanged. Otherwise it is raised by one: 3 is rejected and
				// stored as 4, 4 is rejected and stored as 5, and the next call, reading 5,
				// accepts.
				valid=updateRetry==0 || updateRetry % 5==0;
				if (!valid)
					PrefWriter.putInt(MainApplication.getAppContext(), "update_retry", updateRetry + 1);
			}
			else
			{
				valid=false;
				PrefWriter.putInt(MainApplication.getAppContext(), "update_retry", 0);
			}
			return valid;
		}
		
		@Override
		public void onPreExecute()
		{
			
		}
		
		@Override
		public void onPostExecute(Boolean valid)
		{
			if (valid)
			{
				// The callback must be an ActivityCallback built for an update check, or this cast throws.
				ActivityCallback listener=(ActivityCallback) callback;
				MainViewModel2 viewModel=(MainViewModel2) listener.target;
				UpdateInfo info=(UpdateInfo) listener.arg;
				FlaggedLiveData<UpdateInfo> current=viewModel.updateInfo.getValue();
				WrappedCallback observer=new WrappedCallback(info);
				// updateInfo starts with a non-null wrapper, so this check skips the callback only
				// if that field has since been set to null.
				if (current!=null)
					observer.onChanged(current);
			}
		}
		
		public interface UpdateCallback
		{
		}
	}
}

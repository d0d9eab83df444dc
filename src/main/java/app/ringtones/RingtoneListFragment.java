package app.ringtones;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.helper.AndroidUtils;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.object.RingtoneProcess;
import com.zenlavio.console.service.RingtoneDownloadService;

import app.binding.RefreshListBinding4;

import app.billing.model.ResourceMessage;

import app.dialog.GrayIconAlertDialog;

import androidx.paging.PagedList;

import app.media2.MediaQueries;
import app.media2.EventRelay;
import app.media2.RingtoneUris;

import app.analytics.RequestHelper;

import app.media.LegacyMediaMigrator;

import app.util.AppUtils;
import app.util.CoreUtils;

import app.adapters.RingtoneAdapter;

import app.state.UserRequirement;

import liveevent.EventBus;

import fragments.BaseFragment;

import text.StringFormat;

import analytics.AnalyticsEvent;

import app.ads.AdHelper;

import app.tracking.Tracker;

import androidx.core.app.ActivityCompat;

import refresh.PagerCallbacks;

import gamelist.adapter.EmptyCallback;
import gamelist.adapter.SelectionOnInsertObserver;
import gamelist.adapter.SelectionState;

import java.io.IOException;

/**
 * Displays the list of ringtones of a page and lets the user play, download, delete
 * and set them as default ringtone.
 * This also implements {@link RingtoneAdapter.RingtoneListener}
 *
 */
public class RingtoneListFragment extends BaseFragment implements RingtoneAdapter.RingtoneListener {

    public static final int NO_POSITION = 0;
    public int pageId;
    public int initialId;
    public RefreshListBinding4 binding;
    /**
     * -1 means nothing is playing. It is set in onCreateView and checked before old rows are
     * reset.
     */
    public int playingPosition;
    /**
     * Index into the adapter's list that play, download, delete and set-as-ringtone all act on.
     */
    public int selectedPosition;
    public MediaPlayer player;
    public RingtoneAdapter adapter;
    public RingtoneViewModel viewModel;

    /**
     * Receives the download progress of ringtones and passes it to the adapter.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // A broadcast without an intent is ignored.
        if(intent == null)
          return;
        Ringtone ringtone = intent.getParcelableExtra("ringtone");
        RingtoneProcess ringtoneProcess = intent.getParcelableExtra("ringtone_proc");
        if(ringtoneProcess != null && adapter != null) {
          adapter.handleProcess(ringtoneProcess);
          // Rating time is only counted for a download that has finished.
          if(ringtone != null && ringtone.downloaded)
            MarketRatingHelper.addRatingTime(1);
        }
      }
    };

    /**
     * Deletes the selected ringtone from the media store and, below API 29, its file.
     * @param showMessage
     * Whether a message is shown after deleting.
     */
    public void deleteRingtone(boolean showMessage) {
        // 309 tags the permission result for deletion. When the permission is missing, it is only
        // requested and nothing is deleted.
        if (AndroidUtils.requestPermissions(getActivity(), 309, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (adapter.getRingtones() != null && adapter.getRingtones().get(selectedPosition) != null) {
                // Playback is stopped before the entry it reads is removed.
                if (playingPosition == selectedPosition && player != null) {
                    player.stop();
                }
                Ringtone ringtone = adapter.getRingtones().get(selectedPosition);
                ContentResolver resolver = RequestHelper.resolverFromFragment(this);
                String name = ringtone.getDisplayName();
                String fileName = StringFormat.format(name, ".mp3");
                EventRelay query = MediaQueries.buildTitleSelection(name);
                // The row is matched by display name, so every media store entry with that name is
                // removed.
                resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (String) query.target, (String[]) query.delegate);
                // Below API 29 the .mp3 file on external storage is deleted as well.
                if (Build.VERSION.SDK_INT < 29) {
                    AppUtils.ringtoneFile(fileName).delete();
                }
                if (showMessage) {
                    EventBus.post(0, ResourceMessage.ofResource(2131821147));
                }
                // The row is reset to progress 0 and marked as not downloaded.
                adapter.handleProcess(new RingtoneProcess(selectedPosition, adapter.getRingtones().get(selectedPosition).getRingtoneId(), Integer.valueOf(0), Boolean.FALSE));
            } else {
                EventBus.post(0, ResourceMessage.ofResource(2131820793));
            }
        }
    }

    /**
     * Starts the download of the selected ringtone, or marks it as complete
     * if it is already on the device.
     */
    public void downloadRingtone() {
        if (AndroidUtils.requestPermissions(getActivity(), 303, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            PagedList<Ringtone> ringtoneList = adapter.getRingtones();
            if (ringtoneList != null && ringtoneList.get(selectedPosition) != null && getActivity() != null) {
                Ringtone ringtone = ringtoneList.get(selectedPosition);
                // A ringtone already in the media store is not downloaded again.
                if (!RingtoneUris.ringtoneExists(RequestHelper.resolverFromFragment(this), ringtone)) {
                    Intent intent = new Intent(getContext(), RingtoneDownloadService.class);
                    intent.putExtra("ringtone", ringtoneList.get(selectedPosition));
                    // The adapter row travels with the ringtone to the download service.
                    intent.putExtra("adap_pos", selectedPosition);
                    getActivity().startService(intent);
                } else {
                    // 100 with TRUE marks the row as fully downloaded.
                    adapter.handleProcess(new RingtoneProcess(selectedPosition, ringtoneList.get(selectedPosition).getRingtoneId(), Integer.valueOf(100), Boolean.TRUE));
                }
            }
        }
    }

    /**
     * Plays the selected ringtone.
     * Checks if {@link android.Manifest.permission#READ_EXTERNAL_STORAGE} permission has been granted
     * If permission is not yet granted, then ask to grant permission and exit this method.
     * If permission has been granted, then retrieve the selected ringtone {@link #selectedPosition} from adapter
     * and create a {@link MediaPlayer} instance to play the {@link Ringtone}.
     *
     * If the selected ringtone is the one already playing, it is stopped instead.
     *
     * If no {@link Uri} is found for the ringtone, or an exception (like {@link NullPointerException})
     * is thrown while preparing the player, an error is shown and the ringtone is treated as deleted.
     */
    public void playRingtone() {
        if(!AndroidUtils.requestPermissions(getActivity(), 304, "android.permission.READ_EXTERNAL_STORAGE")) {
            return;
        }
        if (adapter == null)
            return;

        PagedList<Ringtone> ringtoneList = adapter.getRingtones();
        if (getContext() == null || ringtoneList == null)
            return;
        boolean isDownloaded = true;
        // Positions outside the list, including -1, are ignored.
        if (selectedPosition < 0 || selectedPosition > ringtoneList.size() - 1)
            return;
        if (ringtoneList.get(selectedPosition) == null)
            return;
        final Ringtone ringtone = ringtoneList.get(selectedPosition);
        Uri uri = RingtoneUris
            .getOrInsertRingtoneUri(RequestHelper.resolverFromFragment(this), ringtone);
        // No URI means the ringtone cannot be found on the device. This falls through to the error
        // and delete path below.
        if (uri == null) {
          isDownloaded = false;
        } else {

          try {
            // This must be read before the old player is released. True means the playing row was
            // tapped again, which stops it.
            final boolean beganPlaying = player != null && player.isPlaying() && selectedPosition == (playingPosition);
            CoreUtils.releasePlayer(player);
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(getContext(), uri);
            // The old row's progress bar is cleared unless it is at 0 or 100. Ringtone.position
            // holds that progress.
            if (playingPosition != (-1) && ringtoneList.get(playingPosition).position != 100 && ringtoneList.get(playingPosition).position != 0) {
              adapter.handleProcess(new RingtoneProcess(playingPosition, ringtoneList.get(playingPosition).getId(), 0, null));
            }
            // The new player is prepared only when the tap starts playback. A repeat tap leaves it
            // unprepared, so nothing plays.
            if (!beganPlaying) {
              MarketRatingHelper.addRatingTime(1);
              player.prepare();
              player.setOnPreparedListener(new RingtonePreparedListener(this, ringtone));
            } else {
              adapter.handleProcess(new RingtoneProcess(playingPosition, ringtoneList.get(playingPosition).getId(), 0, null));
            }
            // This is updated even when stopping, so the progress chain of the old row ends.
            playingPosition = selectedPosition;

          } catch (NullPointerException e) {
            e.printStackTrace();
            isDownloaded = false;
          } catch (IOException e) {
            e.printStackTrace();
            isDownloaded = false;
          }
        }
        // playingPosition can only be negative here if the first play failed before it was set.
        if (!isDownloaded || playingPosition < 0) {
          reportError(R.string.load_ringtone_error);
          // Passing false suppresses the deletion message, so only the load error is shown.
          deleteRingtone(false);
        }
    }

    /**
     * A method to push progress changes to an underlying
     * {@link RingtoneAdapter} after a short delay.
     * @param position
     * Position of item in adapter
     * @param ringtoneId
     * Identification number of corresponding {@link Ringtone}
     * @param progress
     * The current progress, which is only pushed when it is not zero.
     * @param duration
     * The duration of the playback, used to compute the progress.
     */
    public final void postProgress(int position, int ringtoneId, int progress, int duration) {
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread.
        new Handler().postDelayed(new ProgressUpdater(this, position, ringtoneId, duration, progress), 200L);
    }

    /**
     * Sets the selected ringtone as default ringtone.
     * First checks if {@link android.Manifest.permission#WRITE_EXTERNAL_STORAGE} has been granted,
     * or requests it.
     * From API 23, {@link #applyRingtone()} is called if the app may write the system settings,
     * otherwise a dialog asks the user to allow it.
     * Below API 23, {@link android.Manifest.permission#WRITE_SETTINGS} is requested.
     */
    public void requestSetRingtone() {
        if(!AndroidUtils.requestPermissions(getActivity(), 305, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return;
        }
        // From API 23, writing system settings is granted on a settings screen rather than at
        // runtime. The dialog's confirm opens that screen.
        if (Build.VERSION.SDK_INT >= 23) {
          if (Settings.System.canWrite(appContext)) {
            applyRingtone();
          } else {
            String message1 = getString(R.string.write_settings);
            String message2 = getString(R.string.write_settings_description);
            GrayIconAlertDialog alert = new GrayIconAlertDialog(getContext(), message1,
                message2, R.string.yes, R.string.no, new SettingsCallbacks(this, 0));
            alert.textObservable.set(R.drawable.ic_settings_black_24dp);
            alert.show();
          }
        } else {
          // 306 tags the permission result for WRITE_SETTINGS.
          ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_SETTINGS}, 306);
        }
    }

    /**
     * Sets the default ringtone to the {@link Uri} corresponding to
     * the selected {@link Ringtone} and shows a message naming it.
     */
    public void applyRingtone() {
        if(adapter.getRingtones() != null) {
          if(adapter.getRingtones().get(selectedPosition) != null) {
            try {
              final Ringtone ringtone = adapter.getRingtones().get(selectedPosition);
              if(getActivity() == null ) return;
              Uri uri = RingtoneUris.getOrInsertRingtoneUri(RequestHelper.resolverFromFragment(this), ringtone);
              if (uri == null) {
                reportError(R.string.load_ringtone_error);
                return;
              }
              // This requires write-settings access, which requestSetRingtone checks first.
              RingtoneManager.setActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_RINGTONE, uri);
              String ringtoneName = getString(R.string.can_be_heard_as_ringtone, ringtone.getDisplayName());
              if (ringtoneName != null) {
                EventBus.post(0, ResourceMessage.ofText(ringtoneName));
              }
              Tracker.setRingtone(adapter.getRingtones().get(selectedPosition).getRingtoneId(), adapter.getRingtones().get(selectedPosition).getName());
              MarketRatingHelper.addRatingTime(4);
              showToast("ringtones");
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(R.string.loading, true, null);
        binding = RefreshListBinding4.inflate(inflater,container, false);
        if (getArguments() != null) {
            // Page 0 stands for all ringtones, as getTopicInfo shows.
            pageId = getArguments().getInt("arg_key", 0);
            initialId = getArguments().getInt("arg_key_2");
        }
        // Nothing plays when the view is created.
        playingPosition = -1;
        AdHelper.setup(getContext(), binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        adapter = new RingtoneAdapter(getContext());
        adapter.listener = this;
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        // An initialId of 0 means no ringtone to scroll to.
        if (initialId != 0) {
            // scroll to the initial ringtone once it is loaded
            SettingsCallbacks selectionCallbacks = new SettingsCallbacks(this, 2);
            SelectionState selectionState = adapter.ringtones;
            selectionState.selectedId = initialId;
            // The observer waits for the target id to appear in the loaded data before it selects
            // the row.
            adapter.registerAdapterDataObserver(new SelectionOnInsertObserver(selectionState, adapter, initialId, selectionCallbacks));
        }
        PagerCallbacks.attach(binding.refreshLayout, appContext, new SettingsCallbacks(this, 3));
        LegacyMediaMigrator.migrateLegacyMedia(getActivity(), getContext());
        return binding.getRoot();
    }

    /**
     * Releases the player and stops listening for download progress.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreUtils.releasePlayer(player);
        player = null;
        if (getContext() != null) {
            // This undoes the registration made in X().
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(downloadReceiver);
        }
    }

    /**
     * Bind ringtone download progress listener
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            LocalBroadcastManager androidManager = LocalBroadcastManager.getInstance(getContext());
            // Only intents with the "download_ringtone_event" action reach the receiver.
            androidManager.registerReceiver(downloadReceiver, new IntentFilter("download_ringtone_event"));
        }
    }

    /**
     * Loads the ringtones of the page and observes them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RingtoneViewModel.class);
        int notifId = 0;
        if (getArguments() != null) {
            notifId = getArguments().getInt("notif_id");
        }
        RingtoneLoader loader = viewModel.loaderLiveData.getValue();
        if (loader != null) {
            // A notif_id of 0 means the page was not opened from a notification.
            Integer notificationId = notifId != 0 ? Integer.valueOf(notifId) : null;
            // The repository is told whether the page differs from the one the loader last loaded.
            boolean pageChanged = loader.version != pageId;
            loader.version = pageId;
            loader.cache.refresh(pageChanged, 50, UserRequirement.NONE, initialId, new com.zenlavio.console.activity.main.ActivityCallback(loader, notificationId),
                    EmptyCallback.INSTANCE, new TaskDispatcher(loader));
        }
        // The observer is bound to getViewLifecycleOwner() rather than the fragment itself.
        viewModel.ringtonesLiveData.observe(getViewLifecycleOwner(), new SettingsCallbacks(this, 1));
    }

    /**
     * Creates the event that describes the current page.
     * @return
     * The newly constructed {@link AnalyticsEvent}
     */
    @Override
    public AnalyticsEvent getTopicInfo() {
        // Page 0 is reported as "all". Any other page is reported by its id.
        String topic = StringFormat.format("rt_", pageId == 0 ? "all" : "pga_"+pageId);
        return new AnalyticsEvent(topic, "RingTones");
    }


}

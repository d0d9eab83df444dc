/*
 * Drives a form for creating or editing a trick. On a new trick it restores draft text, a count, a
 * console and a game; on an existing one it loads them from saved data. onCreateView builds the
 * spinners and lists and reads the fragment arguments, and onViewCreated obtains the
 * TrickEditViewModel and starts the console query. bindTrick then fills the form from
 * TrickTextData and a GamesResponse, attaches the edit listeners, and replays any pending camera
 * or gallery result. The games field always holds the games of the selected console, and the game
 * spinner shows them after a placeholder at index 0. ListPositionTask works out the console and
 * game positions off the main thread before the spinners are selected.
 */
package app.main.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.faq2.FaqFilterCallback;
import app.adapters.TrickAdapter;
import app.ads.AdHelper;
import analytics.AnalyticsEvent;
import fragments.BaseFragment;
import app.dispatch2.WrappedCallback;
import com.zenlavio.console.activity.main.DbQueries;
import com.zenlavio.console.activity.main.MainCallbackDispatcher;
import com.zenlavio.console.activity.main.MainVisibilityTask;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.helper.TrickTextList;
import com.zenlavio.console.image.ImageScaleTask;
import com.zenlavio.console.object.Console;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickTextItem;
import com.google.gson.Gson;

import app.data.DbRunner;
import app.binding.SettingsFormBinding;
import mapping.ValueMappers;
import app.dispatch.MessageSender;
import app.billing.model.ActivityResultHolder;
import app.billing.model.AnimationSet;
import app.billing.model.GamesResponse;
import app.billing.model.ObservableValue;
import app.billing.model.PurchaseResult;
import app.billing.model.TrickTextData;
import app.billing.model.VerificationMethods;
import app.device.ImagePicker;
import app.search.DebouncedTextWatcher;
import app.utils.StringConcat;
import tasks.GameSelectionTask;
import app.touch.GridTouchHelper;
import app.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class TrickEditFragment extends BaseFragment {

    public static final int  MAX_ANIM_DELAY = 0;
    public static final int INSTANCE_ID = 0;
    /**
     * Set in onViewCreated, so it is null during onCreateView; processActivityResult and onStop
     * return early while it is missing.
     */
    public TrickEditViewModel viewModel;
    public Integer gameId;
    public Integer consoleId;
    public TrickTextList tricksAdapter;
    /**
     * Games of the currently selected console only; spinner position p maps to games.get(p - 1)
     * because index 0 is the placeholder.
     */
    public List<Game> games;
    public List<Console> consoles;
    public SettingsFormBinding binding;
    /**
     * Becomes true once bindTrick has usable games and text data; onStop saves the form only after
     * that.
     */
    public boolean dataReady;
    public Trick trick;
    /**
     * Guards the listener block in bindTrick so repeated bindTrick calls add the watchers only
     * once.
     */
    public boolean focusListenersAttached;
    public TrickAdapter imageAdapter;
    public boolean hasGameSelected;
    /**
     * Index 0 is a localized placeholder label; the rest are numeric strings parsed by
     * getSelectedCount and matched against nextMatchId in bindTrick.
     */
    public String[] countOptions;
    /**
     * Six label and duration pairs built in onCreateView, with durations in seconds.
     */
    public PurchaseResult[] timeOptions;
    public int lastScrollX;
    public int lastScrollY;

    public final LiveDialogHolder<String> titleData = new LiveDialogHolder<>();
    public final LiveDialogHolder<String> descriptionData = new LiveDialogHolder<>();
    public final LiveDialogHolder<VerificationMethods> imageData = new LiveDialogHolder<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(true);
    /**
     * Filled by requestGallery from ImagePicker.takePhoto, and read when a result with request
     * code 401 arrives.
     */
    public String photoPath;
    public final ObservableValue<AnimationSet> resultHandler;
    /**
     * Holds an activity result until processActivityResult can handle it, which needs the view
     * model's main content to be loaded.
     */
    public ActivityResultHolder activityResult;

    public TrickEditFragment() {
        this.resultHandler = new ObservableValue<>(AnimationSet.createDefault(), false);
    }

    /**
     * The game list is rebuilt only when it is missing, empty or holds another console's games.
     * The game spinner is then reset to its placeholder.
     */
    public final void filterGamesByConsole(int position, List<Game> games) {
        // The passed list shadows the field. Example: consoles [id 3, id 7] and position 1 give
        // consoleId 7, and the field keeps its games if its first game already belongs to console
        // 7.
        int consoleId = (this.consoles.get(position)).getConsoleId();
        if (this.games == null || this.games.isEmpty() || this.games.get(0).getConsoleId() != consoleId) {
            this.games = new ArrayList<>();
            for (Game game : games) {
                if (game.getConsoleId() == consoleId) {
                    this.games.add(game);
                }
            }
        }
        // A position of -1 becomes spinner index 0, the placeholder, inside updateGameSpinner.
        updateGameSpinner(-1);
    }

    public final int getSelectedCount() {
        int position = binding.categorySpinner.getSelectedItemPosition();
        // Example: countOptions {label, "1", "2", "3", "5"} at position 4 gives 5; the placeholder
        // at position 0 gives 0 without parsing its label.
        return (position == 0 ? 0 : Integer.parseInt(this.countOptions[position]));
    }

    public final Integer getSelectedGameId(Integer position) {
        if (position == null) {
            // With no position given, the spinner's current selection is used.
            position = binding.sortSpinner.getSelectedItemPosition();
        }
        // Position 0 (the placeholder) and any negative position give null; position 2 gives
        // games.get(1).
        if (position > 0) {
            return (games.get((position - 1))).getGameId();
        }
        return null;
    }

    public final void processActivityResult() {
        // An early return keeps the pending holder, so a later call from bindTrick can still
        // process it.
        if (viewModel == null || viewModel.mainContentLive == null || viewModel.mainContentLive.getValue() == null || activityResult == null)
            return;
        ActivityResultHolder.ActivityResult activityResult = this.activityResult.result;
        if (activityResult != null) {
            int requestCode = activityResult.requestCode;
            int resultCode = activityResult.resultCode;
            Intent intent = activityResult.data;
            // The pending result is handled only once.
            this.activityResult.result = null;
            // resultCode -1 equals Activity.RESULT_OK, so cancelled picks are dropped. Code 401
            // uses the stored photoPath and 403 uses the returned intent's URI.
            boolean cameraResult = (requestCode == 401 && resultCode == -1);
            boolean galleryResult = (requestCode == 403 && resultCode == -1);

            if (cameraResult) {
                // The image is scaled to fit within 1500 by 1500 in a background task, and the
                // outcome goes to three MainScreenCallbacks on this fragment.
                new ImageScaleTask<>(photoPath, 1500, 1500,
                        new MainScreenCallbacks(this, 0),
                        new MainScreenCallbacks(this, 1),
                        new MainScreenCallbacks(this, 2))
                        .execute();
            }
            else if (galleryResult) {
                // A gallery pick carries its image as the intent's data URI instead of a file
                // path.
                new ImageScaleTask<>(intent.getData(), 1500, 1500,
                        new MainScreenCallbacks(this, 3),
                        new MainScreenCallbacks(this, 4),
                        new MainScreenCallbacks(this, 5))
                        .execute();
            }
        }
    }

    /**
     * Without a context it reports an error and leaves the spinner as it is. The adapter is
     * rebuilt only when it is absent, there are no games, it has no real item, or its first real
     * item differs from the first game.
     */
    public final void updateGameSpinner(Integer newPosition) {
        if (getContext() == null) {
            this.reportError(2131820767);
            return;
        }

        // getItem(1) is the first real game, so the check detects a list built for another
        // console.
        if (this.binding.sortSpinner.getAdapter() == null || games.isEmpty() || binding.sortSpinner.getAdapter().getCount() < 2
                || !ObjectUtils.equalsSafe(binding.sortSpinner.getAdapter().getItem(1), games.get(0).getDescription())) {
            List<Game> allGames = games;
            int count = allGames.size();
            // The array has one extra slot so the placeholder can sit at index 0 ahead of the game
            // descriptions.
            String[] gameNames = new String[count + 1];
            gameNames[0] = getString(2131821185);
            for (int i = 0; i < count; i++) {
                Game game = allGames.get(i);
                gameNames[i + 1] = game.getDescription();
            }
            ArrayAdapter<String> gameAdapter = new ArrayAdapter<>(getContext(), 2131558632, gameNames);
            binding.sortSpinner.setAdapter(gameAdapter);
        }
        // A null position falls back to -1, so the selection is 0; a position of 2 selects index
        // 3, which is games.get(2).
        binding.sortSpinner.setSelection(ObjectUtils.firstNonNull(newPosition, Integer.valueOf(-1)).intValue() + 1);
    }

    public final void bindTrick(TrickTextData trickTextData, GamesResponse gamesResponse, List<Console> resolvedConsoles) {
        TrickTextData textData = trickTextData;
        // For a new trick, the game and console ids from the arguments override any saved draft
        // ids, and an empty TrickTextData is created when none was saved.
        if (this.trick == null && gameId != null && consoleId != null) {
            if (textData == null) {
                textData = new TrickTextData();
            }
            textData.id1 = gameId;
            textData.id2 = this.consoleId;
        }

        // Without games, text data or an attached context nothing is bound and dataReady stays
        // false.
        if (gamesResponse != null && textData != null && getContext() != null) {
            GamesResponse gamesData = gamesResponse;
            this.dataReady = true;
            this.binding.errorText.setOnClickListener(new RetryClickListener(this, 0));
            this.binding.statusText.setOnClickListener(new RetryClickListener(this, 1));
            this.binding.regionSpinner.setOnItemSelectedListener(new GameSelectionListener(this, gamesData));
            // With no game id the game list is built from the first console, and its spinner is
            // reset to the placeholder.
            if ((textData.id1 == null || textData.id1 == 0)) {
                filterGamesByConsole(0, gamesData.getGames());
            }

            // id1 is the game id and id2 the console id, matching the ListPositionTask
            // constructor's parameter order.
            if (textData.id1 != null && textData.id2 != null) {
                new ListPositionTask(textData.id1, textData.id2,
                        resolvedConsoles, gamesData.getGames(),
                        new MainScreenCallbacks(this, 18)).execute();
            }

            if (textData.nextMatchId != null) {
                String timeStr = String.valueOf(textData.nextMatchId);
                // A saved "0" selects the placeholder. Any other value selects the count option
                // with equal text; a value missing from countOptions leaves the spinner unchanged.
                if (!TextUtils.equals(timeStr, "0")) {
                    for (int i = 0; i < this.countOptions.length; i++) {
                        if (TextUtils.equals(timeStr, this.countOptions[i])) {
                            this.binding.categorySpinner.setSelection(i);
                            break;
                        }
                    }
                } else {
                    this.binding.categorySpinner.setSelection(0);
                }
            }

            if (textData.text1 != null) {
                this.binding.nameEdit.setText(textData.text1);
                // The edit state may not be published yet, in which case the dispatcher is not
                // run.
                TrickEditState state = this.viewModel.editState.getValue();
                MainTaskDispatcher flagAction = new MainTaskDispatcher(true, 6);
                if (state != null) {
                    flagAction.handle(state);
                }
            }

            if (textData.text2 != null) {
                this.binding.noteEdit.setText(textData.text2);
            }

            if (textData.text3 != null) {
                this.binding.searchEdit.setText(textData.text3);
            }

            if (textData.items != null) {
                this.tricksAdapter.setItems(getContext(), textData.items);
            }

            // Listeners are attached only on a new trick, so restored values set above do not fire
            // them while editing an existing trick.
            if (this.trick == null && !this.focusListenersAttached && this.trick == null) {
                this.focusListenersAttached = true;
                this.binding.noteEdit.setOnFocusChangeListener(new FocusChangeListener(this, 0));
                this.binding.noteEdit.addTextChangedListener(new CounterTextWatcher(this));
                this.binding.categorySpinner.setOnItemSelectedListener(new IntSpinnerListener(this));
                this.binding.sortSpinner.setOnItemSelectedListener(new TrickSpinnerListener(this));
                this.binding.itemList.setOnFocusChangeListener(new FocusChangeListener(this, 1));
                this.binding.searchEdit.addTextChangedListener(new BatchedTextWatcher(this));
                this.binding.searchEdit.setOnFocusChangeListener(new FocusChangeListener(this, 2));
                this.binding.nameEdit.setOnFocusChangeListener(new FocusChangeListener(this, 3));
            }

            // Run last so a pending picker result and the search layout's visibility apply to the
            // form as just restored.
            this.processActivityResult();
            this.updateTimeVisibility();
        }
    }

    public void requestCamera() {
        // Refuse when the item list is already full.
        if (TrickTextItem.hasEnoughItems(this.tricksAdapter.getItems(), true))
            this.reportError(2131820989);
        else
            ImagePicker.pickImage(appContext, this, getActivity(), 403);
    }

    public final void updateTimeVisibility() {
        int selectedCount = this.getSelectedCount();
        // The search layout is shown only when a real count is selected, not the placeholder.
        boolean ignoreCount = (selectedCount == 0);
        this.binding.searchLayout.setVisibility((ignoreCount ? View.GONE : View.VISIBLE));
    }

    public void requestGallery() {
        // Refuse when the item list is already full.
        if (TrickTextItem.hasEnoughItems(tricksAdapter.getItems(), true))
            this.reportError(2131820989);
        else
            photoPath = ImagePicker.takePhoto(appContext, this, getActivity(), 401);
    }

    public final void notifyTrickChanged() {
        Integer gameId = this.getSelectedGameId(null);
        boolean hasGameAndConsole = this.hasGameSelected && gameId != null;
        // The visibility task is posted to the main looper on every call, whether or not a game is
        // selected.
        new Handler(Looper.getMainLooper()).post(new MainVisibilityTask(this, hasGameAndConsole));
        // The note filter runs only for a positive game id and only when the edit state exists.
        if (hasGameAndConsole && gameId != null && gameId > 0) {
            String note = this.binding.noteEdit.getText().toString();
            TrickEditState state = this.viewModel.editState.getValue();
            FaqFilterCallback noteAction = new FaqFilterCallback(gameId, note);
            if (state != null) {
                noteAction.onResult(state);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each new result replaces any unprocessed one; it is handled now if the view model is
        // ready, otherwise in bindTrick.
        this.activityResult = new ActivityResultHolder(requestCode, resultCode, data);
        this.processActivityResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(2131820976, true, null);
        binding = (SettingsFormBinding) DataBindingUtil.inflate(inflater, 2131558573, container, false, null);
        binding.setViewModel(this);
        binding.header.setModel(this);
        binding.footer.setModel(this);
        binding.header.setItem(resultHandler);
        binding.setCheckedFlag(isLoading);

        int coverImageTopMargin = (int) requireContext().getResources()
                .getDimension(2131165656);
        int topSpacing = DimensionUtil.dpToPx(5);
        int topOffset = DimensionUtil.dpToPx(90);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ScrollVisibilityListener(this, coverImageTopMargin, topSpacing, topOffset)
        );

        if (getArguments() != null) {
            // Bundle.getInt yields 0 for absent keys, so both ids become non-null whenever
            // arguments exist.
            gameId = getArguments().getInt("arg_key");
            consoleId = getArguments().getInt("arg_key_2");
            trick = (Trick) getArguments().getParcelable("arg_key_3");
        }

        // Busy starts true for a new trick and false when an existing trick was passed.
        binding.setBusy(trick == null);

        // The list adapter survives view recreation; a reused one is attached to the new
        // RecyclerView with a vertical, non-nested layout.
        if (this.tricksAdapter == null) {
            this.tricksAdapter = new TrickTextList(getContext(), this.binding.itemList, true, null);
        } else {
            (tricksAdapter.recyclerView = binding.itemList).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            tricksAdapter.recyclerView.setNestedScrollingEnabled(false);
        }

        this.countOptions = new String[] {getContext().getString(2131820818), "1", "2", "3", "5"};
        ArrayAdapter<String> countAdapter = new ArrayAdapter<>(this.getContext(), 2131558632, this.countOptions);
        this.binding.categorySpinner.setAdapter(countAdapter);
        // The count can be chosen only while creating a trick.
        this.binding.categorySpinner.setEnabled(this.trick == null);

        Context labelContext = getContext();
        int[] hours = {0, 2, 5, 10, 24, 48};
        PurchaseResult[] options = new PurchaseResult[6];
        // Hour 0 gets its own label. Other hours are formatted into a label, and their duration is
        // hour * 3600, e.g. 24 gives 86400 seconds.
        for (int i = 0; i < 6; i++) {
            int hour = hours[i];
            String label = hour == 0 ? labelContext.getString(2131820867) : labelContext.getString(2131820970, Integer.valueOf(hour));
            options[i] = new PurchaseResult(label, hour * 3600);
        }
        this.timeOptions = options;

        String[] timeLabels = new String[6];
        // The index on the left is evaluated before i++, so timeLabels[i] receives
        // timeOptions[i].message, then i advances.
        for (int i = 0; i < this.timeOptions.length; timeLabels[i] = this.timeOptions[i++].message) {
        }

        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this.getContext(), 2131558632, timeLabels);
        this.binding.typeSpinner.setAdapter(timeAdapter);

        LiveData maxLiveData = (LiveData) DbRunner.queryNow(MainCallbackDispatcher.QUERY);
        // The query's LiveData is mapped by ValueMappers.DEFAULT and bound to this fragment for
        // the view's lifecycle.
        LiveDataBinder.observe(this, 9, Transformations.map(maxLiveData, ValueMappers.DEFAULT), getViewLifecycleOwner());
        // Note edits reach the callback through a DebouncedTextWatcher instead of on every
        // keystroke.
        binding.noteEdit.addTextChangedListener(new DebouncedTextWatcher(2, new MainScreenCallbacks(this, 7)));

        Context context = this.getContext();
        RecyclerView recyclerView = binding.resultList;
        TrickAdapter adapter = new TrickAdapter();
        recyclerView.setAdapter(adapter);
        // The result list is set up with its adapter, ad layout and touch helper before
        // imageAdapter is stored.
        AdHelper.setup(context, recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        GridTouchHelper touchHelper = new GridTouchHelper(context, recyclerView, new WrappedCallback(adapter));
        recyclerView.addOnItemTouchListener(touchHelper);
        this.imageAdapter = adapter;
        AdHelper.decorate(this.getContext(), this.binding.resultList, 11);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        if (binding == null || viewModel == null) return;

        if (dataReady) {
            String note = binding.noteEdit.getText().toString();
            String searchValue = binding.searchEdit.getText().toString();
            // The name is saved only when the public flag is present and set; otherwise null is
            // sent.
            String name = viewModel.isPublicLive != null
                    && viewModel.isPublicLive.getValue() != null
                    && viewModel.isPublicLive.getValue().get()
                    ? binding.nameEdit.getText().toString() : null;

            List<TrickTextItem> items = tricksAdapter.getItems();
            TrickEditState state = viewModel.editState.getValue();

            // Drafts are written only while submitting is disabled. The four MessageSender calls
            // run only for a new trick, with the item list serialized to JSON by Gson.
            if (state != null && !state.isSubmitEnabled()) {
                if (state.trick == null) {
                    MessageSender.sendMessage(211, note);
                    MessageSender.sendMessage(215, new Gson().toJson(items));
                    MessageSender.sendMessage(216, searchValue);
                    MessageSender.sendMessage(217, name);
                }

                TrickTextData textData = state.trickResult.getValue();
                // The same values are applied to the current trick result when one exists, for new
                // and existing tricks alike.
                TrickSaveAction saveAction = new TrickSaveAction(note, searchValue, items, name, 0);
                if (textData != null) {
                    saveAction.applyTo(textData);
                }
            }
        }

        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        TrickEditViewModel.TrickEditViewModelFactory t = new TrickEditViewModel.TrickEditViewModelFactory(trick);
        ViewModelStore store = getViewModelStore();
        String canonicalName = TrickEditViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<TrickEditViewModel> modelClass = TrickEditViewModel.class;
        // Uses the same default key format as ViewModelProvider.get, so this lookup returns the
        // instance stored under that key.
        String key = StringConcat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the stored view model, or create and store a new one with the factory.
        ViewModel model = store.get(key);
        // A stored instance is reused, and the factory is told about it if it implements
        // OnRequeryFactory.
        if (modelClass.isInstance(model)) {
            if ((Object) t instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) t).onRequery(model);
            }
        } else {
            model = t.create(TrickEditViewModel.class);
            // ViewModelStore.put clears the model it replaces.
            store.put(key, model);
        }
        viewModel = (TrickEditViewModel) model;
        // Starts the async console query; its answer comes back through MainScreenCallbacks on
        // this fragment.
        DbRunner.queryAsync(DbQueries.CONSOLES, new MainScreenCallbacks(this, 6));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The first name distinguishes a new trick from an edited one; the second is fixed.
        return new AnalyticsEvent( this.trick == null ? "NewTrick": "EditTrick", "NewTrick");
    }

    /**
     * Resolves, off the main thread, which console index and which index within that console's
     * games to select, then applies them to the fragment's spinners.
     */
    public static class ListPositionTask extends AsyncTask<Void, Void, Object[]> {

        public final Integer gameId;
        public final List<Console> consoles;
        public final List<Game> games;
        public Integer consoleId;
        public final PositionCallback callback;

        /**
         * Declares no methods; onPostExecute casts the callback to MainScreenCallbacks to reach
         * the fragment.
         */
        public interface PositionCallback {
        }

        public ListPositionTask(Integer gameId, Integer consoleId, List<Console> consoles, List<Game> games, PositionCallback callback) {
            this.gameId = gameId;
            this.consoles = consoles;
            this.games = games;
            this.consoleId = consoleId;
            this.callback = callback;
        }

        @Override
        public Object[] doInBackground(Void... params) {
            // A missing console id is taken from the game whose id matches.
            if (consoleId == null && this.gameId != null) {
                for (Game listGame : games) {
                    if (listGame.getGameId() == this.gameId.intValue()) {
                        consoleId = listGame.getConsoleId();
                        break;
                    }
                }
            }

            List<Game> gameList = new ArrayList<>();
            // When no console matches, index 0 is used.
            int consolePos = 0;
            for (int i = 0; i < consoles.size(); ++i) {
                if (consoles.get(i).getConsoleId() == consoleId.intValue()) {
                    consolePos = i;
                    break;
                }
            }

            // gamePos counts only games of the chosen console. Example: games [a(console 3), b(7),
            // c(7)], console 7, game c: matchIndex becomes 0 at b and 1 at c, so gamePos is 1 and
            // gameList is [b, c].
            int gamePos = -1;
            if (consoleId != null && this.gameId != null && games != null) {
                int matchIndex = -1;
                for (int i = 0; i < games.size(); ++i) {
                    Game listGame = games.get(i);
                    if (listGame.getConsoleId() == consoleId.intValue()) {
                        ++matchIndex;
                        gameList.add(listGame);
                    }
                    if (listGame.getGameId() == this.gameId.intValue()) {
                        gamePos = matchIndex;
                    }
                }
            }

            return new Object[]{consolePos, gamePos, gameList};
        }

        @Override
        public void onPostExecute(Object[] res) {
            Object[] positions = res;
            // The result is applied only when it has exactly three parts: two Integers and a List.
            if (callback == null
                    || positions == null
                    || positions.length != 3
                    || !(positions[0] instanceof Integer)
                    || !(positions[1] instanceof Integer)
                    || !(positions[2] instanceof List<?>))
                return;

            int consolePos = (Integer) ObjectUtils.firstNonNull(positions[0], 0);
            Integer gamePos = ((Integer) ObjectUtils.firstNonNull(positions[1], 0)).intValue();
            List<Game> games = (List<Game>) positions[2];
            MainScreenCallbacks callbacks = (MainScreenCallbacks) callback;
            TrickEditFragment fragment = callbacks.fragment;
            // The filtered list is installed before the spinners change, so game positions refer
            // to it.
            fragment.games = games;
            fragment.binding.regionSpinner.setSelection(consolePos);
            // The game selection is posted 400 ms after the console selection set just above; the
            // no-argument Handler uses the looper of the thread running onPostExecute.
            new Handler().postDelayed(new GameSelectionTask(fragment, gamePos), 400L);
        }
    }
}

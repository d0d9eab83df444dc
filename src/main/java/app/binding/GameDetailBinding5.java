/*
 * Binds a Game, an ImageOptions item and a GameInfoFragment header onto a game-detail layout
 * mapped into 35 view slots. Setters and observable changes of the game each OR a bit into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, derives texts and visibilities only for the groups whose mask is hit, and then
 * pushes them into the views. Three ItemClickListener callbacks send clicks on actionButton, list
 * and root back into onItemClick, which forwards them to the header. The game is the only value
 * watched for property changes, through slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.billing.model.StringPair;
import app.gameinfo.GameInfoFragment;
import app.gameinfo.GameInfoState;
import app.gameinfo.GameInfoViewModel;
import app.state2.FlaggedLiveData;
import app.menu2.MenuItem2;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Game;

import ui.click.ItemClickListener;
import view.media.ImageLoader;

import java.util.List;

public class GameDetailBinding5 extends GameDetailBinding4 implements ItemClickListener.Callback {

    /**
     * Lets mapBindings put the views with ids game_rate, pro_title_token and review_title_token
     * into slots 32, 33 and 34; the constructor then passes those slots to the superclass.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.game_rate, 32);
        viewIdIndexMap.put(R.id.pro_title_token, 33);
        viewIdIndexMap.put(R.id.review_title_token, 34);
    }
    // views
    @NonNull
    public final MaterialButtonL11n root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickCallback2;
    public final android.view.View.OnClickListener clickCallback3;
    public final android.view.View.OnClickListener clickCallback1;
    // state
    public long dirtyFlags = -1L;

    public GameDetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35-slot array is built before the private constructor runs because an argument to
        // this(...) is evaluated first; this lets every final view field be filled from one
        // mapping pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, viewIdIndexMap));
    }

    private GameDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable-field slots; slot 0 is the one setGame registers the
        // game in.
        super(bindingComponent, root, 1
                , (MaterialButtonL11n) bindings[10]
                , (android.view.View) bindings[32]
                , (TextViewL11n) bindings[12]
                , (TextViewL11n) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (TextViewL11n) bindings[34]
                , (TextViewL11n) bindings[14]
                , (TextViewL11n) bindings[13]
                , (TextViewL11n) bindings[22]
                , (android.view.View) bindings[23]
                , (TextViewL11n) bindings[21]
                , (TextViewL11n) bindings[18]
                , (TextViewL11n) bindings[17]
                , (android.widget.ImageView) bindings[2]
                , (TextViewL11n) bindings[3]
                , (TextViewL11n) bindings[16]
                , (TextViewL11n) bindings[15]
                , (TextViewL11n) bindings[4]
                , (TextViewL11n) bindings[5]
                , (TextViewL11n) bindings[6]
                , (TextViewL11n) bindings[7]
                , (TextViewL11n) bindings[8]
                , (TextViewL11n) bindings[9]
                , (TextViewL11n) bindings[20]
                , (android.view.View) bindings[33]
                , (TextViewL11n) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.view.View) bindings[26]
                , (TextViewL11n) bindings[24]
                , (android.view.View) bindings[29]
                , (TextViewL11n) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        );
        // Each mapped view's tag is reset to null once it has been picked out of the bindings
        // array.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.list.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        this.footerView.setTag(null);
        this.separator.setTag(null);
        this.rankView.setTag(null);
        this.scoreView.setTag(null);
        this.infoView.setTag(null);
        this.coverImage.setTag(null);
        // The outer NestedScrollView at slot 0 gets no field; it is only looked up so its tag can
        // be cleared.
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.root = (MaterialButtonL11n) bindings[31];
        this.root.setTag(null);
        this.statusView.setTag(null);
        this.levelView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.rewardView.setTag(null);
        this.noteView.setTag(null);
        this.tagView.setTag(null);
        this.hintView.setTag(null);
        this.extraView.setTag(null);
        this.summaryView.setTag(null);
        this.detailView.setTag(null);
        this.secondList.setTag(null);
        this.bottomDivider.setTag(null);
        this.footerText.setTag(null);
        this.bottomSpacer.setTag(null);
        this.helperText.setTag(null);
        this.thirdList.setTag(null);
        // Here root is the constructor's View parameter, which shadows the root button field;
        // tagging it with this binding lets the binding be found from the inflated view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickCallback2 = new ItemClickListener(this, 2);
        clickCallback3 = new ItemClickListener(this, 3);
        clickCallback1 = new ItemClickListener(this, 1);
        // Sets only bit 0x80, so the first executeBindings refreshes every group and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are dropped because 0x80 alone passes
                // every mask that executeBindings checks.
                dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or handled field change until the next executeBindings clears
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 68, 111 and 51 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (68 == variableId) {
            setItem((ImageOptions) variable);
        }
        else if (111 == variableId) {
            setHeader((GameInfoFragment) variable);
        }
        else if (51 == variableId) {
            setGame((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable Game game) {
        // Registering slot 0 routes later property changes of this game to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, game);
        this.game = game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ImageOptions item) {
        // The item is not registered for changes, so mutating it later does not rebind; only this
        // setter does. Its bit 0x2 only reaches the cover image load.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable GameInfoFragment header) {
        // Bit 0x4 is outside every mask in executeBindings, so a new header requests a rebind that
        // updates no view; onItemClick reads this field at click time instead.
        this.header = header;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the game, is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGame((Game) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGame(Game object, int fieldId) {
        // fieldId 0 stands for the whole object and marks the same bit as setGame, refreshing
        // every game-derived view. 117, 118, 30 and 56 each mark one narrower group: user status
        // text, user note text, console name, and extra note. Unknown ids return false and leave
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId 2 (list) and 3 (root) both call openGameDetail. sourceId 1 (actionButton)
        // shows the market items again only when the whole chain down to holder.holder.value
        // is non-null.
        // A null header ignores every click.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // The header is read when the click happens, so it follows the latest
                    // setHeader even though no rebind used it.
                    GameInfoFragment header = this.header;
                    if (header != null) {
                        header.openGameDetail();
                    }
                }
            } else {
                GameInfoFragment header = this.header;
                if (header != null) {
                    header.openGameDetail();
                }
            }
        } else {
            GameInfoFragment header = this.header;
            if (header != null) {
                GameInfoViewModel viewModel = header.viewModel;
                if (viewModel != null) {
                    GameInfoState state = viewModel.stateHolder.getValue();
                    if (state != null) {
                        FlaggedLiveData<MenuItem2[]> holder = state.marketItems.getValue();
                        if (holder != null && holder.holder.value != null) {
                            holder.setActive();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits that schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals; a change made during this pass waits for the next one.
        ImageOptions item = this.item;
        Game game = this.game;
        // Each derived value keeps its default of null, false or 0 when its group is not dirty,
        // and the view-update block that would use it is then skipped too.
        List<String> screenshots = null;
        String buttonLabel = null;
        Integer buttonKind = null;
        List<StringPair> requirements = null;
        boolean hasScreenshots = false;
        String buttonValueText = null;
        String buttonLabelText = null;
        boolean hasButtonKind = false;
        boolean hasRequirements = false;
        int screenshotsVisibility = 0;
        int requirementsVisibility = 0;
        String imageUrl = null;
        String firstExtra = null;
        String rating2Text = null;
        String description = null;
        int extraNoteVisibility = 0;
        String description2 = null;
        String consoleRatingText = null;
        String standardExtra = null;
        String comment = null;
        String reviewExtra = null;
        int genreIdsVisibility = 0;
        String extraNote = null;
        int gameVisibility = 0;
        String rating1Text = null;
        String releaseDateText = null;
        int commentVisibility = 0;
        int description2Visibility = 0;
        int consoleRatingVisibility = 0;
        int rating1Visibility = 0;
        int rating2Visibility = 0;
        int releaseDateVisibility = 0;
        int firstExtraVisibility = 0;

        // 0xfb is every input bit except the header's 0x4. Example: after setItem alone the flags
        // are 0x2, so only the 0x83 test below passes and only the cover image is reloaded.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Runs for a new game, field 56 or a full refresh; a null note gives 8 (View.GONE), a
            // non-null one 0 (View.VISIBLE).
            long extraNoteFlags = dirtyFlags & 0xc1L;
            if (extraNoteFlags != 0) {
                if (game != null) {
                    // read game.extraNote
                    extraNote = game.extraNote;
                }
                boolean hasExtraNote = extraNote != null;
                if (extraNoteFlags != 0) {
                    dirtyFlags |= hasExtraNote ? 32768L : 16384L;
                }
                extraNoteVisibility = hasExtraNote ? 0 : 8;
            }
            // The getters below run only for a new game or a full refresh; the field-specific bits
            // for 117, 118, 30 and 56 never reach this block.
            long gameFlags = dirtyFlags & 0x81L;
            if (gameFlags != 0) {
                double rating1 = 0.0;
                String buttonValue = null;
                double rating2 = 0.0;
                int releaseDate = 0;
                double consoleRating = 0.0;
                List<Integer> genreIds = null;
                // With a null game every value keeps its default, so the null and zero checks
                // below all turn false and each dependent view is hidden.
                if (game != null) {
                    screenshots = game.getScreenshots();
                    rating1 = game.getRating1();
                    buttonValue = game.getButtonValue();
                    buttonLabel = game.getButtonLabel(getRoot().getContext());
                    rating2 = game.getRating2();
                    releaseDate = game.getReleaseDate();
                    description = game.getDescription();
                    consoleRating = game.getConsoleRating();
                    genreIds = game.getGenreIds();
                    buttonKind = game.getButtonKind();
                    comment = game.getComment();
                    description2 = game.getDescription2();
                    requirements = game.getRequirements();
                }
                boolean hasGame = game != null;
                if (gameFlags != 0) {
                    dirtyFlags |= hasGame ? 34359738368L : 17179869184L;
                }
                hasScreenshots = screenshots != null;
                // A rating of exactly 0.0 counts as absent: 4.5 gives the text "4.5" and VISIBLE,
                // while 0.0 gives GONE. The release date follows the same rule, with 0 hidden.
                boolean hasRating1 = rating1 != 0.0;
                rating1Text = String.valueOf(rating1);
                buttonValueText = String.valueOf(buttonValue);
                // buttonLabel is passed as the format argument of a string resource looked up by
                // its numeric id; this also runs for a null game, with a null label.
                buttonLabelText = subtitleView.getResources().getString(2131820726, buttonLabel);
                rating2Text = String.valueOf(rating2);
                boolean hasRating2 = rating2 != 0.0;
                boolean hasReleaseDate = releaseDate != 0;
                releaseDateText = String.valueOf(releaseDate);
                boolean hasConsoleRating = consoleRating != 0.0;
                consoleRatingText = String.valueOf(consoleRating);
                boolean hasGenreIds = genreIds != null;
                hasButtonKind = buttonKind != null;
                boolean hasComment = comment != null;
                boolean hasDescription2 = description2 != null;
                hasRequirements = requirements != null;
                // rootLayout is hidden as a whole when there is no game.
                gameVisibility = hasGame ? 0 : 8;
                // These checks record which branch each condition took; 0x200/0x2000000000,
                // 0x20000 and 0x8000000 are read again below to decide the screenshot, button and
                // requirement checks.
                if ((dirtyFlags & 0x81L) != 0) {
                    if (hasScreenshots) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasRating1 ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasRating2 ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasReleaseDate ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasConsoleRating ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasGenreIds ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (hasButtonKind) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasComment ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    dirtyFlags |= hasDescription2 ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (hasRequirements) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 35184372088832L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 17592186044416L;
                    }
                }
                // These only test for null. An empty list still shows the header views, while the
                // list views below also need at least one entry.
                screenshotsVisibility = hasScreenshots ? 0 : 8;
                rating1Visibility = hasRating1 ? 0 : 8;
                rating2Visibility = hasRating2 ? 0 : 8;
                releaseDateVisibility = hasReleaseDate ? 0 : 8;
                consoleRatingVisibility = hasConsoleRating ? 0 : 8;
                genreIdsVisibility = hasGenreIds ? 0 : 8;
                commentVisibility = hasComment ? 0 : 8;
                description2Visibility = hasDescription2 ? 0 : 8;
                requirementsVisibility = hasRequirements ? 0 : 8;
            }
            if ((dirtyFlags & 0x83L) != 0 && game != null) {
                // read game.imageUrl
                imageUrl = game.getName();
            }
            standardExtra = (dirtyFlags & 0x89L) != 0 && game != null ? game.userStatus : null;
            reviewExtra = (dirtyFlags & 0x91L) != 0 && game != null ? game.userNote : null;
            long firstExtraFlags = dirtyFlags & 0xa1L;
            if (firstExtraFlags != 0) {
                if (game != null) {
                    // read game.firstExtra
                    firstExtra = game.getConsoleName();
                }
                boolean hasFirstExtra = firstExtra != null;
                if (firstExtraFlags != 0) {
                    dirtyFlags |= hasFirstExtra ? 2199023255552L : 1099511627776L;
                }
                firstExtraVisibility = hasFirstExtra ? 0 : 8;
            }
        }
        // Each of these reads its value only if the matching branch bit was set above, and
        // safeUnbox turns a null Integer into 0. Example: with the game dirty, a screenshot list
        // of size 3 sets 0x2000000000 and gives true, while an empty list gives false.
        boolean buttonKindNonZero = (dirtyFlags & 0x20000L) != 0 && ViewDataBinding.safeUnbox(buttonKind) != 0;
        boolean requirementsNotEmpty = (dirtyFlags & 0x8000000L) != 0 && (requirements != null ? requirements.size() : 0) != 0;
        boolean screenshotsNotEmpty = (dirtyFlags & 0x2000000000L) != 0 && (screenshots != null ? screenshots.size() : 0) != 0;
        long listFlags = dirtyFlags & 0x81L;
        int requirementsListVisibility = 0;
        int screenshotsListVisibility = 0;
        // When the game group is not dirty, none of these values reach a view, so
        // buttonKindNonZero is simply forced to false.
        if (listFlags != 0) {
            // These repeat the null guards so each flag stays false unless its source was
            // non-null.
            if (!hasButtonKind) {
                buttonKindNonZero = false;
            }
            if (!hasRequirements) {
                requirementsNotEmpty = false;
            }
            if (!hasScreenshots) {
                screenshotsNotEmpty = false;
            }
            if (listFlags != 0) {
                if (buttonKindNonZero) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= requirementsNotEmpty ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= screenshotsNotEmpty ? 524288L : 262144L;
            }
            // Example: requirements null hides footerText, secondList and bottomDivider; an empty
            // list shows footerText but hides the other two; two entries show all three.
            // Screenshots work the same way with helperText, bottomSpacer and thirdList.
            screenshotsListVisibility = screenshotsNotEmpty ? 0 : 8;
            requirementsListVisibility = requirementsNotEmpty ? 0 : 8;
        } else {
            buttonKindNonZero = false;
        }
        // Button data counts only after a non-zero button kind has set 0x800. Example: kind 2 with
        // non-null buttons JSON shows actionButton, titleView and subtitleView; kind 0, a null
        // kind or null JSON hides all three.
        boolean hasButtonData = (dirtyFlags & 0x800L) != 0 && (game != null ? game.getButtonsJson() : null) != null;
        long buttonFlags = dirtyFlags & 0x81L;
        int buttonVisibility = 0;
        if (buttonFlags != 0) {
            // the button is only shown for a non-zero button kind with button data
            if (!buttonKindNonZero) {
                hasButtonData = false;
            }
            if (buttonFlags != 0) {
                dirtyFlags |= hasButtonData ? 8796093022208L : 4398046511104L;
            }
            buttonVisibility = hasButtonData ? 0 : 8;
        }
        // Bit 0x80 comes only from invalidateAll, so listeners are attached at the first bind and
        // on each full refresh, not on every game change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(clickCallback1);
            this.list.setOnClickListener(clickCallback2);
            this.root.setOnClickListener(clickCallback3);
        }
        // Some views take their visibility here and their text from a later block: noteView and
        // hintView follow rating1 and rating2 for visibility but show the user status and note,
        // and scoreView follows genreIds for visibility but shows the extra note.
        if ((dirtyFlags & 0x81L) != 0) {
            TextBindingAdapter.setText(this.actionButton, buttonLabel);
            this.actionButton.setVisibility(buttonVisibility);
            TextBindingAdapter.setText(this.titleView, buttonValueText);
            this.titleView.setVisibility(buttonVisibility);
            TextBindingAdapter.setText(this.subtitleView, buttonLabelText);
            this.subtitleView.setVisibility(buttonVisibility);
            TextBindingAdapter.setText(this.priceView, comment);
            this.priceView.setVisibility(commentVisibility);
            this.badgeView.setVisibility(commentVisibility);
            TextBindingAdapter.setText(this.footerView, description2);
            this.footerView.setVisibility(description2Visibility);
            this.separator.setVisibility(description2Visibility);
            this.rankView.setVisibility(description2Visibility);
            this.scoreView.setVisibility(genreIdsVisibility);
            this.rootLayout.setVisibility(gameVisibility);
            TextBindingAdapter.setText(this.statusView, description);
            this.countView.setVisibility(consoleRatingVisibility);
            TextBindingAdapter.setText(this.rewardView, consoleRatingText);
            this.rewardView.setVisibility(consoleRatingVisibility);
            this.noteView.setVisibility(rating1Visibility);
            TextBindingAdapter.setText(this.tagView, rating1Text);
            this.tagView.setVisibility(rating1Visibility);
            this.hintView.setVisibility(rating2Visibility);
            TextBindingAdapter.setText(this.extraView, rating2Text);
            this.extraView.setVisibility(rating2Visibility);
            TextBindingAdapter.setText(this.summaryView, releaseDateText);
            this.summaryView.setVisibility(releaseDateVisibility);
            this.detailView.setVisibility(releaseDateVisibility);
            this.secondList.setVisibility(requirementsListVisibility);
            this.bottomDivider.setVisibility(requirementsListVisibility);
            this.footerText.setVisibility(requirementsVisibility);
            this.bottomSpacer.setVisibility(screenshotsListVisibility);
            this.helperText.setVisibility(screenshotsVisibility);
            this.thirdList.setVisibility(screenshotsListVisibility);
        }
        // Runs for a new game, field 56 or a full refresh; infoView's visibility follows whether
        // the same note is null.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextBindingAdapter.setText(this.scoreView, extraNote);
            this.infoView.setVisibility(extraNoteVisibility);
        }
        // The image is reloaded when the game, the item options or everything changed; with a null
        // game a null value is passed.
        if ((0x83L & dirtyFlags) != 0) {
            ImageLoader.load(this.coverImage, imageUrl, item, false);
        }
        // levelView and timeView are shown or hidden together, based on whether the console name
        // is null.
        if ((0xa1L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.levelView, firstExtra);
            this.levelView.setVisibility(firstExtraVisibility);
            this.timeView.setVisibility(firstExtraVisibility);
        }
        // Field 117 updates only this text and leaves noteView's visibility as the last rating1
        // pass set it.
        if ((0x89L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.noteView, standardExtra);
        }
        // Field 118 updates only this text; hintView's visibility still follows rating2.
        if ((dirtyFlags & 0x91L) != 0) {
            TextBindingAdapter.setText(this.hintView, reviewExtra);
        }
    }
}

/*
 * Binds a Game and an ImageOptions value to a card made of an image and text views. setGame
 * registers the game as observed local field 0, so its property changes arrive in onFieldChange;
 * each setter or change ORs in a dirty bit and requests a rebind. executeBindings snapshots the
 * bits and refreshes only the views whose sources changed. Comment, description and ratings follow
 * bit 0x1, the image follows 0x1 or 0x2, user status follows 0x4 and user note follows 0x8. Bit
 * 0x10, set by invalidateAll, covers every group.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Game;
import view.media.ImageLoader;
import app.billing.model.ImageOptions;

public class GameDetailBinding3 extends GameDetailBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 is the game, 0x2 the user options, 0x4 and 0x8 are game properties 117 and 118,
     * and 0x10 is a full invalidate. The initial -1 marks everything pending.
     */
    public long mDirtyFlags = -1L;

    static {
        // Only slot 10 is found by id; the other slots come from the tags the constructor later
        // clears.
        sViewsWithIds.put(R.id.button_info, 10);
    }

    public GameDetailBinding3(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                null, sViewsWithIds));
    }

    private GameDetailBinding3(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // A local field count of 1 reserves the slot that updateRegistration(0, …) uses for the
        // game. Slot 1 is the image, 10 the info layout, and 2 to 9 and 3 are the text views,
        // passed in the order the superclass expects.
        super(bindingComponent, root, 1
                , (TextViewL11n) bindings[3]
                , (ImageView) bindings[1]
                , (TextViewL11n) bindings[2]
                , (TextViewL11n) bindings[4]
                , (TextViewL11n) bindings[5]
                , (ConstraintLayout) bindings[10]
                , (TextViewL11n) bindings[6]
                , (TextViewL11n) bindings[7]
                , (TextViewL11n) bindings[8]
                , (TextViewL11n) bindings[9]
        );
        this.textView.setTag(null);
        this.imageView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        // Tagging the root with this binding lets it be found from the view once the per-view tags
        // are cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask executeBindings tests (0x11, 0x13, 0x15, 0x19), so a
            // full invalidate refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 selects the user options and 51 the game. Any other id returns false.
        if (57 == variableId) {
            setUser((ImageOptions) variable);
        } else if (51 == variableId) {
            setGame((Game) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGame(@Nullable Game Game) {
        // Moves the change listener for local field 0 from the old game to the new one; passing
        // null only unregisters. This is what lets later property changes reach onFieldChange.
        updateRegistration(0, Game);
        this.game = Game;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void setUser(@Nullable ImageOptions ImageOptions) {
        // The user options are not registered for change listening, so only a new call to setUser
        // marks them dirty.
        this.user = ImageOptions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the game, is observed. fieldId 0 means all properties changed and
        // marks the whole game dirty; 117 and 118 mark only their own groups. Returning true makes
        // the framework schedule a rebind, and an unknown id returns false so nothing is
        // scheduled.
        switch (localFieldId) {
            case 0:
                Game Game = (Game) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 117) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 118) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // Defaults apply when the game is null: texts are bound as null and all ratings stay 0.0.
        // As a result, all three rating rows end up hidden.
        String gameName = null;
        double gameConsoleRating = 0;
        double gameRating1 = 0;
        double gameRating2 = 0;
        ImageOptions user = null;
        int gameConsoleRatingViewCount = 0;
        String gameComment = null;
        String gameUserStatus = null;
        String gameConsoleRatingText = null;
        String gameRating1Text = null;
        String gameRating2Text = null;
        int gameRating1ViewCount = 0;
        String gameDescription = null;
        String gameUserNote = null;
        int gameRating2ViewCount = 0;
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes during this pass land in the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        user = this.user;
        Game game = this.game;

        // 0x1f matches any bit, so a call with no bits set touches no view.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Game-wide values are read only when the game itself changed or on a full invalidate.
            // Example: flags 0x4 alone skip this block entirely.
            if ((dirtyFlags & 0x11L) != 0) {
                if(game != null) {
                    gameConsoleRating = game.getConsoleRating();
                    gameComment = game.getComment();
                    gameRating1 = game.getRating1();
                    gameRating2 = game.getRating2();
                    gameDescription = game.getDescription();
                }

                boolean astrictBoolGameConsoleRatingJavaLangDigitIntegerEqualsJavaLangObjectDouble0000  = false;

                // This is an exact double comparison, so -0.0 also counts as zero while NaN does
                // not and would be shown.
                astrictBoolGameConsoleRatingJavaLangDigitIntegerEqualsJavaLangObjectDouble0000 = (gameConsoleRating) == (0.0);
                // String.valueOf formats a double with at least one decimal, for example 4.0
                // becomes "4.0" and 4.5 becomes "4.5".
                gameConsoleRatingText = java.lang.String.valueOf(gameConsoleRating);
                gameRating1Text = java.lang.String.valueOf(gameRating1);
                boolean astrictBoolGameRating1JavaLangDigitIntegerEqualsJavaLangObjectDouble00000  = false;

                astrictBoolGameRating1JavaLangDigitIntegerEqualsJavaLangObjectDouble00000 = (gameRating1) == (0.0);
                gameRating2Text = java.lang.String.valueOf(gameRating2);
                boolean astrictBoolGameRating2JavaLangDigitIntegerEqualsJavaLangObjectDouble00002  = false;

                astrictBoolGameRating2JavaLangDigitIntegerEqualsJavaLangObjectDouble00002 = (gameRating2) == (0.0);
                if((dirtyFlags & 0x11L) != 0) {
                    if(astrictBoolGameConsoleRatingJavaLangDigitIntegerEqualsJavaLangObjectDouble0000) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(astrictBoolGameRating1JavaLangDigitIntegerEqualsJavaLangObjectDouble00000) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(astrictBoolGameRating2JavaLangDigitIntegerEqualsJavaLangObjectDouble00002) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A rating and its label are only shown when the rating is non-zero.
                gameConsoleRatingViewCount = astrictBoolGameConsoleRatingJavaLangDigitIntegerEqualsJavaLangObjectDouble0000 ? View.GONE : View.VISIBLE ;
                // Example: rating1 = 3.0 gives "3.0" in textView6, with textView5 and textView6
                // VISIBLE; rating1 = 0.0 sets both to GONE.
                gameRating1ViewCount = astrictBoolGameRating1JavaLangDigitIntegerEqualsJavaLangObjectDouble00000 ? View.GONE : View.VISIBLE ;
                gameRating2ViewCount = astrictBoolGameRating2JavaLangDigitIntegerEqualsJavaLangObjectDouble00002 ? View.GONE : View.VISIBLE ;
            }
            // The name is also reread when only the user options change (bit 0x2), because the
            // image load below needs both values.
            if ((dirtyFlags & 0x13L) != 0) {
                if(game != null) {
                    gameName = game.getName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(game != null) {
                    // userStatus and userNote are read as fields, not through getters.
                    gameUserStatus = game.userStatus;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if(game != null) {
                    gameUserNote = game.userNote;
                }
            }
        }
        // textView3, 5 and 7 take the visibility of the ratings shown in textView4, 6 and 8.
        // textView5 and textView7 get their text in separate blocks below.
        if ((dirtyFlags & 0x11L) != 0) {
            TextBindingAdapter.setText(this.textView, gameComment);
            TextBindingAdapter.setText(this.textView2, gameDescription);
            this.textView3.setVisibility(gameConsoleRatingViewCount);
            TextBindingAdapter.setText(this.textView4, gameConsoleRatingText);
            this.textView4.setVisibility(gameConsoleRatingViewCount);
            this.textView5.setVisibility(gameRating1ViewCount);
            TextBindingAdapter.setText(this.textView6, gameRating1Text);
            this.textView6.setVisibility(gameRating1ViewCount);
            this.textView7.setVisibility(gameRating2ViewCount);
            TextBindingAdapter.setText(this.textView8, gameRating2Text);
            this.textView8.setVisibility(gameRating2ViewCount);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Called again whenever the game or the user options change. It passes the game name
            // and the user options to the loader.
            ImageLoader.load(this.imageView, gameName, user, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a change to game property 117 sets only 0x4. Then 0x4&0x11, 0x4&0x13 and
            // 0x4&0x19 are all zero, so only this text is rebound.
            TextBindingAdapter.setText(this.textView5, gameUserStatus);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.textView7, gameUserNote);
        }
    }
}

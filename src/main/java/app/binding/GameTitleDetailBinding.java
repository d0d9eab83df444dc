/*
 * Shows a GameTitle in a card: its name goes to the loader for clearButton, a title string is
 * picked by the checked state, and the description goes into subtitle. Setters and GameTitle
 * property changes set bits in dirtyFlags. executeBindings clears those bits under the lock and
 * updates only the views whose masks hit. The handler is not used during binding, only when the
 * container is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.game.GameInfoFragment;
import app.game.GameInfoRepository;
import app.game.GameInfoViewModel;
import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.GameTitle;
import com.google.android.material.textfield.TextInputLayout;
import ui.click.ItemClickListener;
import view.media.ImageLoader;

/**
 * Binds an observed GameTitle, ImageOptions and a GameInfoFragment handler. The container sends
 * its clicks through onItemClick.
 */
public class GameTitleDetailBinding extends GameTitleEditBinding implements ItemClickListener.Callback {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Maps seven view ids to slots 5 through 11 of the bindings array, which the constructor
        // casts and passes to the superclass.
        viewIdIndexes.put(2131361890, 5);
        viewIdIndexes.put(2131362205, 6);
        viewIdIndexes.put(2131362206, 7);
        viewIdIndexes.put(2131362207, 8);
        viewIdIndexes.put(2131362605, 9);
        viewIdIndexes.put(2131362612, 10);
        viewIdIndexes.put(2131362827, 11);
    }

    /**
     * The bits are 0x1 for gameTitle or its property 0, 0x2 for item, 0x4 for handler, 0x8 for
     * gameTitle property 22, and 0x10 for a full refresh; -1 marks everything pending until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    // handler callbacks
    public final View.OnClickListener onClickListener;

    public GameTitleDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }

    private GameTitleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which holds the GameTitle that setGameTitle
        // registers.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (ImageView) bindings[5]
                , (TextViewL11n) bindings[4]
                , (View) bindings[6]
                , (ImageView) bindings[7]
                , (TextViewL11n) bindings[8]
                , (ImageView) bindings[1]
                , (TextViewL11n) bindings[2]
                , (EditTextL11n) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextViewL11n) bindings[11]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The single listener carries id 1. onItemClick ignores sourceId, so any click runs the
        // same logic.
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        if (localFieldId != 0) {
            return false;
        }
        GameTitle gameTitle = (GameTitle) obj;
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        } else {
            if (variableId != 22) {
                return false;
            }
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The checked state below is read from the handler's own gameTitle, not from this
        // binding's gameTitle field.
        GameInfoFragment handler = this.handler;
        // A click does nothing without a handler or while Play Services is not ready. An unchecked
        // title starts a MainDispatcher on the repository's token source, and a checked one opens the
        // repository through the router. Without a repository, nothing happens.
        if (handler != null && handler.isPlayServicesReady()) {
            if (!handler.gameTitle.isChecked()) {
                GameInfoViewModel viewModel = handler.viewModel;
                if (viewModel != null) {
                    GameInfoRepository repository = viewModel.repository.getValue();
                    if (repository != null) {
                        repository.userTokenSource.startIfIdle(new MainDispatcher(repository, 1));
                    }
                }
            } else {
                GameInfoViewModel viewModel = handler.viewModel;
                if (viewModel != null) {
                    GameInfoRepository repository = viewModel.repository.getValue();
                    MainTaskRouter router = MainTaskRouter.VARIANT_5;
                    if (repository != null) {
                        router.dispatch(repository);
                    }
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setItem((ImageOptions) variable);
        }
        else if (111 == variableId) {
            setHandler((GameInfoFragment) variable);
        }
        else if (51 == variableId) {
            setGameTitle((GameTitle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameTitle(GameTitle GameTitle) {
        updateRegistration(0, GameTitle);
        this.gameTitle = GameTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public void setHandler(GameInfoFragment Handler) {
        this.handler = Handler;
        // 0x4 falls in none of the masks in executeBindings, so setting the handler updates no
        // view.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageOptions item = this.item;
        GameTitle gameTitle = this.gameTitle;
        // 0x13 is 0x10 | 0x2 | 0x1: the image is reloaded on a full refresh, a new item or a
        // gameTitle change, but not on property 22; the value passed to the loader comes from
        // getName().
        long contentDirtyFlags = dirtyFlags & 0x13L;
        String gameTitleGetImageUrl = null;
        String gameTitleGetDescription = null;
        String titleViewText = null;

        // 0x1b is the union of the content masks, so a lone 0x4 skips every read. For example,
        // after only setItem, 0x2 enters here and the name is read for the image, while the title
        // text and description are left untouched.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (contentDirtyFlags != 0 && gameTitle != null) {
                gameTitleGetImageUrl = gameTitle.getName();
            }
            long titleDirtyFlags = dirtyFlags & 0x19L;
            if (titleDirtyFlags != 0) {
                boolean gameTitleIsChecked;
                if (gameTitle != null) {
                    gameTitleIsChecked = gameTitle.isChecked();
                } else {
                    gameTitleIsChecked = false;
                }
                if (titleDirtyFlags != 0) {
                    dirtyFlags |= gameTitleIsChecked ? 0x40L : 0x20L;
                }
                // A null gameTitle counts as unchecked and picks the second string resource.
                titleViewText = this.titleText.getResources().getString(gameTitleIsChecked ? 2131821126 : 2131820599);
            }
            if ((dirtyFlags & 0x11L) != 0 && gameTitle != null) {
                gameTitleGetDescription = gameTitle.getDescription();
            }
        }

        // The listener is set only on a full refresh, since the field is final.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleViewText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageLoader.load(this.clearButton, gameTitleGetImageUrl, item, false);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextBindingAdapter.setText(this.subtitle, gameTitleGetDescription);
        }
    }

}

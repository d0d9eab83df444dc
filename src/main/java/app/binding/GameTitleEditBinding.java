/*
 * Abstract binding base for the game title edit layout. It keeps typed references to the layout's
 * text, counter, clear button, divider and container views. It also declares setters for the
 * title, image options and game-info fragment variables, which a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.game.GameInfoFragment;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.GameTitle;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GameTitleEditBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /** The same constant, under the name the game-info screen reads. */
    public static final int BINDING_ID = NO_ID;

    // Views referenced by the XML
    public final EditTextL11n editText;
    /** editText again, under the name the game-info screen reads the typed text by. */
    public final EditTextL11n input;
    public final TextViewL11n titleText;
    public final TextViewL11n counter;
    public final ImageView clearButton;
    public final TextViewL11n subtitle;
    public final View container;
    public final View divider;

    // Binding variables injected by the data binding framework
    public GameTitle gameTitle;
    public ImageOptions item;
    public GameInfoFragment handler;

    public GameTitleEditBinding(Object bindingComponent, View root, int localFieldCount,
                                   View container,
                                   ImageView headerImage,
                                   TextViewL11n titleText,
                                   View divider,
                                   ImageView circleImage,
                                   TextViewL11n circleLabel,
                                   ImageView clearButton,
                                   TextViewL11n subtitle,
                                   EditTextL11n editText,
                                   TextInputLayout textInputLayout,
                                   TextViewL11n counter) {
        // Registers the root and the observable field count with the base class before the view
        // fields are set.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.divider = divider;
        this.clearButton = clearButton;
        this.subtitle = subtitle;
        this.editText = editText;
        // input gets the same argument as editText; changing one assignment without the other
        // would make the two names point at different views.
        this.input = editText;
        this.counter = counter;
    }

    /**
     * None of the three variables is written in this class; each changes only through the
     * subclass's setter or a direct field write.
     */
    public abstract void setGameTitle(GameTitle gameTitle);

    public abstract void setItem(ImageOptions item);

    public abstract void setHandler(GameInfoFragment handler);

}

/*
 * Abstract data-binding base whose only view is a ConsoleImageView thumbnail; subclasses implement
 * setConsole and setItem to bind a Console and its ImageOptions.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

import com.zenlavio.console.object.Console;
import com.zenlavio.console.parent.ConsoleImageView;

public abstract class ConsoleBinding extends ViewDataBinding {
    public final ConsoleImageView thumbnail;
    public Console console;
    public ImageOptions item;

    public abstract void setConsole(Console Console);

    public abstract void setItem(ImageOptions ImageOptions);

    /**
     * The single view passed as primaryImage becomes thumbnail.
     */
    public ConsoleBinding(Object bindingComponent, View root, int localFieldCount, ConsoleImageView primaryImage) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = primaryImage;
    }
}

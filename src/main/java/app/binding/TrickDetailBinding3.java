/*
 * Abstract base for a trick detail screen binding. It holds three buttons, an action icon and text
 * views passed in by a concrete subclass. It also declares a TrickFragment and a LiveData of
 * Trick, which the abstract setters take.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.trick2.TrickFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;

public abstract class TrickDetailBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Non-final, unlike the view fields, so it can change after construction.
     */
    public TrickFragment adModel;
    public final MaterialButtonL11n editButton;
    public final MaterialButtonL11n showPageButton;
    public final MaterialButtonL11n donatorsButton;
    public final ImageView actionIcon;
    public final TextViewL11n userNameText;
    public final TextViewL11n noteLabel;
    public final TextViewL11n idText;
    public final TextViewL11n trickText;
    public final TextViewL11n locationText;
    public final TextViewL11n commentText;
    public final TextViewL11n infoText;
    public final TextViewL11n gameNameText;
    public final TextViewL11n editedText;
    public final TextViewL11n editedLabel;
    public final TextViewL11n noteText;
    public LiveData<Trick> trickLiveData;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument position, not parameter name, decides each field. For example, the textView4
     * argument becomes field locationText, and textView14 becomes idText. Reordering arguments
     * moves views between fields.
     */
    public TrickDetailBinding3(Object component, View root, int localFieldCount, TextViewL11n textView0, TextViewL11n textView1, MaterialButtonL11n button0, MaterialButtonL11n button1, TextViewL11n textView2, TextViewL11n textView3, TextViewL11n textView4, TextViewL11n textView5, TextViewL11n textView6, TextViewL11n textView7, MaterialButtonL11n button2, TextViewL11n textView8, TextViewL11n textView9, ImageView imageView, TextViewL11n textView10, TextViewL11n textView11, TextViewL11n textView12, TextViewL11n textView13, TextViewL11n textView14, TextViewL11n textView15) {
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(component, root, localFieldCount);
        // Each view field is assigned once here; the fields are final, so a binding cannot swap
        // views after construction.
        this.userNameText = textView0;
        this.editButton = button0;
        this.showPageButton = button1;
        this.trickText = textView2;
        this.locationText = textView4;
        this.commentText = textView5;
        this.infoText = textView6;
        this.donatorsButton = button2;
        this.gameNameText = textView8;
        this.actionIcon = imageView;
        this.editedText = textView10;
        this.editedLabel = textView11;
        this.noteText = textView12;
        this.noteLabel = textView13;
        this.idText = textView14;
    }

    public abstract void setAdModel(TrickFragment adViewModel);

    public abstract void setTrickLiveData(LiveData<Trick> obj);
}

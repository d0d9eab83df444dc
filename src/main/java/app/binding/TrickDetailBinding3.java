package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.trick2.TrickFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;

/**
 * Base for a trick detail screen: three buttons, an image, eleven text views, a TrickFragment and
 * a LiveData of Trick.
 */
public abstract class TrickDetailBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public TrickFragment adModel;
    public final MaterialButtonL11n button1;
    public final MaterialButtonL11n button2;
    public final MaterialButtonL11n button3;
    public final ImageView imageView;
    public final TextViewL11n textView1;
    public final TextViewL11n textView10;
    public final TextViewL11n textView11;
    public final TextViewL11n textView2;
    public final TextViewL11n textView3;
    public final TextViewL11n textView4;
    public final TextViewL11n textView5;
    public final TextViewL11n textView6;
    public final TextViewL11n textView7;
    public final TextViewL11n textView8;
    public final TextViewL11n textView9;
    public LiveData<Trick> trickLiveData;

    static {
        // Always 0; nothing else assigns it.
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument position, not parameter name, decides each field. For example, the textView4
     * argument becomes field textView3, and textView14 becomes textView11. Reordering arguments
     * moves views between fields.
     */
    public TrickDetailBinding3(Object component, View root, int localFieldCount, TextViewL11n textView0, TextViewL11n textView1, MaterialButtonL11n button0, MaterialButtonL11n button1, TextViewL11n textView2, TextViewL11n textView3, TextViewL11n textView4, TextViewL11n textView5, TextViewL11n textView6, TextViewL11n textView7, MaterialButtonL11n button2, TextViewL11n textView8, TextViewL11n textView9, ImageView imageView, TextViewL11n textView10, TextViewL11n textView11, TextViewL11n textView12, TextViewL11n textView13, TextViewL11n textView14, TextViewL11n textView15) {
        super(component, root, localFieldCount);
        this.textView1 = textView0;
        this.button1 = button0;
        this.button2 = button1;
        this.textView2 = textView2;
        this.textView3 = textView4;
        this.textView4 = textView5;
        this.textView5 = textView6;
        this.button3 = button2;
        this.textView6 = textView8;
        this.imageView = imageView;
        this.textView7 = textView10;
        this.textView8 = textView11;
        this.textView9 = textView12;
        this.textView10 = textView13;
        this.textView11 = textView14;
    }

    public abstract void setItem(TrickFragment adViewModel);

    public abstract void setTrickLiveData(LiveData<Trick> obj);
}

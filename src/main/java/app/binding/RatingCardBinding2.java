/*
 * Fills a rating card from an AdDetails and an ImageOptions. The title, subtitle, star rating and
 * image follow the AdDetails, the whole card shows only when one is set, and the ImageOptions are
 * passed along when the image is loaded. Setters mark bits in dirtyFlags (0x1 item, 0x4
 * ratingState, 0x8 full invalidation) and request a rebind, and executeBindings derives every
 * displayed value from a snapshot of those bits. While deriving, it ORs extra bits into its local
 * copy of the flags to record which side of each null or range test was taken, and reads fallback
 * values only when those bits say they are needed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

import androidx.databinding.adapters.RatingBarBindingAdapter;
import adapters.TextBindingAdapter;
import view.media.ImageLoader;

public class RatingCardBinding2 extends RatingCardBinding {

    /**
     * Maps the background view's id, which has no binding expression, to slot 7 so mapBindings can
     * place it in the eight-slot array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.background, 7);
    }

    // dirty flag
    public long dirtyFlags = -1;

    public RatingCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root FrameLayout; slots 1 to 6 hold the card, its content layout, the
        // image, two text views and the rating bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private RatingCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[7],
                (ConstraintLayout) bindings[2],
                (TextViewL11n) bindings[5],
                (ImageView) bindings[3],
                (AppCompatRatingBar) bindings[6],
                (CardView) bindings[1],
                (FrameLayout) bindings[0],
                (TextViewL11n) bindings[4]);
        // initialize components
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.ratingBar.setTag(null);
        this.cardView.setTag(null);
        this.frameLayout.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable.
     *
     * @param variableId The BR id of the variable in the expressions. i.e. BR.user
     * @param variable   The variable value
     * @return Whether the variable is available in the binding class. False is returned if there is no matching
     * variable in the Binding's layout expressions.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 68 sets the image options, 96 the selected flag and 4 the rating state; any other id
        // returns false.
        if (68 == variableId) {
            setItem((ImageOptions) variable);
        } else if (96 == variableId) {
            // selected is stored without marking a dirty bit or requesting a rebind, so setting it
            // alone does not start a binding pass.
            this.selected = (Boolean) variable;
        } else if (4 == variableId) {
            this.ratingState = (AdDetails) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ImageOptions item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        ImageOptions item = this.item;
        // ratingState
        AdDetails ratingState = this.ratingState;
        // ratingState.company
        String ratingStateCompany = null;
        // ratingState.title
        String ratingStateTitle = null;
        // ratingState.starRating
        float ratingStateStarRating = 0f;
        // ratingState.icon
        Object ratingStateIcon = null;
        // ratingState != null
        boolean ratingStateJavaLangObjectNull = false;
        // ratingState == null
        boolean ratingStateJavaLangObjectNull1 = false;
        // ratingState.company == null
        boolean ratingStateCompanyJavaLangObjectNull = false;
        // ratingState.icon == null
        boolean ratingStateIconJavaLangObjectNull = false;
        // ratingState != null ? View.VISIBLE : View.GONE
        int ratingStateJavaLangObjectNullVisibilityVisible = 0;

        // The mask 0xd covers the item, the rating state and full invalidation, so the icon is
        // re-read on any of them. The inner 0xc block runs only when the rating state changed or
        // everything was invalidated, so text, rating and visibility are left untouched when only
        // the item changes.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {


                // With a null rating state, the company, title and star rating keep their defaults
                // of null, null and 0.
                if (ratingState != null) {
                    // read ratingState.company
                    ratingStateCompany = ratingState.getCompany();
                    // read ratingState.starRating
                    ratingStateStarRating = ratingState.getStarRating();
                    // read ratingState.title
                    ratingStateTitle = ratingState.getTitle();
                }


                // read ratingState != null
                ratingStateJavaLangObjectNull = (ratingState) != (null);
                // read ratingState == null
                ratingStateJavaLangObjectNull1 = (ratingState) == (null);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (ratingStateJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (ratingStateJavaLangObjectNull1) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read ratingState.company == null
                ratingStateCompanyJavaLangObjectNull = (ratingStateCompany) == (null);
                // read ratingState != null ? View.VISIBLE : View.GONE
                ratingStateJavaLangObjectNullVisibilityVisible = ((ratingStateJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Bit 0x8000 means the company is null, which is the only case in which the
                // description is read as the title fallback below.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (ratingStateCompanyJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }


            if (ratingState != null) {
                // read ratingState.icon
                ratingStateIcon = ratingState.getIcon();
            }


            // read ratingState.icon == null
            ratingStateIconJavaLangObjectNull = (ratingStateIcon) == (null);
            // Bit 0x20 marks a null icon, the only case in which ratingState.getImage is called as
            // the fallback.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ratingStateIconJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // read ratingState.image
        Object ratingStateImage = (dirtyFlags & 0x20L) != 0 && ratingState != null ? ratingState.getImage() : null;
        // read ratingState.description
        String ratingStateDescription = (dirtyFlags & 0x8000L) != 0 && ratingState != null ? ratingState.getDescription() : null;
        // read ratingState.starRating < 0
        boolean ratingStateStarRatingLessThan0 = (dirtyFlags & 0x400L) != 0 && ratingStateStarRating < 0f;
        // read (ratingState.icon == null) ? ratingState.image : ratingState.icon
        Object ratingStateIconImage = (dirtyFlags & 0xdL) != 0
                ? ((ratingStateIconJavaLangObjectNull) ? (ratingStateImage) : (ratingStateIcon))
                : null;

        // (ratingState.company == null) ? ratingState.description : ratingState.company
        String ratingStateCompanyJavaLangObjectNullTextDescription = null;
        // ratingState == null || ratingState.starRating < 0
        boolean ratingStateNullOrStarRatingLessThan0 = false;
        // Bit 0x400 is set only for a non-null state, so the less-than-zero test reads a real
        // rating; a null state makes the result true through the null check instead.
        if ((dirtyFlags & 0xcL) != 0) {
            ratingStateNullOrStarRatingLessThan0 = ratingStateJavaLangObjectNull1 || ratingStateStarRatingLessThan0;
            ratingStateCompanyJavaLangObjectNullTextDescription = ((ratingStateCompanyJavaLangObjectNull) ? (ratingStateDescription) : (ratingStateCompany));
            // Bit 0x40 records that the state is present and the rating is not negative, the only
            // case in which the greater-than-5 test is evaluated. For example, a rating of 7 sets
            // 0x40, passes the greater-than-5 test and hides the bar. A rating of -1 sets 0x80
            // instead, and the bar is hidden without the second test.
            if (ratingStateNullOrStarRatingLessThan0) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // read ratingState.starRating > 5
        boolean ratingStateStarRatingGreaterThan5 = (dirtyFlags & 0x40L) != 0 && ratingStateStarRating > 5f;
        int ratingBarViewVisibilityRatingStateJavaLangObjectNullVisibilityGone = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // the rating bar is hidden without a rating state or with a rating outside 0..5
            boolean ratingBarHidden = ratingStateNullOrStarRatingLessThan0 || ratingStateStarRatingGreaterThan5;
            if (ratingBarHidden) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            // The bar is VISIBLE only for a non-null state with a rating from 0 to 5 inclusive:
            // 3.5 shows it, while a null state, -1 or 7 give GONE.
            ratingBarViewVisibilityRatingStateJavaLangObjectNullVisibilityGone = ((ratingBarHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The rating is applied even when the bar is hidden. A null state sets a rating of 0,
        // hides the bar and, through the VISIBLE/GONE value from the null test, hides the whole
        // card.
        if ((dirtyFlags & 0xcL) != 0) {
            // The title view shows the company, or the description when the company is null; the
            // subtitle view shows the state's title field.
            TextBindingAdapter.setText(this.titleView, ratingStateCompanyJavaLangObjectNullTextDescription);
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingStateStarRating);
            this.ratingBar.setVisibility(ratingBarViewVisibilityRatingStateJavaLangObjectNullVisibilityGone);
            this.cardView.setVisibility(ratingStateJavaLangObjectNullVisibilityVisible);
            TextBindingAdapter.setText(this.subtitleView, ratingStateTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image is the icon, or the image when the icon is null, loaded with the current
            // ImageOptions; with no state, both are null.
            ImageLoader.load(this.imageView, ratingStateIconImage, item, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

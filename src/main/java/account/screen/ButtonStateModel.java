/*
 * Holds the button, icon, subtitle, hint and flag settings for a form as a data-binding
 * Observable. setType turns each preset type from 10 to 19 into one applyState call, either
 * directly or through applyTypeA, applyTypeB or applyTypeC. applyState swaps zero resource ids for
 * a placeholder and sets each ObservableBoolean itself. For the int fields, it writes the new
 * value and notifies registered callbacks with that field's own property id, but only when the
 * value changed.
 */
package account.screen;

import androidx.annotation.StringRes;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;

import com.zenlavio.console.helper.ObjectUtils;

public class ButtonStateModel implements Observable {

    /**
     * Holds the callbacks added by the binding layer. notifyCallbacks on it is how the plain int
     * fields tell the view to re-read them.
     */
    public final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    /**
     * The int resource fields raise change notifications only through applyState. Assigning them
     * directly would not refresh the view.
     */
    public @StringRes int primaryTextRes;
    public @StringRes int secondaryTextRes;
    public @StringRes int tertiaryTextRes;
    public final ObservableBoolean showPrimary = new ObservableBoolean(false);
    public final ObservableBoolean showSecondary = new ObservableBoolean(false);
    public final ObservableBoolean showTertiary = new ObservableBoolean(false);

    public final ObservableBoolean showIcon = new ObservableBoolean(false);
    public @StringRes int secondIconRes;
    public @StringRes int firstIconRes;

    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public @StringRes int subtitleRes;
    public @StringRes int hintRes;

    public final ObservableBoolean loading = new ObservableBoolean(false);


    public final ObservableBoolean visible = new ObservableBoolean(false);

    /**
     * Types 10 to 13 pass this as the subtitle, which the form shows as its password field's hint
     * (the field shows in 10, 11 and A). A passes its own id (New password), and B and C pass 0,
     * which falls back to the placeholder.
     */
    public final Integer defaultTint = 2131821069;

    /**
     * The last type passed to setType, including an unknown one that made it throw.
     */
    public int type;

    /**
     * Starts in type 10, so a new model already has the primary and tertiary buttons and the
     * loading flag on.
     */
    public ButtonStateModel() {
        setType(10);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Each argument replaces the matching field, in this order: three button flags and texts, the
     * icon flag and two icons, enabled with subtitle, loading with hint, and visibility. For
     * example, setType(12) passes secondaryText 0, so secondaryTextRes becomes the placeholder,
     * while primaryText is kept as given.
     */
    public final void applyState(boolean primarySet, boolean secondarySet, boolean tertiarySet,
                           int primaryText, int secondaryText, int tertiaryText,
                           boolean iconSet, int firstIcon, int secondIcon,
                           boolean isEnabled, int subtitle,
                           boolean isLoading, int hint,
                           boolean isVisible){

        // Zero resource ids fall back to the empty placeholder text
        final int newPrimaryFont = ObjectUtils.firstNonZero(primaryText, 2131820785);
        final int newSecondaryFont = ObjectUtils.firstNonZero(secondaryText, 2131820785);
        final int newTertiaryFont = ObjectUtils.firstNonZero(tertiaryText, 2131820785);
        final int newFirstIcon = ObjectUtils.firstNonZero(firstIcon, 2131820785);
        final int newSecondIcon = ObjectUtils.firstNonZero(secondIcon, 2131820785);

        final int newSubtitle = ObjectUtils.firstNonZero(subtitle, 2131820785);
        final int newHint = ObjectUtils.firstNonZero(hint, 2131820785);

        // Observable booleans notify on their own, so only the int fields below go through
        // callbacks.
        if (showPrimary.get() != primarySet) showPrimary.set(primarySet);
        if (showSecondary.get() != secondarySet) showSecondary.set(secondarySet);
        if (showTertiary.get() != tertiarySet) showTertiary.set(tertiarySet);

        // Each int field is compared with its new value and notifies its property id only on
        // change. Applying the same type twice therefore raises no events the second time.
        if (!ObjectUtils.equalsSafe(secondaryTextRes, newSecondaryFont)) {
            secondaryTextRes = newSecondaryFont;
            callbacks.notifyCallbacks(this, 148, null);
        }
        if (!ObjectUtils.equalsSafe(primaryTextRes, newPrimaryFont)) {
            primaryTextRes = newPrimaryFont;
            callbacks.notifyCallbacks(this, 146, null);
        }
        if (!ObjectUtils.equalsSafe(tertiaryTextRes, newTertiaryFont)) {
            tertiaryTextRes = newTertiaryFont;
            callbacks.notifyCallbacks(this, 147, null);
        }

        if (showIcon.get() != iconSet) showIcon.set(iconSet);
        if (!ObjectUtils.equalsSafe(firstIconRes, newFirstIcon)) {
            firstIconRes = newFirstIcon;
            callbacks.notifyCallbacks(this, 59, null);
        }
        if (!ObjectUtils.equalsSafe(secondIconRes, newSecondIcon)) {
            secondIconRes = newSecondIcon;
            callbacks.notifyCallbacks(this, 60, null);
        }

        if (enabled.get() != isEnabled) enabled.set(isEnabled);
        if (!ObjectUtils.equalsSafe(subtitleRes, newSubtitle)) {
            subtitleRes = newSubtitle;
            callbacks.notifyCallbacks(this, 109, null);
        }
        if (!ObjectUtils.equalsSafe(hintRes, newHint)) {
            hintRes = newHint;
            callbacks.notifyCallbacks(this, 43, null);
        }

        if (!ObjectUtils.equalsSafe(loading.get(), isLoading)) loading.set(isLoading);
        if (visible.get() != isVisible) visible.set(isVisible);
    }


    /**
     * Types 14 and 15 use preset A, 16 and 17 preset C, and 18 and 19 preset B. Each pair differs
     * only in the text passed into the first icon slot. Any other value throws
     * IllegalArgumentException after type has been stored, leaving the other fields unchanged.
     */
    public void setType(int type){
        this.type = type;
        switch (type){
            // Type 10 shows the primary and tertiary buttons, turns the icon flag and loading on,
            // and leaves the form disabled. Its hint of 0 falls back to the placeholder.
            case 10:
                applyState(true, false, true,
                        2131820577,
                        2131820581,
                        2131820580,
                        true,0,0,
                        false, defaultTint,
                        true,0, false);
                break;
            // Type 11 shows all three buttons and keeps loading on. It is the only direct case
            // that supplies its own hint.
            case 11:
                applyState(true, true, true,
                        2131820580,
                        2131820578,
                        2131820577,
                        true,0,0,
                        false, defaultTint,
                        true, 2131820784,false);
                break;
            // Type 12 shows only the secondary button and type 13 only the primary one. Both turn
            // loading and the icon flag off.
            case 12:
                applyState(false, true, false,
                        2131820573,
                        0, 0,
                        false,0,0,
                        false, defaultTint,
                        false,0, false);
                break;
            case 13:
                applyState(true, false, false,
                        2131821200,
                        0, 0,
                        false,0,0,
                        false, defaultTint,
                        false,0, false);
                break;
            case 14:
                applyTypeA(2131821143);
                break;
            case 15:
                applyTypeA(2131821144);
                break;
            case 16:
                applyTypeC(2131820587);
                break;
            case 17:
                applyTypeC(2131820588);
                break;
            case 18:
                applyTypeB(2131820585);
                break;
            case 19:
                applyTypeB(2131820586);
                break;
            default:
                throw new IllegalArgumentException("Type is not valid");
        }
    }

    /**
     * Preset A shows only the tertiary button, is enabled, and has its own subtitle. errorText
     * goes into the first icon slot, and the view stays not visible.
     */
    public final void applyTypeA(int errorText){
        applyState(false, false, true,
                2131820654,
                0, 0,
                false, errorText, 2131821202,
                true, 2131820986,
                false, 0,false
        );
    }

    /**
     * Preset B shows no button but is enabled and visible. Its subtitle is 0, so it becomes the
     * placeholder.
     */
    public final void applyTypeB(int errorText){
        applyState(false, false, false,
                2131820624,
                0,0,
                false, errorText, 2131821202,
                true, 0,
                false,0,true
        );
    }

    /**
     * Preset C matches B except that it is disabled and uses a different primary text and second
     * icon.
     */
    public final void applyTypeC(int errorText){
        applyState(false, false, false,
                2131821200,
                0,0,
                false, errorText, 2131820624,
                false, 0,
                false,0,true
        );
    }
}

/*
 * Supplies a Chip's outline from its ChipDrawable on API 21 and later.
 */
package wellatia;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class WellaTiaProvider extends ViewOutlineProvider {

    public final Chip chip;



    public WellaTiaProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }
        // With no chip drawable, the outline is made fully transparent, so the view casts no
        // visible shadow.
        outline.setAlpha(0.0F);
    }
}

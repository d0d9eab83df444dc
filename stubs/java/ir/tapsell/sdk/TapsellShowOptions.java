/*
 * Stand-in for the Tapsell ad SDK's show options (ir.tapsell.sdk), which no registry serves.
 */
package ir.tapsell.sdk;

public class TapsellShowOptions {

    public boolean backDisabled;
    public boolean immersiveMode;
    public boolean showDialog;
    public int rotationMode;

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }
}

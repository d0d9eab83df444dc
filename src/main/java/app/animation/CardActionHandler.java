package app.animation;

/**
 * Hears the action of a tapped card or menu row (the drawer's {@code MainDrawerListener}): the
 * position or action code of what was selected.
 */
public interface CardActionHandler {
    void onItemSelected(int position);
}

package app.dialog;

/**
 * Listener pour les dialogues de saisie de texte.
 */
public interface TextSubmitListener
{
    /**
     * Receives the entered text. Callers may prepend a prefix, as ClickAction does.
     */
    void submit(String text);
}

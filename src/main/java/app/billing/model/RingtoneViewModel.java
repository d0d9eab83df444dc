package app.billing.model;

/**
 * An item shown by its tag text (Tag implements it).
 */
public interface RingtoneViewModel {
    String getTagText();
}

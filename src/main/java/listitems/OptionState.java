package listitems;

/**
 * A choice row of a single-choice list: a click checks it and unchecks the other rows.
 */
public class OptionState extends AccountItem {
    public boolean checked;
}

package listitems;

/**
 * A row of a mixed list (the account screen, the FAQ list). MixedItemAdapter picks the row's
 * layout by the exact class of the item.
 */
public class AccountItem {
}

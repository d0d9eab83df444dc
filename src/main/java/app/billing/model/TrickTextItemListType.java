package app.billing.model;

import com.zenlavio.console.object.TrickTextItem;

import java.util.List;

/**
 * Carries List<TrickTextItem> as its type argument for TrickTextData parsing.
 */
public class TrickTextItemListType extends cd.a_2<List<TrickTextItem>> {}

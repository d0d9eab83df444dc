/*
 * Gson TypeToken subclass whose getType gives List<TrickTextItem>, so TrickTextData can parse a
 * JSON array into that list.
 */
package app.billing.model;

import com.zenlavio.console.object.TrickTextItem;

import java.util.List;

public class TrickTextItemListType extends com.google.gson.reflect.TypeToken<List<TrickTextItem>> {}

/*
 * Keeps a table from saved numeric theme ids to style resources and reads values from themes.
 * resolveThemeAttr resolves an attribute in the context's current theme, getDefaultAttrValue uses
 * it for textColorDefault, getColorHex reads colorPrimary from a given style, and getThemeResId
 * turns a saved id into a style.
 */
package com.zenlavio.console.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseIntArray;
import android.util.TypedValue;

import com.zenlavio.console.R;

import util.ResourceUtils;

public class ThemeUtils {
    /**
     * Keys run from 500 to 504; SparseIntArray keeps its keys sorted, so the order of the puts
     * below has no effect.
     */
    public static final SparseIntArray themeIdMap = new SparseIntArray();

    static {
        themeIdMap.put(501, R.style.AppTheme_501);
        themeIdMap.put(502, R.style.AppTheme_502);
        themeIdMap.put(500, R.style.AppTheme_500);
        themeIdMap.put(503, R.style.AppTheme_503);
        themeIdMap.put(504, R.style.AppTheme_504);
    }

    public static int getDefaultAttrValue(Context context) {
        return ThemeUtils.resolveThemeAttr(context, R.attr.textColorDefault);
    }

    public static int resolveThemeAttr(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        // If the attribute is absent from the theme, data keeps its initial value of 0.
        return typedValue.data;
    }

    public static String getColorHex(Context context, int styleId) {
        TypedArray typedArray = context.obtainStyledAttributes(styleId,new int[]{R.attr.colorPrimary});
        int color = typedArray.getColor(0, ResourceUtils.getColorRes(context,R.color.colorPrimary));
        typedArray.recycle();
        // Leading zeros are dropped, e.g. 0xFF2196F3 gives ff2196f3, but a fully transparent color
        // gives fewer than eight digits.
        return Integer.toHexString(color);
    }

    // falls back to the default theme when the saved id is unknown
    public static int getThemeResId(int savedId){
        // E.g. savedId 503 matches and returns AppTheme_503, while 999 matches no key and reaches
        // the fallback.
        for (int i=0; i<themeIdMap.size(); i++){
            int key = themeIdMap.keyAt(i);
            if (key == savedId) return themeIdMap.get(key);
        }
        return R.style.AppTheme_500;
    }
}

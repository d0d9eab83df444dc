/*
 * Compares Identifiable objects: the same reference, including two nulls, is equal; otherwise both
 * must be non-null Identifiables with equal ids.
 */
package com.zenlavio.console.helper;

import app.model3.Identifiable;

public class ItemIdUtils
{
    public interface Filter<T>
    {
    }

    public static boolean isSameItem(Identifiable a, Object o1) {
        return a == o1 || (null != a && null != o1 && o1 instanceof Identifiable && ((Identifiable)o1).getId() == a.getId());
    }
}

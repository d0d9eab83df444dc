/*
 * Treats a null list the same as a list with no elements.
 */
package com.zenlavio.console.helper;

import java.util.List;

public class ListUtils
{
  public static boolean isEmpty(List<?> collection) {
    return collection == null || collection.size() == 0;
  }
}

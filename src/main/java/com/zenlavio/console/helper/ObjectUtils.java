/*
 * Null- and zero-aware fallbacks plus an equality test that containsEqual applies to each
 * candidate in turn.
 */
package com.zenlavio.console.helper;

import java.util.Arrays;

public class ObjectUtils
{
  public static <T> T firstNonNull(T a, T b) {
    return (a == null) ? b : a;
  }

  public static int firstNonZero(int a, int b) {
    return (a == 0) ? b : a;
  }

  @SafeVarargs
  public static <T> boolean containsEqual(T a, T... bs) {
    // Empty varargs return false.
    for (T b : bs) {
      if (equalsSafe(a, b)) {
        return true;
      }
    }
    return false;
  }

  public static boolean equalsSafe(Object a, Object b) {
    if (a == null && b == null) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    // Runtime classes must match exactly, so Integer 1 and Long 1 are unequal.
    if (!a.getClass().equals(b.getClass())) {
      return false;
    }
    if (a instanceof String && b instanceof String) {
      // Strings ignore case, so "Abc" equals "aBC".
      return ((String)a).equalsIgnoreCase((String)b);
    }
    else if (a.getClass().isArray() && b.getClass().isArray()) {
      try {
        // Object arrays compare element by element with Arrays.equals; a primitive array fails the
        // cast and yields false.
        final Object[] array = (Object[])a;
        final Object[] array2 = (Object[])b;
        return Arrays.equals(array, array2);
      }
      catch (ClassCastException ex) {
        return false;
      }
    }
    return a.equals(b);
  }
}

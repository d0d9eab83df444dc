/*
 * Holds suffix units for compact numbers, ordered from largest to smallest (B for billions, M for
 * millions, K for thousands), each pairing a threshold with its suffix.
 */
package com.zenlavio.console.helper;

public class CompactNumberFormat
{
  public static SuffixUnit[] units;

  static {
    CompactNumberFormat.units = new SuffixUnit[] { new SuffixUnit(1000000000, "B"), new SuffixUnit(1000000, "M"), new SuffixUnit(1000, "K") };
  }

  public static class SuffixUnit
  {
    public String suffix;
    public int value;

    public SuffixUnit(int value_, String str) {
      this.value = value_;
      this.suffix = str;
    }
  }
}

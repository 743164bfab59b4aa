// Stand-in for the IDE's string helpers.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }
}

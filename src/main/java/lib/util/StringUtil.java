package lib.util;
public class StringUtil { public static boolean isEmptyOrNull(String s) { return s == null || s.length() == 0; }
 public static boolean isURL(String s) { return s != null && s.startsWith("http"); } }

/*
 * Base for ZXing result parsers of DoCoMo-style text, fixing the field terminator to ';' in both
 * shared prefixed-field matchers.
 */
package unnamed;

import com.google.zxing.client.result.ResultParser;

/**
 * Helpers for parsing DoCoMo-style fields, which are terminated by ';'.
 */
public abstract class DoCoMoResultParser extends ResultParser {

  public DoCoMoResultParser() {
  }

  public static String[] matchDoCoMoPrefixedField(String prefix, String rawText,
                                           boolean trim) {
    // Returns all matching values; the single variant below returns only the first, or null.
    return ResultParser.matchPrefixedField(prefix, rawText, ';', trim);
  }

  public static String matchSingleDoCoMoPrefixedField(String prefix, String rawText,
                                               boolean trim) {
    return ResultParser.matchSinglePrefixedField(prefix, rawText, ';', trim);
  }

}

/*
 * Holds shared static lookup maps built from three table classes; DspPos reads cp866Map to turn
 * one display character into one byte.
 */
package vn.com.cyretro.printerlib.common;

import java.util.HashMap;

import unnamed.Cp866Table;
import unnamed.Vietnam1Table;
import unnamed.CharacterCodeMap;

public class CharsetMap {
  public static HashMap cp866Map    = new Cp866Table();
  public static HashMap vietnam_1   = new Vietnam1Table();
  public static HashMap vietnam_2   = new CharacterCodeMap();
}

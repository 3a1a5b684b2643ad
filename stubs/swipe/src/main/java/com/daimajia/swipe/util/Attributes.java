// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), which isn't served: only what
// the app's own code uses.
package com.daimajia.swipe.util;

public class Attributes {

    /**
     * Single keeps at most one row of a list open: opening a row closes the others. Multiple lets
     * any number of rows stay open.
     */
    public enum Mode {
        Single, Multiple
    }
}

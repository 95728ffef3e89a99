/*
 * Besides the stack side, the value picks the scroll axis and the cards' pivot edge in
 * StackLayoutManager.
 */
package com.gh.esp.home.mvp.ui.widget.banner;

/**
 * Side of the top card on which the cards under it show: LEFT/RIGHT stack and scroll
 * horizontally, TOP/BOTTOM vertically.
 */
public enum Align {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}

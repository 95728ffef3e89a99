/*
 * Plain public fields with no checks. StackLayoutManager keeps this same object and reads its
 * fields on each layout pass, so a change shows at the next layout.
 */
package com.gh.esp.home.mvp.ui.widget.banner;

/**
 * Settings of a StackLayoutManager, filled in field by field before it is built.
 */
public class Config {
    /**
     * Scale of each card under the top one against the card above it, e.g. 0.8.
     */
    public float secondaryScale = 0.8f;
    /**
     * Part of its scale a card under the top one loses on the side the stack shows (0..1): 0 keeps
     * the card as tall as the top one, 1 shrinks its height by the whole secondaryScale.
     */
    public float scaleRatio = 0.4f;
    /**
     * Cards drawn at once, the top one included.
     */
    public int maxStackCount = 3;
    /**
     * Position of the top card when the list is first laid out.
     */
    public int initialStackCount = 0;
    /**
     * Pixels by which each card under the top one shows past the card above it.
     */
    public int space = 0;
    /**
     * RIGHT by default: horizontal scrolling, with lower cards showing past the top card's right
     * edge.
     */
    public Align align = Align.RIGHT;
}

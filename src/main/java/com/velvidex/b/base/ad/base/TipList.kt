package com.velvidex.b.base.ad.base

/**
 * The tips that a reward video shows as one toast, each piece in its own colour ("#RRGGBB").
 */
class TipList : ArrayList<TipList.Tip>() {
    class Tip(val content: String, val color: String, val newline: Boolean = false)
}

/*
 * Mutable bookkeeping for one chain of layout nodes: its owner, index and direction, plus head,
 * neighbour and end nodes, counts, weight and flags for other code to fill in. Only owner, index
 * and horizontal are set at construction.
 */
package app.core;

import java.util.ArrayList;

public final class ChainState {
  public float weight = 0.0F;
  public final int index;
  public final LayoutNode owner;
  public LayoutNode head;
  public LayoutNode previous;
  public LayoutNode next;
  public LayoutNode firstChild;
  public LayoutNode lastChild;
  public LayoutNode lastSibling;

  public boolean centered;

  public final boolean horizontal;
  public boolean wrapped;
  public boolean reversed;
  public int childCount;
  public int visibleCount;
  public ArrayList children;
  public boolean fixed;

  public ChainState(LayoutNode owner, int index, boolean horizontal) {
    this.owner = owner;
    this.index = index;
    this.horizontal = horizontal;
  }
}

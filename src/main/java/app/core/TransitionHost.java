package app.core;

import java.util.ArrayList;

/**
 * Holds a shared list of current animators.
 */
public class TransitionHost {
    public final ArrayList currentAnimators = new ArrayList();
}

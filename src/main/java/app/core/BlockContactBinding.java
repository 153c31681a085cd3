/*
 * Holds the five views of one blocked-contact row, all typed as Object and fixed at construction,
 * so callers must cast them before use.
 */
package app.core;

/** Views of adapter_block_contacts. */
public final class BlockContactBinding {
    public final Object root;
    public final Object photoView;
    public final Object nameView;
    public final Object numberView;
    public final Object unblockView;

    public BlockContactBinding(Object root, Object photoView, Object nameView, Object numberView, Object unblockView) {
        this.root = root;
        this.photoView = photoView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.unblockView = unblockView;
    }
}

// Stand-in for the ads SDK's RTB load parameters: the adapter, its listener and the placement.
package app.core;

public final class LoadParams {
    public final Object adapter;
    public final RtbListener listener;
    public final String placement;

    public LoadParams(Object adapter, RtbListener listener, String placement) {
        this.adapter = adapter;
        this.listener = listener;
        this.placement = placement;
    }
}

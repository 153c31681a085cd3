package app.core;

public final class BarrierWidget extends LayoutWidget {
    // 0 left, 1 right, 2 top, 3 bottom.
    public int barrierType;
    public int margin;
    public boolean allowsGoneWidgets = true;
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetsCount;
}

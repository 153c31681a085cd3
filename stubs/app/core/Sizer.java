// Stand-in for the ads SDK's ad sizer.
package app.core;

public interface Sizer {
}

// Stand-in for the ads SDK's listener binder base class.
package app.core;

public abstract class AdListenerBase {
}

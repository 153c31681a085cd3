// Stand-in for the ads SDK's clipboard helper.
package app.core;

public class ClipboardHelper {
}

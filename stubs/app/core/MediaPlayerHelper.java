// Stand-in for the ads SDK's media player helper.
package app.core;

public class MediaPlayerHelper {
}

// Stand-in for the ads SDK's loaded app-open ad.
package app.core;

public final class AppOpenAd extends OpenAd {
}

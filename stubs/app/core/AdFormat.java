// Stand-in for the ads SDK's ad format enum.
package app.core;

public enum AdFormat {
    APP_OPEN_AD, INTERSTITIAL, REWARDED
}

// Stand-in for the ads SDK's reward listener.
package app.core;

public interface RewardListener {
}

// Stand-in for the ads SDK's user profile state.
package app.core;

public class UserProfile {
    public Object state;
    public boolean started;
    public Object listener;
    public Object handler;
    public Object config;
}

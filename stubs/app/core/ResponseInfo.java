// Stand-in for the ads SDK's response info.
package app.core;

public class ResponseInfo {
    public Object server;
}

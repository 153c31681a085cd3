// Stand-in for the ads SDK's server info.
package app.core;

public class ServerInfo {
}

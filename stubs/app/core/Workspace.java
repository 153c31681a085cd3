// Stand-in for the ads SDK's workspace component.
package app.core;

public class Workspace {
}

// Stand-in for the ads SDK's view creation failure.
package app.core;

public class ViewException extends Exception {
}

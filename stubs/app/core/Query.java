// Stand-in for the ads SDK's set query.
package app.core;

public interface Query {
}

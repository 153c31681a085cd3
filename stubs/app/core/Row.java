// Stand-in for the ads SDK's set row.
package app.core;

public class Row {
}

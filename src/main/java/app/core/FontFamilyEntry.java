/*
 * An empty abstract base that FontFilesEntry extends; it adds no members.
 */
package app.core;

public abstract class FontFamilyEntry {
}

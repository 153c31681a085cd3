/*
 * Adds an optional photo Uri to ContactModel's name and number. BlockListHelper leaves photoUri
 * null when no contact or photo is found.
 */
package app.core;

import android.net.Uri;

/** A contact row with its photo: a blocked number (MultiTypeAdapter 0) or a favourite (1). */
public class BlockedContact extends ContactModel {
    public final Uri photoUri;

    public BlockedContact(String name, String number, Uri photoUri) {
        super(name, number);
        this.photoUri = photoUri;
    }
}

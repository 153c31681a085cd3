/*
 * A plain name and number pair; it is Serializable so it can travel as an intent extra, which
 * ClickHandler casts back.
 */
package app.core;

import java.io.Serializable;

/** A contact row (name and number); AddNumberActivity returns it as the extra "model". */
public class ContactModel implements ListItem, Serializable {
    public String name;
    public String number;

    public ContactModel(String name, String number) {
        this.name = name;
        this.number = number;
    }
}

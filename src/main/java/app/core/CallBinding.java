/*
 * Plain holder for the call screen's views, all given at construction and never replaced. The
 * fields group the dialpad keys (asterisk, hash, x0 to x9), the hold, mute and speaker toggles,
 * and the text views for the name, typed digits and status. They also hold the background
 * KenBurnsView and three panels: incoming buttons, ongoing buttons and the dialpad.
 */
package app.core;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import calling.themes.screens.kenburnsview.KenBurnsView;
import calling.themes.screens.utils.MyTextView;

/** The views of layout activity_call. */
public final class CallBinding {
    public final FrameLayout root;
    /**
     * The fields are declared in a different order from the constructor's parameters. Assignment
     * is by name, so only the parameter order matters to callers.
     */
    public final MyTextView asterisk, hash, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
    public final AppCompatTextView holdButton, muteButton, speakerButton, nameOrNumber, digitsText, status;
    public final KenBurnsView img;
    public final LinearLayoutCompat incomingButtons, ongoingButtons, dialpadPanel;
    public final AppCompatImageView incomingAccept, incomingDecline, keyBack, dialpadIcon, outgoingDecline;

    /**
     * Several parameters have different names from the fields they fill: hold fills holdButton,
     * incLL fills incomingButtons, keypad fills dialpadIcon, number fills digitsText, outLL fills
     * ongoingButtons and rlKeypad fills dialpadPanel. Callers must pass the views in exactly this
     * parameter order.
     */
    public CallBinding(FrameLayout root, MyTextView asterisk, MyTextView hash, AppCompatTextView hold, KenBurnsView img,
            LinearLayoutCompat incLL, AppCompatImageView incomingAccept, AppCompatImageView incomingDecline,
            AppCompatImageView keyBack, AppCompatImageView keypad, AppCompatTextView mute,
            AppCompatTextView nameOrNumber, AppCompatTextView number, LinearLayoutCompat outLL,
            AppCompatImageView outgoingDecline, LinearLayoutCompat rlKeypad, AppCompatTextView speaker,
            AppCompatTextView status, MyTextView x0, MyTextView x1, MyTextView x2, MyTextView x3, MyTextView x4,
            MyTextView x5, MyTextView x6, MyTextView x7, MyTextView x8, MyTextView x9) {
        this.root = root;
        this.asterisk = asterisk;
        this.hash = hash;
        this.holdButton = hold;
        this.img = img;
        this.incomingButtons = incLL;
        this.incomingAccept = incomingAccept;
        this.incomingDecline = incomingDecline;
        this.keyBack = keyBack;
        this.dialpadIcon = keypad;
        this.muteButton = mute;
        this.nameOrNumber = nameOrNumber;
        this.digitsText = number;
        this.ongoingButtons = outLL;
        this.outgoingDecline = outgoingDecline;
        this.dialpadPanel = rlKeypad;
        this.speakerButton = speaker;
        this.status = status;
        this.x0 = x0;
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x4 = x4;
        this.x5 = x5;
        this.x6 = x6;
        this.x7 = x7;
        this.x8 = x8;
        this.x9 = x9;
    }
}

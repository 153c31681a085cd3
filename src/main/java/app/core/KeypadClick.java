/*
 * Turns a dialpad button press into an edit of the dialled number, a call, a search reset or a
 * keypad toggle, chosen by the kind given at construction. The binding is read from the fragment
 * on every click, so the listener holds no view state of its own.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** The dialpad's buttons: 0 back (deletes a digit), 1 search clear, 2 call, 3 open, 4 close. */
public final class KeypadClick implements View.OnClickListener {
    public final RecentsFragment fragment;
    public final int kind;

    public KeypadClick(RecentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecentsBinding binding = fragment.binding;
        String number = binding.number.getText().toString();
        switch (kind) {
            case 0:
                // Drops the last character, so "123" becomes "12"; an empty number is left alone
                // so substring never gets -1.
                if (!number.isEmpty()) {
                    binding.number.setText(number.substring(0, number.length() - 1));
                }
                return;
            case 1:
                ((TextView) binding.search.input).setText("");
                return;
            case 2:
                if (number.isEmpty()) {
                    Toast.makeText(fragment.requireHostContext(), "Enter valid number.", Toast.LENGTH_SHORT).show();
                } else {
                    BaseUiElement.callNumber(fragment.requireHostContext(), number);
                }
                return;
            case 3:
                binding.layoutKeypad.setVisibility(View.VISIBLE);
                binding.keypadOpen.setVisibility(View.GONE);
                return;
            // Any kind other than 0 to 3 lands here and hides the keypad.
            default:
                binding.layoutKeypad.setVisibility(View.GONE);
                binding.keypadOpen.setVisibility(View.VISIBLE);
        }
    }
}

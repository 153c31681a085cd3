/*
 * Routes clicks for many screens through one listener: the integer kind picks a branch in onClick,
 * which casts owner and payload to the types that branch expects and acts on them. Branches finish
 * a contact picker with a favorite, block or plain-return result, record a selection in two theme
 * pickers, confirm an unblock in a dialog, append dialpad digits during a call or on the recents
 * screen, open call details or place a call from recents, and forward a toolbar home tap to the
 * window callback. No state is kept beyond the three final fields set at construction.
 */
package app.core;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItem;

import calling.themes.screens.R;
import calling.themes.screens.activities.AddNumberActivity;
import calling.themes.screens.activities.AnimActivity;
import calling.themes.screens.activities.BTNActivity;
import calling.themes.screens.activities.BlockListActivity;
import calling.themes.screens.activities.CallActivity;
import calling.themes.screens.activities.CallDetailsActivity;
import calling.themes.screens.activities.MainActivity;
import calling.themes.screens.utils.MyTextView;

public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 9 have their own cases, and every other value,
     * including the 10 set by the toolbar constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the state a branch reads or updates; its runtime type must match the kind, since each
     * branch casts it without checking and a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * Clicked item or view data for the branch, cast per kind in the same way as owner.
     */
    public final Object payload;

    public ClickAction(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /** Builds kind 10: a toolbar home menu item carrying the toolbar's title. */
    public ClickAction(ToolbarWrapper toolbarWrapper) {
        // Kind 10 has no case of its own, so onClick handles it in the default branch, which
        // forwards this payload to the wrapper's window callback.
        this.kind = 10;
        this.owner = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence title = toolbarWrapper.title;
        // appcompat's ActionMenuItem sets both shortcut modifiers to META_CTRL_ON and flags 16 (enabled).
        this.payload = new ActionMenuItem(context, 0, android.R.id.home, 0, 0, title);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddNumberActivity activity = (AddNumberActivity) ((HostedAdapter) this.owner).host;
                // The "favorite" extra chooses the action: 981 stars the contact, 982 blocks the
                // number and 983 returns the contact to the caller; a missing extra reads as 0,
                // matches no case, and the click does nothing.
                int requestType = activity.getIntent().getIntExtra("favorite", 0);
                ContactModel contact = (ContactModel) this.payload;
                String number = contact.number;
                switch (requestType) {
                    case 981:
                        if (BaseUiElement.isFavorite(activity.context, number)) {
                            Toast.makeText(activity.context, "Already set favorite.", 0).show();
                        } else {
                            // The contact id is resolved from the number and appended to the
                            // contacts URI, so the query and update below touch only that one
                            // contact row.
                            String contactId = BaseUiElement.getContactId(activity.context, number);
                            Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
                            Cursor cursor = activity.getContentResolver().query(contactUri, (String[]) null, (String) null, (String[]) null, (String) null);
                            int updated = 0;
                            if (cursor != null && cursor.moveToFirst()) {
                                int starred = cursor.getInt(cursor.getColumnIndex("starred"));
                                ContentValues values = new ContentValues();
                                int newStarred;
                                // Flips the starred column: a stored 0 becomes 1 and a stored 1
                                // becomes 0.
                                if (starred == 0) {
                                    newStarred = 1;
                                } else {
                                    newStarred = 0;
                                }

                                Integer boxedStarred = newStarred;
                                values.put("starred", boxedStarred);
                                // update returns the count of changed rows; the count stays 0 when
                                // the cursor was null or empty, which routes to the failure toast
                                // below.
                                updated = activity.getContentResolver().update(contactUri, values, (String) null, (String[]) null);
                                cursor.close();
                            } else if (cursor != null) {
                                cursor.close();
                            }

                            if (updated > 0) {
                                Toast.makeText(activity.context, "Added favorite.", 0).show();
                                // Result code -1 is Activity.RESULT_OK, and it is set before
                                // finish so the caller receives it.
                                activity.setResult(-1, new Intent());
                                activity.finish();
                            } else {
                                Toast.makeText(activity.context, "Can't add as favorite.", 0).show();
                            }
                        }
                        break;
                    case 982:
                        if (BaseUiElement.isBlocked(activity.context, number)) {
                            Toast.makeText(activity.context, "Already blocked.", 0).show();
                        } else {
                            Context context = activity.context;
                            ContentValues values = new ContentValues();
                            // Inserts the number under the blocked-numbers provider's original
                            // number column; the success path runs without reading the returned
                            // URI.
                            values.put("original_number", number);
                            context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                            activity.setResult(-1, new Intent());
                            activity.finish();
                            Toast.makeText(activity.context, "Successfully blocked.", 0).show();
                            MainActivity.onActionCompleted(activity);
                        }
                        break;
                    case 983:
                        Intent result = new Intent();
                        // The picked ContactModel travels back to the caller in the result intent
                        // under "model", which requires it to be Parcelable or Serializable.
                        result.putExtra("model", contact);
                        activity.setResult(-1, result);
                        activity.finish();
                        MainActivity.onActionCompleted(activity);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1: {
                int position = ((SlideViewHolder) this.payload).getBoundPosition();
                SlideAdapter adapter = (SlideAdapter) this.owner;
                // Stores the raw adapter position as the highlighted row, then maps it through the
                // loader's int array before handing it to the activity; for example, position 2
                // with data {4, 7, 9} sets selectedItem to 9. The position must be inside the
                // array's bounds.
                adapter.selectedIndex = position;
                ImageLoader loader = adapter.loader;
                position = ((int[]) loader.data)[position];
                AnimActivity animActivity = (AnimActivity) loader.owner;
                animActivity.selectedItem = position;
                animActivity.adapter.refresh();
                break;
            }
            case 2: {
                int position = ((ButtonViewHolder) this.payload).getBoundPosition();
                ButtonAdapter adapter = (ButtonAdapter) this.owner;
                adapter.selectedIndex = position;
                BTNActivity btnActivity = (BTNActivity) adapter.host.activity;
                // Unlike kind 1, the raw adapter position goes to the activity without any
                // mapping.
                btnActivity.selectedItem = position;
                btnActivity.adapter.refresh();
                break;
            }
            case 3: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                ContactModel contact = (ContactModel) this.payload;
                String name = contact.name;
                BlockListActivity blockListActivity = (BlockListActivity) adapter.host;
                AlertDialog.Builder builder = new AlertDialog.Builder(blockListActivity);
                String number = contact.number;
                // The title stacks the name above the number, joined by a newline.
                StringBuilder title = new StringBuilder();
                title.append(name);
                title.append("\n");
                title.append(number);
                builder.setTitle(title.toString());
                builder.setMessage("Unblock this contact?");
                builder.setNegativeButton("No", null);
                // No closes the dialog with no listener; only Yes acts, handing the adapter,
                // contact and number to UnblockClickListener.
                builder.setPositiveButton("Yes", new UnblockClickListener(adapter, contact, number));
                AlertDialog dialog = builder.create();
                dialog.show();
                // The dialog's buttons exist only after show(), so the colouring must follow it;
                // -2 and -1 are the negative and positive button ids.
                int color = blockListActivity.getResources().getColor(R.color.blue, null);
                dialog.getButton(-2).setTextColor(color);
                dialog.getButton(-1).setTextColor(color);
                break;
            }
            case 4: {
                // The pressed key's title must be non-empty; its first character is both the DTMF
                // tone sent to the call and the digit appended to the display.
                char digit = ((MyTextView) this.payload).getTitle().charAt(0);
                CallActivity callActivity = (CallActivity) this.owner;
                callActivity.call.playDtmfTone(digit);
                StringBuilder digits = new StringBuilder();
                digits.append(callActivity.binding.digitsText.getText().toString());
                // Appends to the current text, so "12" plus '3' gives "123".
                digits.append(digit);
                String text = digits.toString();
                // The display is rewritten with the joined string, and 200 ms later a
                // CallActivityTask built with argument 0 runs on the main looper.
                callActivity.binding.digitsText.setText(text);
                (new Handler(Looper.getMainLooper())).postDelayed(new CallActivityTask(callActivity, 0), 200L);
                break;
            }
            // Kinds 5 and 6 both pass the clicked ListItem to the hosting fragment and differ only
            // in the adapter type that owner holds.
            case 5:
                ((ListHostFragment) ((HostedAdapter) this.owner).host).onItemClicked((ListItem) this.payload);
                break;
            case 6:
                ((ListHostFragment) ((MultiTypeAdapter) this.owner).host).onItemClicked((ListItem) this.payload);
                break;
            case 7: {
                char digit = ((MyTextView) this.payload).getTitle().charAt(0);
                RecentsFragment fragment = (RecentsFragment) this.owner;
                StringBuilder digits = new StringBuilder();
                // Same append as kind 4, but on the recents number field and with no tone played.
                digits.append(fragment.binding.numberInput.getText().toString());
                digits.append(digit);
                String text = digits.toString();
                fragment.binding.numberInput.setText(text);
                break;
            }
            case 8: {
                RecentsFragment fragment = (RecentsFragment) ((HostedAdapter) this.owner).host;
                PackageManager packageManager = fragment.requireHostActivity().getPackageManager();
                String packageName = fragment.requireHostActivity().getPackageName();
                // Call details open only when this app is the default dialer; otherwise a toast
                // points the user to settings and nothing is launched.
                if (BaseUiElement.isDefaultDialer(packageManager, packageName)) {
                    Intent intent = new Intent(fragment.requireHostActivity(), CallDetailsActivity.class);
                    intent.putExtra("extra", (ContactInfo) this.payload);
                    intent.putExtra("recent", true);
                    // Launching through the fragment's result launcher lets the fragment receive
                    // what CallDetailsActivity returns; the entry goes along with the flag
                    // recent=true.
                    fragment.resultLauncher.launch(intent);
                } else {
                    Toast.makeText(fragment.requireHostActivity(), "Enable default phone app from setting.", 0).show();
                }
                break;
            }
            case 9:
                // The payload is the number string to dial, passed together with the fragment's
                // host context.
                BaseUiElement.callNumber(((RecentsFragment) ((HostedAdapter) this.owner).host).requireHostContext(), (String) this.payload);
                break;
            default: {
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) this.owner;
                Window.Callback windowCallback = toolbarWrapper.windowCallback;
                // Forwards only when a callback is set and the wrapper reports its menu as
                // prepared; feature id 0 is Window.FEATURE_OPTIONS_PANEL.
                if (windowCallback != null && toolbarWrapper.menuPrepared) {
                    windowCallback.onMenuItemSelected(0, (MenuItem) this.payload);
                }
            }
        }

    }
}

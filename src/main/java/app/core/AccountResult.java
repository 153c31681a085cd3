/*
 * Parcelable value carrying a version code, an Account, an int session id and a
 * GoogleSignInAccount, all fixed at construction. writeToParcel writes them as tagged fields
 * inside one header block. CREATOR, built with ParcelCreator(28), is the standard Parcelable entry
 * point for reading them back.
 */
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** An account, a session id and the signed-in account (tagged fields 1 to 4). */
public final class AccountResult extends ParcelableBase {
    public static final Parcelable.Creator<AccountResult> CREATOR = new ParcelCreator(28);
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountResult(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to finishHeader, and every field
        // must be written between the two calls. The two Parcelable fields get the caller's flags
        // passed through unchanged.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeParcelable(parcel, 2, account, flags);
        ParcelWriter.writeInt(parcel, 3, sessionId);
        ParcelWriter.writeParcelable(parcel, 4, signInAccount, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}

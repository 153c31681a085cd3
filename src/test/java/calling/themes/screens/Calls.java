package calling.themes.screens;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.ParcelableCall;

import org.robolectric.Robolectric;

import calling.themes.screens.utils.CallService;

import static org.robolectric.Shadows.shadowOf;

/** Hands calls to the app's CallService the way telecom does (through the service's Phone). */
public final class Calls {
    private static int nextId;

    private Calls() {
    }

    /** Starts CallService and adds a call from number in the given Call.STATE_*; returns the service. */
    public static CallService deliver(String number, int state) {
        CallService service = Robolectric.setupService(CallService.class);
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder()
                .setId("call" + (++nextId))
                .setState(state)
                .setHandle(Uri.fromParts("tel", number, null))
                .createParcelableCall();
        shadowOf(service).addCall(call);
        return service;
    }
}

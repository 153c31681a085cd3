/*
 * Keeps one test call at a time in static state. deliver binds a fresh CallService, installs a
 * proxy adapter that logs every request, and adds a call with a new id. setState then sends
 * updates for that same id and number through the saved binder. Both methods idle the main looper
 * before returning, so the service's reactions have run. Because the state is static, deliver must
 * come first, and each new deliver replaces the previous call and clears the logs.
 */
package calling.themes.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calling.themes.screens.utils.CallService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Hands calls to the app's CallService the way telecom does: through the binder the service
 * returns from onBind, which gives it telecom's adapter and then the call.
 */
public final class Calls {
    /**
     * Only grows and is never reset, so ids run call1, call2 and so on, even across tests in one
     * process.
     */
    private static int nextId;
    /**
     * Holds the binder from the latest deliver and is null until deliver runs, so setState needs a
     * deliver first.
     */
    private static IInCallService binder;
    private static String id, number;
    /** What the app asked telecom to do ("answerCall", "holdCall", ...), in order, and the arguments. */
    public static final List<String> requests = new ArrayList<>();
    /**
     * requestArgs.get(i) holds the arguments of requests.get(i), or null for a method that takes
     * none.
     */
    public static final List<Object[]> requestArgs = new ArrayList<>();

    private Calls() {
    }

    /** Starts CallService and adds a call from number in the given Call.STATE_*; returns the service. */
    public static CallService deliver(String number, int state) {
        CallService service = Robolectric.setupService(CallService.class);
        requests.clear();
        requestArgs.clear();
        // asInterface turns the IBinder returned by onBind into the IInCallService that the test
        // calls in telecom's place.
        binder = IInCallService.Stub.asInterface(service.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        try {
            binder.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                    new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                        requests.add(method.getName());
                        requestArgs.add(args);
                        return null;
                    }));
            // A new id per deliver, so the service treats each delivery as a separate call.
            Calls.id = "call" + (++nextId);
            Calls.number = number;
            binder.addCall(call(state));
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
        // Runs the work that the binder calls posted to the main looper, so the call is in place
        // when deliver returns.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** Telecom reports a new state of the last delivered call (a disconnected call is then removed). */
    public static void setState(int state) {
        try {
            binder.updateCall(call(state));
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rebuilt each time from the saved id and number, so every update reaches the service as the
     * same call with a new state.
     */
    private static ParcelableCall call(int state) {
        return new ParcelableCall.ParcelableCallBuilder()
                .setId(id)
                .setState(state)
                .setHandle(Uri.fromParts("tel", number, null))
                .setConferenceableCallIds(Collections.emptyList())
                .setCannedSmsResponses(Collections.emptyList())
                .setChildCallIds(Collections.emptyList())
                .createParcelableCall();
    }
}

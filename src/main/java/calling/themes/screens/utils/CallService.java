package calling.themes.screens.utils;

import android.content.Intent;
import android.telecom.Call;
import android.telecom.InCallService;

import calling.themes.screens.activities.CallActivity;
import calling.themes.screens.activities.SimActivity;

import app.core.CallHolder;

//Esta clase va a obtener una instancia de la llamada que entra o saldrá
public class CallService extends InCallService {

    public static final int defaultState = 0;

    //Guarda la llamada y envía a una actividad diferente de acuerdo al estado de la llamada
    // -> selección de teléfono (SIM) u otra

    @Override
    public final void onCallAdded(Call call) {
        super.onCallAdded(call);
        // Both are stored before any screen starts, so the activities and CallBroadcast can read
        // them from CallHolder.
        CallHolder.currentCall = call;
        CallHolder.callService = this;
        Intent intent;
        int state;
        state = call.getState();

        // Calls waiting for a SIM choice go to SimActivity and all other states go to
        // CallActivity. Both receive the raw state under STATE_CALL.
        if (state == Call.STATE_SELECT_PHONE_ACCOUNT) {
            intent = new Intent(this, SimActivity.class);
            intent.putExtra("STATE_CALL", state);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            intent = new Intent(this, CallActivity.class);
            intent.putExtra("STATE_CALL", state);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // CallHolder is not cleared when a call ends.
        sendBroadcast(new Intent("RECENT_UPDATE"));
    }
}

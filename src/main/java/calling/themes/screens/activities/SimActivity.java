package calling.themes.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.core.ActivityFinisher;
import app.core.BaseActivity;
import app.core.CallHolder;

/** Lists the phone accounts (SIMs), hands the chosen one to the call waiting for it and opens its call screen. */
public class SimActivity extends BaseActivity {

    public List<PhoneAccountHandle> accounts;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        TelecomManager telecom = getSystemService(TelecomManager.class);
        accounts = telecom.getCallCapablePhoneAccounts();
        List<CharSequence> labels = new ArrayList<>();
        for (PhoneAccountHandle handle : accounts) {
            PhoneAccount account = telecom.getPhoneAccount(handle);
            labels.add(account != null ? account.getLabel() : handle.getId());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            CallHolder.currentCall.phoneAccountSelected(accounts.get(position), false);
            // The call now dials: its screen opens as CallService opens one for an outgoing call.
            startActivity(new Intent(this, CallActivity.class).putExtra("STATE_CALL", Call.STATE_DIALING).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        setContentView(list);
        getBackDispatcher().addCallback(this, new ActivityFinisher(this, 13));
    }
}

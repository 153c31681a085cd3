package calling.themes.screens.activities;

import android.content.Context;
import android.os.Bundle;

import app.core.ActivityFinisher;
import app.core.BackDispatcher;
import app.core.BaseActivity;
import app.core.BaseUiElement;
import app.core.CallDetailsBinding;
import app.core.CallDetailsClickListener;
import app.core.ContactInfo;
import calling.themes.screens.R;

/** A recent call's number: copy, share, contact edit/delete, apps, block, SMS, call, favourite. */
public class CallDetailsActivity extends BaseActivity {
    public Context context;
    public CallDetailsBinding binding;
    public BackDispatcher actionHandler;
    public String phoneNumber;
    public String contactName;
    public boolean isBlocked;
    public boolean isFavorite;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        binding = new CallDetailsBinding(getLayoutInflater().inflate(R.layout.activity_call_details, null, false));
        setContentView(binding.root);
        ContactInfo info = getIntent().getParcelableExtra("extra");
        phoneNumber = info.number == null ? "" : info.number;
        contactName = info.name == null || info.name.isEmpty() ? phoneNumber : info.name;
        binding.name.setText(contactName);
        binding.number.setText(phoneNumber);
        isBlocked = BaseUiElement.isBlocked(this, phoneNumber);
        isFavorite = BaseUiElement.isFavorite(this, phoneNumber);
        binding.tvBlock.setText(isBlocked ? "Unblock" : "Block");
        binding.tvFavorite.setText(isFavorite ? " Remove from Favorite " : " Set as Favorite ");
        binding.tvEdit.setText(BaseUiElement.getContactId(this, phoneNumber) != null ? "Edit" : "Add contact");
        // By CallDetailsClickListener's action ids 0-10.
        int[] ids = {R.id.tvCopy, R.id.tvShare, R.id.tvDelete, R.id.back, R.id.tvEdit, R.id.tvWhatsApp, R.id.tvGmail,
                R.id.tvBlock, R.id.tvSms, R.id.tvCall, R.id.tvFavorite};
        for (int i = 0; i < ids.length; i++) {
            binding.root.findViewById(ids[i]).setOnClickListener(new CallDetailsClickListener(this, i));
        }
        actionHandler = getBackDispatcher();
        actionHandler.addCallback(this, new ActivityFinisher(this, 6));
    }
}

/*
 * Builds and shows the feedback dialog from the start menu's third icon. Each tap creates a new
 * dialog and stores it, its two buttons and its two text fields on the activity. The close and
 * send listeners receive the activity, so they can reach these fields there.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.activity.StartActivity;

public class ShowDialogListener implements View.OnClickListener {

    public final StartActivity activity;

    public ShowDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StartActivity activity = this.activity;

        activity.stopAnimations();
        activity.iconThree.startAnimation(activity.animation);
        activity.playSoundEffect("click.mp3");

        Dialog dialog = new Dialog(activity);
        activity.rateDialog = dialog;

        // The content view must be set before the findViewById calls below, or they find nothing.
        activity.rateDialog.setContentView(R.layout.dialog_feedback);

        activity.actionButton = (Button) activity.rateDialog.findViewById(R.id.btn_close);
        activity.submitButton = (Button) activity.rateDialog.findViewById(R.id.btn_send);
        activity.editTextFirst = (EditText) activity.rateDialog.findViewById(R.id.edt_mailid);
        activity.editTextSecond = (EditText) activity.rateDialog.findViewById(R.id.edt_message);

        activity.actionButton.setOnClickListener(new StartCloseListener(activity));
        activity.submitButton.setOnClickListener(new FeedbackSendListener(activity));

        // A transparent window background leaves only the layout's own drawing visible.
        activity.rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.rateDialog.show();
    }
}

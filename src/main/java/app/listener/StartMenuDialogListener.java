/*
 * Builds the start screen's menu dialog. After resetting the menu images and playing a click, it
 * inflates dialog_menu and stores the dialog and its four icons on the activity. It then sizes the
 * icons, attaches the privacy, rate, feedback and share listeners, and shows the dialog as a
 * full-width strip at the top of the screen. Those listeners animate the icons through the
 * activity's fields, so they depend on these assignments.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.activity.StartActivity;

public class StartMenuDialogListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartMenuDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StartActivity activity = this.activity;

        activity.firstMenuImage.clearAnimation();
        activity.secondMenuImage.clearAnimation();
        activity.firstMenuImage.startAnimation(activity.animation);
        activity.playSoundEffect("click.mp3");

        Dialog dialog = new Dialog(activity);
        activity.exitDialog = dialog;
        // A tap outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        activity.exitDialog.setContentView(R.layout.dialog_menu);

        activity.iconFour = (ImageView) activity.exitDialog.findViewById(R.id.imgIcon4);
        activity.iconTwo = (ImageView) activity.exitDialog.findViewById(R.id.imgIcon2);
        activity.iconThree = (ImageView) activity.exitDialog.findViewById(R.id.imgIcon3);
        activity.iconOne = (ImageView) activity.exitDialog.findViewById(R.id.imgIcon1);

        // Each icon gets a square side of one ninth of the display width, divided as integers: a
        // width of 1080 gives 120.
        activity.setImageSize(activity.iconFour, activity.getDisplaySize().x / 9, activity.getDisplaySize().x / 9);
        activity.setImageSize(activity.iconTwo, activity.getDisplaySize().x / 9, activity.getDisplaySize().x / 9);
        activity.setImageSize(activity.iconThree, activity.getDisplaySize().x / 9, activity.getDisplaySize().x / 9);
        activity.setImageSize(activity.iconOne, activity.getDisplaySize().x / 9, activity.getDisplaySize().x / 9);

        activity.iconFour.setOnClickListener(new PrivacyClickListener(activity));
        activity.iconTwo.setOnClickListener(new RateAppListener(activity));
        activity.iconThree.setOnClickListener(new ShowDialogListener(activity));
        activity.iconOne.setOnClickListener(new ShareAppListener(activity));

        activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.exitDialog.show();

        // Layout and gravity are set on the window after show, giving match-parent width, wrapped
        // height and top placement.
        Window window = activity.exitDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
    }
}

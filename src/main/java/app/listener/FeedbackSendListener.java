/*
 * Checks the subject and comment typed on the start screen, then hands them to an email app
 * through a chooser, with a fixed signature line appended to the body. The activity closes only
 * after the chooser has started; if no app can handle the request, a toast is shown and the screen
 * stays open.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorratia.shivpuran.activity.StartActivity;

public class FeedbackSendListener implements View.OnClickListener {
    public final StartActivity activity;

    public FeedbackSendListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSoundEffect("click.mp3");
        this.activity.submitButton.startAnimation(this.activity.animation);
        String str = this.activity.editTextSecond.getText().toString();
        // The subject is checked first; if it is empty, its error is set and the method returns
        // before the comment is checked.
        if (TextUtils.isEmpty(this.activity.editTextFirst.getText().toString())) {
            this.activity.editTextFirst.setError("Subject cannot be Empty");
            return;
        }
        if (TextUtils.isEmpty(str)) {
            this.activity.editTextSecond.setError("Comment cannot be Empty");
            return;
        }
        // Three newlines separate the comment from the fixed signature text.
        String str2 = str + "\n\n\n" + "\u0936\u093f\u0935 \u092a\u0941\u0930\u093e\u0923";
        String[] strArr = {"support@mail.example"};
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setData(Uri.parse("mailto:"));
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", strArr);
        intent.putExtra("android.intent.extra.SUBJECT", this.activity.editTextFirst.getText().toString());
        intent.putExtra("android.intent.extra.TEXT", str2);
        try {
            // finish runs only if startActivity returns without throwing, so a failed send keeps
            // the user's typed text on screen.
            this.activity.startActivity(Intent.createChooser(intent, "Send mail..."));
            this.activity.finish();
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(this.activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}

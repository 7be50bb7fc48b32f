/*
 * Screen that displays a notification message with a title and a close button. onCreate inflates
 * the layout, builds its own AssetDatabaseHelper with the true flag, and attaches the close
 * listener. It then shows a spinner progress dialog and starts NotifyLoadTask with an empty list
 * and that dialog.
 */
package com.dorratia.shivpuran.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.AssetDatabaseHelper;

import com.dorratia.shivpuran.R;

import java.util.ArrayList;

import app.listener.NotifyBackListener;
import app.listener.NotifyLoadTask;

public class NotifyActivity extends AppCompatActivity {
    public ImageView closeButton;
    public TextView messageText;
    public Animation slideAnimation;
    public TextView titleText;
    public AssetDatabaseHelper appHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_notify);
        appHelper = new AssetDatabaseHelper(this, true);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slideintwo);
        closeButton = (ImageView) this.findViewById(R.id.backBtnNot);
        messageText = (TextView) this.findViewById(R.id.desc);
        titleText = (TextView) this.findViewById(R.id.head);
        closeButton.setOnClickListener(new NotifyBackListener(this));
        ArrayList notifyList = new ArrayList<>();
        // The dialog is shown before the task starts and is handed to the task.
        ProgressDialog progressDialog = new ProgressDialog(NotifyActivity.this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Exceptions from starting the task are swallowed, and in that case the progress dialog
        // stays on screen.
        try {
            new NotifyLoadTask(this, notifyList, progressDialog).execute();
        } catch (Exception e) {
        }
    }
}

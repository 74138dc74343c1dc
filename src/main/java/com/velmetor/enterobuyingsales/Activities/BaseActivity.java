package com.velmetor.enterobuyingsales.Activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetor.enterobuyingsales.R;

/**
 * An activity with the app's progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Dialog mAlertDialog;

    public void showProgressBar() {
        // A dialog already showing is reused, so one hide always closes it.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        mAlertDialog = new Dialog(this);
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}

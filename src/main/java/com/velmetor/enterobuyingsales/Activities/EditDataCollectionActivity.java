/*
 * Shows the activity_edit_data_collection layout and does nothing more: it has no fields,
 * listeners or requests of its own.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetor.enterobuyingsales.R;

public class EditDataCollectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data_collection);
    }
}

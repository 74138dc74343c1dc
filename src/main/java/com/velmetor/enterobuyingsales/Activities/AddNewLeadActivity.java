package com.velmetor.enterobuyingsales.Activities;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: written by the leads issue.
public class AddNewLeadActivity extends AppCompatActivity {
}

package com.velmetor.enterobuyingsales;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public void hideCheckout() {
    }

    public void showCheckout(String label) {
    }

    public void setWorkingHours(String checkInTime, String checkOutTime) {
    }
}

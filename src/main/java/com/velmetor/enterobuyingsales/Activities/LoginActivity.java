package com.velmetor.enterobuyingsales.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetor.enterobuyingsales.R;

public class LoginActivity extends AppCompatActivity {

    Button btnLogin;
    TextView forgot_password;
    EditText userId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        init();
    }

    public void init(){
        userId = findViewById(R.id.userId);
        password = findViewById(R.id.password);
        forgot_password = findViewById(R.id.forgot_password);
        btnLogin = findViewById(R.id.btnLogin);
    }
}

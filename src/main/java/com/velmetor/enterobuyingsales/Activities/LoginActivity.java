/*
 * Signs a user in and opens MainActivity. If a stored user already has a non-empty id, onCreate
 * goes straight to the home screen without showing the form. Otherwise the button checks the
 * inputs and connectivity, then posts the id and password to the session URL. On a "200" reply it
 * builds a User from the data object, saves it and the returned token, and opens home. Each way to
 * home finishes this screen, so Back does not return to it.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.Token;
import com.velmetor.enterobuyingsales.Utils.Urls;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    Button btnLogin;
    TextView forgot_password;
    EditText userId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who signed in before goes straight to the home screen.
        if (!SharedPreferencesHelper.getCurrentUser(this).getUserId().equalsIgnoreCase("")) {
            openHome();
            // Returning here skips setContentView and init, because the activity is already
            // finishing.
            return;
        }
        setContentView(R.layout.activity_login);

        init();
    }

    public void init(){
        userId = findViewById(R.id.userId);
        password = findViewById(R.id.password);
        forgot_password = findViewById(R.id.forgot_password);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is trimmed; the password is sent exactly as typed, including spaces.
                String id = userId.getText().toString().trim();
                String pass = password.getText().toString();
                // Checks run in order (empty id, then empty password, then connectivity), so only
                // the first problem is reported.
                if (id.equalsIgnoreCase("")) {
                    Toast.makeText(LoginActivity.this, "Please enter User Id", Toast.LENGTH_SHORT).show();
                } else if (pass.equalsIgnoreCase("")) {
                    Toast.makeText(LoginActivity.this, "Please enter Password", Toast.LENGTH_SHORT).show();
                } else if (!CommonMethods.isInternetOn(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                } else {
                    login(id, pass);
                }
            }
        });
    }

    private void login(String id, String pass) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", id);
            jsonObject.put("password", pass);
        } catch (JSONException e) {
            // Putting string values rarely throws. If it does, the request is still sent with
            // whatever was put.
            e.printStackTrace();
        }
        // The progress bar is hidden in both the success and error listeners, whatever the
        // outcome.
        showProgressBar();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Urls.set_session_web, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {
                            // Only response code "200" counts as a login. Any other code shows the
                            // server's message field, or an empty toast if there is none.
                            if (response.getString("response_code").equalsIgnoreCase("200")) {
                                JSONObject data = response.getJSONObject("data");
                                User user = new User();
                                // user_id and role are required: a missing or wrong-typed value
                                // throws before anything is saved. The optString fields default to
                                // an empty string.
                                user.setUserId(data.getString("user_id"));
                                user.setRole(data.getInt("role"));
                                user.setEmail(data.optString("email"));
                                user.setUserName(data.optString("name"));
                                user.setTeam_type(data.optString("team_type"));
                                user.setFirstName(data.optString("first_name"));
                                user.setLastName(data.optString("last_name"));
                                user.setCallingNo(data.optString("calling_no"));
                                user.setUserProfilePic(data.optString("profile_pic"));
                                user.setDist_id(data.optString("dist_id"));
                                user.setPhone(data.optString("phone"));
                                user.setEntero_id(data.optString("entero_id"));
                                // The user and token are saved before openHome, so the next launch
                                // finds a non-empty user id and skips this form.
                                SharedPreferencesHelper.saveAsCurrentUser(LoginActivity.this, user);
                                Token.saveToken(LoginActivity.this, response.optString("token"));
                                openHome();
                            } else {
                                Toast.makeText(LoginActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed success reply shows a generic error, and nothing is
                            // stored.
                            Toast.makeText(LoginActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                // Network and server failures all show the same generic message.
                Toast.makeText(LoginActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack.
        finish();
    }
}

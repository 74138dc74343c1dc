/*
 * Drives LoginActivity through its form against the test server. typeIn builds a screen, fills the
 * id and password, and taps the button. Each test then checks what was saved as the current user,
 * which toast was shown, and which activity was started next. Server replies arrive
 * asynchronously, so waitFor runs the main looper until the activity finishes or the expected
 * toast appears. Refusals of empty fields are asserted at once, because those come with no
 * request.
 */
package com.velmetor.enterobuyingsales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velmetor.enterobuyingsales.Activities.LoginActivity;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.Token;
import com.velmetor.enterobuyingsales.Utils.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * Builds a new LoginActivity on each call, so a test can call it twice and check the second
     * activity's next intent on its own.
     */
    private LoginActivity typeIn(String id, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userId)).setText(id);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void signInSavesTheUserAndOpensHome() throws Exception {
        LoginActivity activity = typeIn("101", "field@101");
        // The activity finishes only once the reply has been handled, so the saved user is read
        // after this and not before.
        waitFor(() -> activity.isFinishing());
        User user = User.getCurrentUser(context);
        assertEquals("101", user.getUserId());
        assertEquals(2, user.getRole());
        assertEquals("Asha Verma", user.getUserName());
        assertEquals("ENT101", user.getEntero_id());
        assertTrue(Token.getToken(context).length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() throws Exception {
        LoginActivity activity = typeIn("101", "wrong");
        waitFor(() -> "Invalid user id or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in saves nothing, so the current user's id is the empty string.
        assertEquals("", User.getCurrentUser(context).getUserId());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefused() {
        typeIn("", "field@101");
        assertEquals("Please enter User Id", ShadowToast.getTextOfLatestToast());
        LoginActivity activity = typeIn("101", "");
        assertEquals("Please enter Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedUserSkipsSignInAndLogoutClearsIt() throws Exception {
        // Saves a user directly, as a previous session would. LoginActivity's setup alone must
        // then forward to MainActivity.
        signIn("101", 2);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Intent home = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Opens home, waits for its own requests to be answered, and picks logout from the drawer.
        MainActivity main = section(R.id.nav_logout);
        assertEquals("", SharedPreferencesHelper.getCurrentUser(context).getUserId());
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
    }
}

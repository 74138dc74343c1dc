package com.velmetor.enterobuyingsales;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Base of the app's tests: the backend stand-in back at its seeded data before each test, and the
 * app's singletons (request queue, database) made anew for each test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Context context;

    @Before
    public void resetServer() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // The manifest's provider, which gives Picasso its context; Robolectric does not start it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://crm.example/stub/reset").openConnection();
        connection.setRequestMethod("POST");
        if (connection.getResponseCode() != 200) {
            throw new IOException("The stand-in server did not reset");
        }
    }

    @After
    public void forgetSingletons() throws Exception {
        // Room writes still queued on AsyncTask's serial executor finish before the database closes.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        Field db = MyDatabaseClient.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        MyDatabaseClient client = (MyDatabaseClient) db.get(null);
        if (client != null) {
            client.getAppDatabase().close();
        }
        db.set(null, null);
        Field volley = VolleySingleton.class.getDeclaredField("mInstance");
        volley.setAccessible(true);
        volley.set(null, null);
    }

    /** Saves a seeded user as signed in, as LoginActivity does. */
    protected void signIn(String userId, int role) {
        User user = new User();
        user.setUserId(userId);
        user.setRole(role);
        SharedPreferencesHelper.saveAsCurrentUser(context, user);
    }

    /** Runs the main looper until the condition holds: replies and background work arrive meanwhile. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}

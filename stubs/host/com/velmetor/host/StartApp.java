/*
 * Stand-in for the device: starts the app under Robolectric as its host. The launcher activity
 * opens, a seeded user from stubs/data.json signs in through it against the backend stand-in, and
 * the screen that follows is drawn to target/start/home.png, its visible texts printed and written
 * to target/start/home.txt. Run it with the README's start command.
 */
package com.velmetor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmetor.enterobuyingsales.Activities.LoginActivity;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data"))), StandardCharsets.UTF_8);
        JSONObject user = new JSONObject(seed).getJSONArray("users").getJSONObject(0);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText(user.getString("user_id"));
        ((EditText) login.findViewById(R.id.password)).setText(user.getString("password"));
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.isFinishing());

        Intent next = shadowOf(login).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, next).setup().get();
        // Let the screen's first requests answer before it is drawn.
        long settle = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > settle);

        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        try (PrintWriter out = new PrintWriter(new File(dir, "home.txt"), "UTF-8")) {
            out.print(texts);
        }
        System.out.println("Signed in as " + user.getString("name") + "; " + screen.getSimpleName()
                + " drawn to target/start/home.png. Visible texts:\n" + texts);
    }

    private void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

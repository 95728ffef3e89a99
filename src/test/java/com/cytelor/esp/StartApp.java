package com.cytelor.esp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Server;

/**
 * Starts the stand-in API server on the port that assets/config.json names (18080, or the
 * STANDIN_PORT property), then the app as a device would: the manifest's Application, its
 * launcher activity, and each activity that the one before starts; prints what each screen
 * shows. Run it with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Server server = Server.start(Integer.parseInt(System.getProperty("STANDIN_PORT", "18080")));
        System.out.println("Stand-in API server: " + server.baseUrl());
        try {
            walk();
        } finally {
            server.stop();
        }
    }

    private static void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Screen " + name + " is not in the build.");
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}

package com.dorrivik.heyichat.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.fragment.HomeMineFra;
import com.dorrivik.heyichat.ui.login.LoginActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests of the mine tab's screens share: the start, taps and what a screen shows. */
final class MineScreens {
    private MineScreens() {
    }

    /** The app's start with a stored token: the launcher goes on to MainActivity, shown on its "我的" tab. */
    static ActivityController<MainActivity> start() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
        ((CommonTabLayout) main.get().findViewById(R.id.comTab)).setCurrentTab(3);
        return main;
    }

    /** Taps the view id on the "我的" tab and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> openFromMine(MainActivity main, int id, Class<T> c) {
        mine(main).findViewById(id).performClick();
        return Robolectric.buildActivity(c, started(main, c)).setup();
    }

    static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFra) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The next activity of class c that from started (others started before it are skipped). */
    static Intent started(Activity from, Class<?> c) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && !i.getComponent().getClassName().equals(c.getName()));
        assertEquals(c.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Lays out the window and lets its refresh animations and delayed work run. */
    static View shown(Activity a) {
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        return root;
    }

    /** The visible texts under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Row pos of the list recyclerId in root, after layout. */
    static View row(View root, int recyclerId, int pos) {
        RecyclerView list = root.findViewById(recyclerId);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Waits until image shows a loaded picture (Glide loads off the main thread). */
    static ImageView loaded(ImageView image) throws InterruptedException {
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BitmapDrawable.class, image.getDrawable() == null ? null : image.getDrawable().getClass());
        return image;
    }
}

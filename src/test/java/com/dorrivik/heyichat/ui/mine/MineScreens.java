package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.ui.mine.Steps.settle;
import static com.dorrivik.heyichat.ui.mine.Steps.tap;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.fragment.HomeMineFra;

/** Beside Steps, for the shop, give, task and invite tests: the mine tab, list rows, loaded images. */
final class MineScreens {
    private MineScreens() {
    }

    /** Taps the main screen's "我的" tab and returns the tab's view. */
    static View mineTab(MainActivity main) {
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.comTab)).getChildAt(0)).getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFra) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Row pos of the list listId under v. */
    static View row(View v, int listId, int pos) {
        return ((RecyclerView) v.findViewById(listId)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Waits until image shows a loaded picture (Glide loads it off the main thread). */
    static void loaded(ImageView image) throws InterruptedException {
        for (int i = 0; i < 400 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(BitmapDrawable.class, image.getDrawable() == null ? null : image.getDrawable().getClass());
    }
}

/*
 * Walks the feedback form through its checks in order: a type must be picked through options1,
 * then content typed, before submit succeeds, toasts and finishes the activity. The image grid is
 * filled up to its limit of nine along the way.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceBackActivityTest {
    @Test
    public void feedbackWithTypeTextAndUpToNineImages() throws Exception {
        TestEnv.start();
        TestEnv.login("Mia", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceBackActivity.class).putExtra("type", 1);
        FaceBackActivity f = start(FaceBackActivity.class, intent);
        tap(f, R.id.submit);
        assertEquals("请选择类型", toast());
        tap(f, R.id.options1);
        pick(1);
        assertEquals("程序错误", text(f, R.id.options1));
        tap(f, R.id.submit);
        assertEquals("请输入内容", toast());
        type(f, R.id.content, "打开动态时闪退");

        RecyclerView grid = f.findViewById(R.id.recycler);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        pickImages(f, 2);
        // Two images plus the add cell make 3 items, which puts the add cell at position 2, where
        // the next tap goes.
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(grid.findViewHolderForAdapterPosition(2).itemView);
        pickImages(f, 7);
        // 2 + 7 = 9 images and the count is 9, so once nine images are in the grid the add cell is
        // gone.
        assertEquals(9, grid.getAdapter().getItemCount());
        tap(f, R.id.submit);
        assertEquals("反馈成功", toast());
        assertTrue(f.isFinishing());
    }
}

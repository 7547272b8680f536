/*
 * Tests reporting another user through ReportActivity, from the reason list to the report the
 * server stores. Two users are logged in, and the second one, "Me", reports Bob, whose id comes in
 * the intent's "uid" extra. Submit checks its inputs in a fixed order (reason, then text length,
 * then proof images), and each failure returns its own prompt. The result is read from the
 * server's private store by reflection.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.databinding.ActivityReportBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Reporting a user. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestEnv.start();
    }

    /** Taps the grid's add cell and picks n images. */
    private static void pick(ReportActivity a, int n) throws Exception {
        // The last adapter position holds the add cell for as long as fewer than five images are
        // chosen, so the tap goes there.
        RecyclerView grid = layout(a.binding.recycler);
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        pickImages(a, n);
    }

    /**
     * Reads a private field by reflection, here the server's in-memory store and its list of
     * reports.
     */
    private Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void reportNeedsReasonTextAndProofThenIsSent() throws Exception {
        String bob = TestEnv.login("Bob", "0").id;
        TestEnv.login("Me", "1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("uid", bob);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        ActivityReportBinding b = a.binding;
        assertEquals("举报用户", a.baseBinding.title.getText().toString());
        assertEquals("[色情低俗, 骚扰谩骂, 广告诈骗, 虚假资料, 其他]", texts(layout(b.reportRecycle)).toString());

        assertEquals("请选择类型", click(b.submit));
        // Position 1 is the second reason in the list shown above. The tap goes to its radio
        // button, not to the row itself.
        b.reportRecycle.findViewHolderForAdapterPosition(1).itemView.findViewById(com.dorrivik.heyichat.R.id.rbJb).performClick();
        // Six characters, which is below the ten-character minimum. The next text has twelve
        // characters and passes.
        b.content.setText("他一直骚扰我");
        assertEquals("请输入内容,不少于10个字", click(b.submit));
        b.content.setText("他一直发消息骚扰我，很烦");
        assertEquals("（请上传最多5张清晰的相关材料）", click(b.submit));

        // five images at most: the add cell goes once there are five
        pick(a, 2);
        // Two images plus the add cell make three items.
        assertEquals(3, b.recycler.getAdapter().getItemCount());
        pick(a, 3);
        // Five images and no add cell make five items.
        assertEquals(5, b.recycler.getAdapter().getItemCount());
        assertEquals("举报成功", click(b.submit));
        assertTrue(a.isFinishing());
        List<?> reports = (List<?>) field(field(server, "store"), "reports");
        String report = reports.get(reports.size() - 1).toString();
        // The newest report must name Bob and the chosen reason and text. Its pic value must be
        // five uploaded URLs joined by "|": four are matched with a following "|", and then the
        // last one.
        assertTrue(report, report.matches(".*\"beUid\":\"" + bob + "\",\"type\":\"骚扰谩骂\",\"content\":\"他一直发消息骚扰我，很烦\",\"pic\":\"(http://[^|\"]+/files/[^|\"]+\\|){4}http[^|\"]+\".*"));
    }
}

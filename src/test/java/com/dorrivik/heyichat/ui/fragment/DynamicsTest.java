/*
 * Robolectric tests of the posts tab (main tab 1), whose pages are DynamicsListFra lists: 0 is all
 * posts, 1 is posts by followed users and 2 is posts near the saved location. Posts are made
 * through the issueCircle endpoint by whichever user logged in last, and the feed is checked
 * against a direct circleList call. Row helpers scroll to a position and settle before reading the
 * row's view holder binding, since only bound rows can be inspected. Other tests cover liking,
 * following, the profile and chat links, the city picker, publishing images or a video whose files
 * must be served back byte for byte, and the gift dialog on a post, including its input checks and
 * the diamonds it moves.
 */
package com.dorrivik.heyichat.ui.fragment;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.Steps;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.event.GiftEvent;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.chat.ChatActivity;
import com.dorrivik.heyichat.databinding.ItemDynamicsBinding;
import com.dorrivik.heyichat.databinding.ItemGiftBinding;
import com.dorrivik.heyichat.dialog.GiftDialog;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.RealseDynamicsActivity;
import com.dorrivik.heyichat.ui.mine.ProfileActivity;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Posts (feed tabs, rows, city, publish) and gifts on a post. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {
    /**
     * Image urls from GiftEvents, filled only while a test has registered this object on EventBus.
     */
    private final List<String> gifts = new ArrayList<>();
    private MainActivity main;
    private HomeDynamicsFra fra;
    /**
     * Bo's uid, kept so that intents and balances can be checked against the post's author.
     */
    private String bo;

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @Subscribe
    public void onGift(GiftEvent event) {
        gifts.add(event.url);
    }

    /** The launcher with a stored token, then the "动态" tab. */
    private void open() {
        main = main();
        fra = Steps.tab(main, 1, HomeDynamicsFra.class);
    }

    /**
     * Clicks tab i in the strip and settles before reading fragments.get(i), so the page has
     * loaded.
     */
    private DynamicsListFra tab(int i) {
        ((ViewGroup) fra.binding.tab.getChildAt(0)).getChildAt(i).performClick();
        settle();
        return (DynamicsListFra) fra.fragments.get(i);
    }

    private static int rows(DynamicsListFra list) {
        return list.binding.recycler.getAdapter().getItemCount();
    }

    /**
     * Scrolling first makes sure the position has a view holder; the unchecked cast leaves the
     * binding type to the caller.
     */
    private static <B> B cell(RecyclerView recycler, int pos) {
        recycler.scrollToPosition(pos);
        settle();
        return (B) ((BaseAdapter<?, ?>.BaseViewHolder) recycler.findViewHolderForAdapterPosition(pos)).binding;
    }

    private static ItemDynamicsBinding row(DynamicsListFra list, int pos) {
        return cell(list.binding.recycler, pos);
    }

    /**
     * Multiple picture urls go in pic joined by "|".
     */
    private static void post(String content, String pic, String video) {
        TestEnv.call(api().issueCircle(body("content", content, "pic", pic, "video", video)));
    }

    /**
     * The first page of the all-posts feed (type "0"), 10 per page, used as the expected values.
     */
    private static ResultListBean<ArrayList<DynamicsBean>> feed() {
        return TestEnv.call(api().circleList(body("type", "0", "pageNo", 1, "pageSize", "10")));
    }

    @Test
    public void feedTabsPageByLastAndShowPosts() {
        TestEnv.login("Bo", "1");
        // Eight text posts plus three below make 11 posts, two pages; the newest, "my clip", comes
        // first.
        for (int i = 0; i < 8; i++) post("post " + i, "", "");
        post("one", Const.SERVER + "img/a.png", "");
        post("three", Const.SERVER + "img/a.png|" + Const.SERVER + "img/b.png|" + Const.SERVER + "img/c.png", "");
        String video = Const.SERVER + "files/clip.mp4";
        post("my clip", "", video);
        TestEnv.login("Ann", "0");
        ResultListBean<ArrayList<DynamicsBean>> all = feed();
        open();
        DynamicsListFra list = (DynamicsListFra) fra.fragments.get(0);
        assertEquals(10, rows(list));
        ItemDynamicsBinding first = row(list, 0);
        assertEquals("my clip", text(first.content));
        assertEquals("Bo", text(first.nickName));
        // The row shows createDate from index 5 up to 16, e.g. "2024-06-01 10:00:00" gives "06-01
        // 10:00".
        assertEquals(all.list.get(0).createDate.substring(5, 16), text(first.tvData));
        assertEquals(all.list.get(0).u.age + "|在线", text(first.text));
        assertEquals(View.VISIBLE, first.jzVideo.getVisibility());
        assertEquals(video, first.jzVideo.jzDataSource.getCurrentUrl());
        ItemDynamicsBinding three = row(list, 1);
        assertEquals(3, three.recycler.getAdapter().getItemCount());
        // Tapping one picture in the three-picture grid opens PictureSelector's preview.
        three.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        // A post with one picture uses the single image view and hides the grid.
        assertEquals(View.VISIBLE, row(list, 2).signleImg.getVisibility());
        assertEquals(View.GONE, row(list, 2).recycler.getVisibility());
        // pulling up loads the next page until data.last, then nothing more; pulling down starts over
        for (int page = 2; page <= all.last + 1; page++) {
            list.binding.refreshLayout.autoLoadMore();
            settle();
            assertEquals(Math.min(page * 10, Integer.parseInt(all.count)), rows(list));
        }
        list.binding.refreshLayout.autoRefresh();
        settle();
        assertEquals(10, rows(list));

        // nearby: nothing without a location; after a fix in Beijing the nearest post comes first
        DynamicsListFra nearby = tab(2);
        assertEquals(0, rows(nearby));
        SharePrefUtil.saveString("lng", "116.4");
        SharePrefUtil.saveString("lat", "39.9");
        // After lat and lng are saved, a RefreshEvent of type 1 makes the nearby page reload.
        EventBus.getDefault().post(new RefreshEvent(1));
        settle();
        // "阿杰" is expected as the nearest author for a fix at these Beijing coordinates.
        assertEquals("阿杰", text(row(nearby, 0).nickName));
    }

    @Test
    public void rowActions() {
        bo = TestEnv.login("Bo", "1").uid;
        post("hi from Bo", "", "");
        TestEnv.login("Ann", "0");
        open();
        DynamicsListFra followed = tab(1);
        assertEquals(0, rows(followed));
        // Ann follows nobody yet, so the follow page is empty and shows its empty view.
        assertEquals(View.VISIBLE, followed.binding.tvNoData.getVisibility());
        DynamicsListFra list = tab(0);
        // like, unlike: RefreshEvent(3) reloads the list with the new count
        row(list, 0).zan.performClick();
        // The like shows the reply's toast; the count changes only after the reload that settle
        // runs.
        assertEquals("请求成功", toast());
        settle();
        assertEquals("1", text(row(list, 0).zan));
        row(list, 0).zan.performClick();
        settle();
        assertEquals("0", text(row(list, 0).zan));
        // follow: the follow tab reloads too and shows the author's post; unfollow asks first
        assertEquals("关注", text(row(list, 0).follow));
        row(list, 0).follow.performClick();
        settle();
        // After follow, the button reads 取消关注 and the follow page has reloaded with Bo's post.
        assertEquals("取消关注", text(row(list, 0).follow));
        assertEquals(1, rows(followed));
        assertEquals(View.GONE, followed.binding.tvNoData.getVisibility());
        assertEquals("Bo", text(row(followed, 0).nickName));
        tab(1);
        // Unfollowing opens a confirm dialog; the follow goes away only once confirm is clicked.
        row(followed, 0).follow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        assertEquals("请求成功", toast());
        settle();
        assertEquals(0, rows(followed));
        list = tab(0);
        assertEquals("关注", text(row(list, 0).follow));
        // profile, chat
        row(list, 0).getRoot().performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bo, profile.getStringExtra("uid"));
        assertEquals(3, profile.getIntExtra("type", 0));
        row(list, 0).toChat.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bo, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void feedTabsComeBackAfterATurnOfTheScreen() {
        TestEnv.login("Bo", "1");
        post("hi from Bo", "", "");
        TestEnv.login("Ann", "0");
        ActivityController<MainActivity> c = launch();
        settle();
        Steps.tab(c.get(), 1, HomeDynamicsFra.class);
        c.recreate();
        settle();
        fra = fragment(c.get(), HomeDynamicsFra.class);
        // After a recreate the pager's pages are found by the tag a FragmentPagerAdapter gives
        // them, "android:switcher:<pager id>:<position>".
        String tag = "android:switcher:" + fra.binding.viewPager.getId() + ":";
        assertEquals("hi from Bo", text(row((DynamicsListFra) fra.getChildFragmentManager().findFragmentByTag(tag + 0), 0).content));
        // the follow tab still lists only posts of those I follow
        assertEquals(0, rows((DynamicsListFra) fra.getChildFragmentManager().findFragmentByTag(tag + 1)));
    }

    @Test
    public void pickCity() {
        TestEnv.login("Ann", "0");
        SharePrefUtil.saveString("city", "成都市");
        open();
        assertEquals("成都市", text(fra.binding.tvCity));
        fra.binding.tvCity.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView cities = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Item 1 of the picker is the saved city.
        assertEquals("成都市", cities.getAdapter().getItem(1));
        int hangzhou = 0;
        while (!"杭州".equals(cities.getAdapter().getItem(hangzhou))) hangzhou++;
        cities.performItemClick(null, hangzhou, 0);
        assertEquals("杭州", text(fra.binding.tvCity));
        // Picking a city shows it and closes the picker, but does not save it.
        assertFalse(picker.isShowing());
        // any refresh puts the saved city back
        EventBus.getDefault().post(new RefreshEvent(3));
        // Any refresh shows the saved city again, here 成都市.
        assertEquals("成都市", text(fra.binding.tvCity));
    }

    @Test
    public void aRowReboundToAPostWithoutPicturesShowsNone() {
        TestEnv.login("Ann", "0");
        post("a picture", Const.SERVER + "img/a.png", "");
        open();
        DynamicsListFra list = (DynamicsListFra) fra.fragments.get(0);
        // The post with a picture binds row 0 first, showing the single image.
        assertEquals(View.VISIBLE, row(list, 0).signleImg.getVisibility());
        post("just words", "", "");
        list.binding.refreshLayout.autoRefresh();
        settle();
        assertEquals("just words", text(row(list, 0).content));
        // After a refresh the newer text-only post takes row 0, and the single image must be
        // hidden on the rebind.
        assertEquals(View.GONE, row(list, 0).signleImg.getVisibility());
    }

    private static File file(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        // Fills the file with (i * 7) cut to a byte, so each file has set contents that can be
        // compared with the download.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 7);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static void assertServed(String url, File f) throws Exception {
        // The url is checked to lie under the server's files/ path, then the bytes read from it
        // must equal the local file.
        assertTrue(url, url.startsWith(Const.SERVER + "files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(f.toPath()), in.readAllBytes());
        }
    }

    private static void publish(RealseDynamicsActivity activity, String content) {
        activity.binding.content.setText(content);
        activity.binding.submit.performClick();
        // A successful publish shows a toast and finishes the activity.
        assertEquals("发布成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publishImagesFromTheFeed() throws Exception {
        TestEnv.login("Ann", "0");
        open();
        fra.binding.release.performClick();
        RealseDynamicsActivity activity = Steps.open(main, RealseDynamicsActivity.class);
        assertEquals("发布动态", text(activity.baseBinding.title));
        activity.binding.submit.performClick();
        // Submitting with no content is refused with a toast.
        assertEquals("请输入内容", toast());

        File a = file("a.jpg", 300), b = file("b.jpg", 500);
        // Child 0 is the add cell; two picked pictures plus that cell make three children.
        pickFiles(activity, activity.binding.recycler.getChildAt(0), "image/jpeg", a, b);
        assertEquals(3, activity.binding.recycler.getChildCount());
        publish(activity, "two pictures");
        // RefreshEvent(3): the feed shows the new post first
        settle();
        ItemDynamicsBinding row = row((DynamicsListFra) fra.fragments.get(0), 0);
        assertEquals("two pictures", text(row.content));
        assertEquals(2, row.recycler.getAdapter().getItemCount());
        // Ann's own post has no follow button.
        assertEquals(View.GONE, row.follow.getVisibility());
        // The pic field holds the uploaded urls joined by "|", so split takes a regex with the bar
        // escaped.
        String[] pics = feed().list.get(0).pic.split("\\|");
        assertServed(pics[0], a);
        assertServed(pics[1], b);
    }

    @Test
    public void aPickedVideoReplacesTheImages() throws Exception {
        TestEnv.login("Ann", "0");
        RealseDynamicsActivity activity = Robolectric.buildActivity(RealseDynamicsActivity.class).setup().get();
        pickFiles(activity, activity.binding.recycler.getChildAt(0), "image/jpeg", file("c.jpg", 200));
        // One picture plus the add cell makes two children, so child 1 is the add cell.
        assertEquals(2, activity.binding.recycler.getChildCount());
        File clip = file("clip.mp4", 2000);
        pickFiles(activity, activity.binding.recycler.getChildAt(1), "video/mp4", clip);
        // Picking a video drops the pictures: the grid is hidden and the video view plays the
        // local file's path.
        assertEquals(View.GONE, activity.binding.recycler.getVisibility());
        assertEquals(1, activity.binding.recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.jzVideo.getVisibility());
        assertEquals(clip.getPath(), activity.binding.jzVideo.jzDataSource.getCurrentUrl());
        publish(activity, "a clip");
        DynamicsBean post = feed().list.get(0);
        // The published post's pic is empty and its video is the uploaded clip.
        assertEquals("", post.pic);
        assertServed(post.video, clip);
    }

    /** Bo posts; Ann, with what sign-in earned her or nothing, opens the gift dialog on that post. */
    private GiftDialog giftOnBosPost(boolean signed) {
        bo = TestEnv.login("Bo", "1").uid;
        post("gift me", "", "");
        TestEnv.login("Ann", "0");
        if (signed) TestEnv.call(api().sign(body()));
        open();
        // The gift button on Bo's post opens the GiftDialog, taken as the latest dialog.
        row((DynamicsListFra) fra.fragments.get(0), 0).gift.performClick();
        GiftDialog dialog = (GiftDialog) ShadowDialog.getLatestDialog();
        settle();
        return dialog;
    }

    private static void count(GiftDialog dialog, String typed) {
        // The count field opens its own input dialog, and confirm applies what was typed.
        dialog.findViewById(R.id.countTv).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.contentTv)).setText(typed);
        input.findViewById(R.id.confirmTv).performClick();
    }

    @Test
    public void sendGiftOnAPost() {
        EventBus.getDefault().register(this);
        GiftDialog dialog = giftOnBosPost(true);
        // The balance line shows the 2 diamonds from sign-in.
        assertEquals("钻石  2 |", text(dialog.findViewById(R.id.balance)));
        RecyclerView grid = dialog.findViewById(R.id.recycler);
        assertEquals(6, grid.getAdapter().getItemCount());
        ItemGiftBinding rose = cell(grid, 0);
        assertEquals("玫瑰", text(rose.name));
        assertEquals("1钻石", text(rose.priceTv));
        // 2 roses at 1 diamond each cost 2, Ann's whole balance.
        count(dialog, "2");
        assertEquals("2", text(dialog.findViewById(R.id.countTv)));
        rose.getRoot().performClick();
        dialog.findViewById(R.id.giveBtn).performClick();
        assertEquals("赠送成功", toast());
        // A successful send closes the dialog and posts one GiftEvent carrying the rose's image
        // url.
        assertFalse(dialog.isShowing());
        assertEquals(1, gifts.size());
        assertTrue(gifts.get(0).endsWith("gift-rose.png"));
        assertEquals("0", balance());
        SharePrefUtil.saveString("token", bo);
        // With Bo's token the balance reads 2, so the diamonds went to the post's author.
        assertEquals("2", balance());
    }

    @Test
    public void giftChecksAndRecharge() {
        GiftDialog dialog = giftOnBosPost(false);
        // Giving with no gift chosen is refused with a toast.
        dialog.findViewById(R.id.giveBtn).performClick();
        assertEquals("请选择礼物", toast());
        count(dialog, "abc");
        assertEquals("请输入数量", toast());
        // Eleven digits is past the int maximum of 2147483647, so it is refused like non-numeric
        // input.
        count(dialog, "12345678901");
        assertEquals("请输入数量", toast());
        count(dialog, "0");
        assertEquals("数量不能减少了哦！", toast());
        // A count of 0 is refused and the field keeps 1.
        assertEquals("1", text(dialog.findViewById(R.id.countTv)));
        ((ItemGiftBinding) cell(dialog.findViewById(R.id.recycler), 1)).getRoot().performClick();
        // With no diamonds the gift at position 1 is refused with a toast, and the dialog stays
        // open.
        dialog.findViewById(R.id.giveBtn).performClick();
        assertEquals("余额不足", toast());
        assertTrue(dialog.isShowing());
        // The recharge link opens RechargeActivity and closes the dialog.
        dialog.findViewById(R.id.recharge_tv).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}

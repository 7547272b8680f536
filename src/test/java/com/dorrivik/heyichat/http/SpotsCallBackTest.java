/*
 * Checks how SpotsCallBack, given a reply through ObservableUtil.addObservable, routes a
 * ResultBean by its code: "0" goes to onResponse, the codes "1" and "-1" go to onFailure, and a
 * stream error goes to onError. Recorder calls the base handling first and then logs the route
 * into calls, so a test can check both the order of routes and the base class's toast. Rx
 * schedulers are replaced by trampoline before each test so callbacks run inline, and are reset
 * afterwards.
 */
package com.dorrivik.heyichat.http;

import static org.junit.Assert.assertEquals;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SpotsCallBackTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    /** Records which method the reply was routed to; failure and error keep their default toast. */
    class Recorder extends SpotsCallBack<String> {
        /**
         * No refresh layout here; only the routing is recorded.
         */
        Recorder() {
        }

        Recorder(SmartRefreshLayout layout) {
            super(layout);
        }

        @Override
        public void onResponse(ResultBean<String> bean) {
            // The base method runs first, so its toast has already been shown when the route is
            // logged.
            super.onResponse(bean);
            calls.add("response " + bean.data);
        }

        @Override
        public void onFailure(String code, String msg) {
            super.onFailure(code, msg);
            calls.add("failure " + code + " " + msg);
        }

        @Override
        public void onError(String msg) {
            super.onError(msg);
            calls.add("error " + msg);
        }
    }

    @Before
    public void setUp() {
        // Trampoline runs subscribeOn and observeOn work on the calling thread, so every callback
        // has fired before addObservable returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting keeps the inline schedulers from leaking into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * A single-item stream carrying a ResultBean with the given code, message and data.
     */
    private static Observable<ResultBean<String>> reply(String code, String msg, String data) {
        ResultBean<String> bean = new ResultBean<>();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        return Observable.just(bean);
    }

    @Test
    public void routesByCode() {
        ObservableUtil.addObservable(reply("0", "ok", "x"), new Recorder());
        // A "0" code with null data still counts as a response.
        ObservableUtil.addObservable(reply("0", "ok", null), new Recorder());
        ObservableUtil.addObservable(reply("1", "余额不足", null), new Recorder());
        assertEquals(List.of("response x", "response null", "failure 1 余额不足"), calls);
        // The failure's message is what the base onFailure shows as a toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorGoesToOnError() {
        ObservableUtil.addObservable(Observable.error(new IOException("down")), new Recorder());
        assertEquals(List.of("error down"), calls);
        // On a stream error the exception's message is both passed to onError and shown as a
        // toast.
        assertEquals("down", ShadowToast.getTextOfLatestToast());
        // No callback: the outcome is dropped.
        ObservableUtil.addObservable(Observable.<ResultBean<String>>error(new IOException("x")), null);
    }

    @Test
    public void refreshLayoutIsFinishedOnEveryOutcome() {
        int[] finished = new int[2];
        // Counts the calls; index 0 tracks finishRefresh and index 1 finishLoadMore.
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public RefreshLayout finishRefresh() {
                finished[0]++;
                return super.finishRefresh();
            }

            @Override
            public RefreshLayout finishLoadMore() {
                finished[1]++;
                return super.finishLoadMore();
            }
        };
        ObservableUtil.addObservable(reply("0", "ok", "x"), new Recorder(layout));
        ObservableUtil.addObservable(reply("-1", "no", null), new Recorder(layout));
        ObservableUtil.addObservable(Observable.error(new IOException("down")), new Recorder(layout));
        // Each of the three outcomes, success, code -1 and a stream error, finishes both refresh
        // and load-more once.
        assertEquals(3, finished[0]);
        assertEquals(3, finished[1]);
        assertEquals(3, calls.size());
    }
}

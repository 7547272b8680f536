/*
 * Checks BaseAdapter's list bookkeeping on a minimal subclass whose bind and create hooks do
 * nothing, since the test only calls loadData, addData, getData and getItemCount and never lays
 * out a view.
 */
package com.dorrivik.heyichat.base;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    static class Adapter extends BaseAdapter<String, ViewBinding> {
        @Override
        protected void onBindViewHolder(int position, ViewBinding binding, String bean) {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returning null is enough because nothing here asks the adapter to create a holder.
            return null;
        }
    }

    @Test
    public void loadDataReplacesAndAddDataAppends() {
        Adapter adapter = new Adapter();
        adapter.loadData(Arrays.asList("a", "b"));
        adapter.addData(Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        // Both methods accept null: addData(null) keeps the three items, while loadData(null)
        // clears the list to zero.
        adapter.addData(null);
        assertEquals(3, adapter.getItemCount());
        adapter.loadData(Arrays.asList("d"));
        assertEquals(Arrays.asList("d"), adapter.getData());
        adapter.loadData(null);
        assertEquals(0, adapter.getItemCount());
    }
}

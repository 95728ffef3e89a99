/*
 * Builds ShareActivity to resumed, clicks its toolbar's back icon and checks that the activity is
 * finishing; the test itself wires no click listener.
 */
package com.gh.esp.commonsdk.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.mvp.ui.activity.ShareActivity;
import com.cytelor.esp.commonsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ToolbarLifecycleCallbacks wire an EbizBaseActivity's toolbar back icon to onBackPressed. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarBackTest {

    @Test
    public void toolbarBackIconFinishesTheActivity() {
        ShareActivity act = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Toolbar toolbar = act.findViewById(R.id.toolbar);
        // Checked before the click, so finishing can only come from the click.
        assertFalse(act.isFinishing());

        toolbar.getBackIv().performClick();

        assertTrue(act.isFinishing());
    }
}

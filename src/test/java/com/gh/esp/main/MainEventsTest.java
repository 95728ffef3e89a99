package com.gh.esp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvatra.arms.integration.EventBusHub;
import com.cytelor.esp.main.R;
import com.fenritec.tiptextviews.view.TipTextView;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.model.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen hears the app's events: the unread dot on the mine tab, and logout closes it. */
@RunWith(RobolectricTestRunner.class)
public class MainEventsTest {

    @Test
    public void unreadDotOnMineTabAndLogoutFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TipTextView mine = activity.findViewById(R.id.tv_tab_mine);

        EventBusHub.getInstance().post(new EventMessage<>(10022, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", mine.getTipText());
        EventBusHub.getInstance().post(new EventMessage<>(10022, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", mine.getTipText());

        assertFalse(activity.isFinishing());
        EventBusHub.getInstance().post(new EventMessage<String>(10002));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.SweetSleepActivity;
import com.valsanix.feature.activity.SweetSleepTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dialog2.TipsDialog;

/**
 * Sleep, from the chat screen's sleep button (the chat opened from home): below bond
 * level 5 the chat refuses; from level 5 the sleep companion lists the NPC's stories and opens
 * tonight's talk, and a story picked from its menu plays its audio while its subtitle is typed
 * out, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTest {
    SweetSleepActivity sleep() throws Exception {
        return PurchaseRestoreTest.open(PurchaseRestoreTest.chat(40), R.id.hongshui);
    }

    @Test
    public void belowBondLevel5TheChatRefuses() throws Exception {
        Activity chat = PurchaseRestoreTest.chat(30);
        chat.findViewById(R.id.hongshui).performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals(chat.getString(R.string.unlock_sleep), ShopTest.toastText());
    }

    @Test
    public void companionListsStoriesAndOpensTonightsTalk() throws Exception {
        SweetSleepActivity sleep = sleep();
        assertEquals(4, sleep.storyList.size());
        assertEquals("-1", sleep.storyList.get(3).getUid());
        sleep.binding.rightLayout.performClick();
        Intent talk = shadowOf(sleep).getNextStartedActivity();
        assertEquals(SweetSleepTalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("moment", talk.getStringExtra("type"));
    }

    @Test
    public void storyTalkTypesItsSubtitleAndCloses() throws Exception {
        SweetSleepActivity sleep = sleep();
        sleep.binding.leftImage.performClick();
        RecyclerView menu = sleep.pop.getContentView().findViewById(R.id.recycler);
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 1200);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        SweetSleepTalkActivity talk = (SweetSleepTalkActivity) StartMain.launch(shadowOf(sleep).getNextStartedActivity()).get();
        StartMain.settle(2500);
        assertEquals("Night story 1", talk.story.getStory_title());
        assertTrue(talk.binding.storyText.getText().toString(), talk.binding.storyText.getText().length() > 0);
        StartMain.settle(6000);
        assertTrue(talk.story.getStory_subtitle().startsWith(talk.binding.storyText.getText().toString().replace("。", "")));
        assertTrue(talk.isFinishing());
    }

    /** Leaving tonight's talk while its audio is still loading closes it without stopping an unprepared player. */
    @Test
    public void leavingWhileTheAudioLoadsCloses() throws Exception {
        SweetSleepActivity sleep = sleep();
        ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 60000));
        sleep.binding.rightLayout.performClick();
        SweetSleepTalkActivity talk = (SweetSleepTalkActivity) StartMain.launch(shadowOf(sleep).getNextStartedActivity()).get();
        StartMain.settle(2500);
        shadowOf(talk.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        talk.binding.back.performClick();
        ((TipsDialog) ShadowDialog.getLatestDialog()).binding.toShopText.performClick();
        assertTrue(talk.isFinishing());
    }
}

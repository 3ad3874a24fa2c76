package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.SweetSleepActivity;
import com.valsanix.feature.activity.SweetSleepTalkActivity;
import com.valsanix.feature.widget.BgmCatalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Jobs 56 and 57: the sleep companion lists the NPC's stories and opens tonight's talk, and a
 * story talk plays its audio while its subtitle is typed out, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTest {
    static final String NPC = BgmCatalog.INSTANCE.getRyoKey();

    @Before
    public void audioOfThreeSeconds() throws Exception {
        PurchaseRestoreTest.login();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void companionListsStoriesAndOpensTonightsTalk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SweetSleepActivity.class)
                .putExtra("npcUid", NPC).putExtra("bondLevel", 1);
        SweetSleepActivity sleep = Robolectric.buildActivity(SweetSleepActivity.class, intent).setup().get();
        StartMain.settle(1500);
        assertEquals(4, sleep.storyList.size());
        assertEquals("-1", sleep.storyList.get(3).getUid());

        sleep.binding.rightLayout.performClick();
        Intent talk = shadowOf(sleep).getNextStartedActivity();
        assertEquals(SweetSleepTalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("moment", talk.getStringExtra("type"));
    }

    @Test
    public void storyTalkTypesItsSubtitleAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SweetSleepTalkActivity.class)
                .putExtra("stroy_id", "sleep-ryo-1").putExtra("npcUid", NPC);
        SweetSleepTalkActivity talk = Robolectric.buildActivity(SweetSleepTalkActivity.class, intent).setup().get();
        StartMain.settle(2500);
        assertEquals("Night story 1", talk.story.getStory_title());
        assertTrue(talk.binding.storyText.getText().toString(), talk.binding.storyText.getText().length() > 0);
        StartMain.settle(6000);
        assertTrue(talk.story.getStory_subtitle().startsWith(talk.binding.storyText.getText().toString().replace("。", "")));
        assertTrue(talk.isFinishing());
    }
}

/*
 * A @Before step starts the server with StartMain.server and logs in as a guest with a new
 * transition id, so every test starts with a new account that has no name and no avatar. Each test
 * launches a screen with StartMain.launch, drives its binding views, waits with StartMain.settle,
 * and reads the server's user detail to check the result. generateAndPick is shared by the two
 * tests that need an avatar. Its wait times cover the suggested prompt and the image generation.
 * Toasts are read through StoryGuideTest.toast.
 */
package com.valsanix.feature.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.ChangeAvatarActivity;
import com.valsanix.feature.activity.GenerateImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import api.client.ApiClient;
import app.dialog2.BirthdayPickerDialog;
import app.dialog2.OneTextDialog;

/**
 * Character creation and the generated avatar against the game-server stand-in,
 * each screen opened with the intent the app opens it with, as a fresh guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class CharacterAvatarTest {

    @Before
    public void guestLogin() throws Exception {
        StartMain.server();
        // A transition id must be created first, because the login call takes it.
        String transitionId = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        // Every test stops here unless the login answers 200.
        assertEquals(200, ApiClient.INSTANCE.loginWithPassword("", transitionId).execute().code());
    }

    /** Name, birthday and a generated avatar make the character (POST /api/v1/user). */
    @Test
    public void characterIsCreated() throws Exception {
        GenerateImageActivity a = (GenerateImageActivity) StartMain.launch(
                new Intent(RuntimeEnvironment.getApplication(), GenerateImageActivity.class)).get();
        a.binding.ivAvatar.performClick();
        // The avatar picker is started through the application, so its intent is read from the
        // application's shadow.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Type 1 is the value this screen passes, while the avatar change test launches with type
        // 2.
        assertEquals(1, pick.getIntExtra("type", -1));
        ChangeAvatarActivity avatar = (ChangeAvatarActivity) StartMain.launch(pick).get();
        generateAndPick(avatar);
        // The picker closes once an image is confirmed, which hands the pick back to the creation
        // screen.
        assertTrue(avatar.isFinishing());
        a.binding.etXing.setText("Sato");
        a.binding.etMing.setText("Mika");
        a.binding.etBirth.performClick();
        ((BirthdayPickerDialog) ShadowDialog.getLatestDialog()).binding.sure.performClick();
        a.binding.sure.performClick();
        ((OneTextDialog) ShadowDialog.getLatestDialog()).binding.sure.performClick();
        StartMain.settle(3000);
        assertTrue(a.isFinishing());
        UserDetailResponse me = ApiClient.INSTANCE.getUserDetail().execute().body();
        assertEquals("Sato", me.getLast_name());
        assertEquals("Mika", me.getFirst_name());
        // The saved avatar must refer to the image the picker selected.
        assertTrue(me.getAvatar().contains(avatar.selectedUid));
    }

    /** A new avatar is generated from the prompt and put on (PUT /api/v1/user/avatar). */
    @Test
    public void avatarIsGeneratedAndChanged() throws Exception {
        ChangeAvatarActivity a = (ChangeAvatarActivity) StartMain.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChangeAvatarActivity.class)
                        .putExtra("avatar", "").putExtra("type", 2)).get();
        generateAndPick(a);
        StartMain.settle(2000);
        assertTrue(a.isFinishing());
        assertTrue(ApiClient.INSTANCE.getUserDetail().execute().body().getAvatar().contains(a.selectedUid));
    }

    /** Without a generated avatar the character is not made. */
    @Test
    public void characterNeedsAnAvatarFirst() throws Exception {
        GenerateImageActivity a = (GenerateImageActivity) StartMain.launch(
                new Intent(RuntimeEnvironment.getApplication(), GenerateImageActivity.class)).get();
        a.binding.etXing.setText("Sato");
        a.binding.etMing.setText("Mika");
        a.binding.sure.performClick();
        StartMain.settle(1000);
        // The refusal is shown as a toast with please_genetare_avatar.
        assertEquals(a.getString(com.valsanix.feature.R.string.please_genetare_avatar), StoryGuideTest.toast());
        assertFalse(a.isFinishing());
        // The server's last name stays empty, so no character was created.
        assertTrue(ApiClient.INSTANCE.getUserDetail().execute().body().getLast_name().isEmpty());
    }

    /** An empty prompt is refused by the server; the wait closes and says it failed. */
    @Test
    public void avatarWithoutPromptFails() throws Exception {
        ChangeAvatarActivity a = (ChangeAvatarActivity) StartMain.launch(
                new Intent(RuntimeEnvironment.getApplication(), ChangeAvatarActivity.class).putExtra("type", 2)).get();
        // Waits for the screen to load first, then clears the prompt, so an empty prompt is what
        // gets submitted.
        StartMain.settle(1000);
        a.binding.editText.setText("");
        a.binding.tvSubmit.performClick();
        StartMain.settle(2000);
        // The generation dialog must be closed again after the failure.
        assertFalse(a.generateDialog.isShowing());
        assertEquals(a.getString(com.valsanix.feature.R.string.string_create_failed), StoryGuideTest.toast());
    }

    /** Takes the suggested prompt, generates, waits for the images and confirms the first. */
    static void generateAndPick(ChangeAvatarActivity a) {
        // Waits for the screen to load before asking for a random description.
        StartMain.settle(1000);
        a.binding.tvRandomDesc.performClick();
        StartMain.settle(1000);
        // The suggested prompt must fill the input, or generation has nothing to send.
        assertFalse(a.binding.editText.getText().toString().isEmpty());
        a.binding.tvSubmit.performClick();
        // The long wait covers generation and the images arriving.
        StartMain.settle(12000);
        // After one generation, the remaining-times label must read "2".
        assertEquals("2", a.binding.tvRemainTimes.getText().toString());
        // The ViewPager's first child is its internal RecyclerView, whose first child is the first
        // page; the first image in that page's recyclerView is then tapped.
        View page = ((RecyclerView) a.binding.viewPager.getChildAt(0)).getChildAt(0);
        ((RecyclerView) page.findViewById(com.valsanix.feature.R.id.recyclerView)).getChildAt(0).performClick();
        // Confirming the picked image finishes the screen and, for type 2, puts the avatar on.
        a.binding.sure.performClick();
    }
}

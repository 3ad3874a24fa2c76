/*
 * Checks dressing up from the partner chat: buying an unowned outfit with stamps, saving it, and
 * choosing head icons, which bond level may lock. The test chains PurchaseRestoreTest's helpers to
 * reach home and the chat, moves the chat's loading along with StartMain.frame, and after each
 * save checks the result with the server through ApiClient. laidOut gives a RecyclerView a size so
 * that list rows exist to be tapped.
 */
package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.LoadingDialog;
import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.DecorationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import api.client.ApiClient;
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.dialog2.DecorationPayDialog;

/**
 * Dressing up, from the chat screen's "dress up" button (the chat opened from home): picking an outfit
 * the user does not own and saving opens the pay dialog, paying with stamps buys it and the save
 * goes through; a head icon the bond level has opened is chosen and kept, a locked one is refused.
 * The wardrobe's own loading closes once the avatar and head icons are in; the chat below shows its
 * loading again for the new outfit until its model is drawn again.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest {

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Robolectric never lays views out on its own; measuring with spec 0 (unspecified) and
        // laying out in an 800 by 1600 box makes the list create view holders for its first rows.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1600);
        return list;
    }

    @Test
    public void dressUpPaysForTheOutfitAndKeepsTheChosenHeadIcon() throws Exception {
        // The chat opens after 10 bond points and with 5 WindLetterStamp1 granted, the amount the
        // outfit costs.
        Activity chat = PurchaseRestoreTest.chat(10, "WindLetterStamp1", 5);
        String npc = chat.getIntent().getStringExtra("npcUid");
        StartMain.frame(chat); // the partner's model, as the chat's GL thread draws it, ends the chat's loading
        StartMain.settle(1500);
        DecorationActivity dress = PurchaseRestoreTest.open(chat, R.id.zhuangshi);
        assertFalse("the wardrobe's loading closes once the avatar and head icons are in", dress.loadingDialog.isShowing());

        // Row 2 is an outfit the user does not own, so saving it opens the pay dialog and not a
        // plain save.
        laidOut(dress, R.id.recycler).findViewHolderForAdapterPosition(2).itemView.performClick();
        StartMain.settle(500);
        dress.findViewById(R.id.submitView).performClick();
        StartMain.settle(1500);
        DecorationPayDialog pay = (DecorationPayDialog) ShadowDialog.getLatestDialog();
        // The pay dialog asks for 5 stamps, the same 5 the chat helper granted.
        assertEquals("5", pay.binding.coinText2.getText().toString());
        pay.binding.sure.performClick();
        StartMain.settle(2500);
        // getUserNpcWears is a Kotlin suspend function, so Java calls it inside runBlocking and
        // passes the continuation as its last argument.
        retrofit2.Response<UserNPCWearsResponse> worn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> ApiClient.INSTANCE.getUserNpcWears(npc, next));
        List<String> wearing = worn.body().getList().get(0).getWearingProductList();
        assertEquals(List.of("Wear_Haru_UR_cloth1"), wearing);
        assertEquals(dress.getString(R.string.string_save_success), ShopTest.toastText());
        LoadingDialog chatLoading = ((CommonActivity) chat).loadingDialog;
        assertTrue("the new outfit reloads the partner in the chat below", chatLoading.isShowing());

        dress.findViewById(R.id.llHead).performClick();
        RecyclerView icons = laidOut(dress, R.id.recyclerAvatar);
        // Icon rows are zero-based: row 2 is icon 3, locked at bond level 2, and row 1 is icon 2,
        // which ends up as the "-2.png" avatar.
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue("bond level 2 keeps icon 3 locked", ShadowToast.getLatestToast().getView().findViewById(R.id.content2) != null);
        // The tv view's tag holds the saved icon number, and it stays "2" after the locked icon is
        // refused.
        assertEquals("a locked icon is not saved", "2", dress.findViewById(R.id.tv).getTag());
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Thread.sleep(1100); // the save button takes one tap a second, by the wall clock
        dress.findViewById(R.id.submitView).performClick();
        StartMain.settle(1500);
        assertEquals("saved", "2", dress.findViewById(R.id.tv).getTag());
        assertTrue(ApiClient.INSTANCE.getUserLinkDetail(npc).execute().body().getAvatar_image_url().endsWith("-2.png"));

        dress.finish();
        // One more frame from the chat's model ends the reload that the outfit change started.
        StartMain.frame(chat);
        StartMain.settle(1500);
        assertFalse("back at the chat, its loading ends with the reloaded model", chatLoading.isShowing());
    }
}

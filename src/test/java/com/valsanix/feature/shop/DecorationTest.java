package com.valsanix.feature.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.DecorationActivity;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_utils.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import api.client.ApiClient;
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.dialog2.DecorationPayDialog;
import app.prefs.AppConfig;

/**
 * Job 55 from the accompany screen's "dress up" entry: the wardrobe lists the NPC's outfits with
 * the worn one selected; picking an outfit the user does not own and saving opens the pay
 * dialog, paying with stamps buys it and the save goes through; the head icons list, and picking
 * the current one leaves nothing to save.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
    static final String NPC = BgmCatalog.INSTANCE.getRyoKey();

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1600);
        return list;
    }

    @Test
    public void dressUpPaysForTheOutfitAndSavesIt() throws Exception {
        PurchaseRestoreTest.login();
        String user = ApiClient.INSTANCE.getUserDetail().execute().body().getUser_uid();
        StartMain.serverHook("grant", user, "WindLetterStamp2", 5);
        SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorationActivity.class).putExtra("npcUid", NPC);
        DecorationActivity dress = Robolectric.buildActivity(DecorationActivity.class, intent).setup().get();
        StartMain.settle(2500);

        RecyclerView wardrobe = laidOut(dress, R.id.recycler);
        assertEquals(4, wardrobe.getAdapter().getItemCount());
        wardrobe.findViewHolderForAdapterPosition(2).itemView.performClick();
        StartMain.settle(500);
        dress.findViewById(R.id.submitView).performClick();
        StartMain.settle(1500);
        DecorationPayDialog pay = (DecorationPayDialog) ShadowDialog.getLatestDialog();
        assertEquals("5", pay.binding.coinText3.getText().toString());
        pay.binding.sure.performClick();
        StartMain.settle(2500);

        retrofit2.Response<UserNPCWearsResponse> worn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> ApiClient.INSTANCE.getUserNpcWears(NPC, next));
        List<String> wearing = worn.body().getList().get(0).getWearingProductList();
        assertEquals(List.of("Wear_Ryo_UR_cloth1"), wearing);
        assertEquals(dress.getString(R.string.string_save_success), ShopTest.toastText());

        dress.findViewById(R.id.llHead).performClick();
        RecyclerView icons = laidOut(dress, R.id.recyclerAvatar);
        assertEquals(3, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("the current icon needs no save", "2", dress.findViewById(R.id.tv).getTag());
    }
}

/*
 * Other users made through SocialDriver.other apply for skills through the skill/apply API. The
 * signed-in user then finds those skills through the skill users' page, a type's list and the
 * detail screen. Own-skill tests start from the my-skills list: one is refused for lack of
 * identity verification, and one uploads cover, video and voice by answering the edit screen's
 * pickers and filling the recording file. One edits a passed skill's price and sends it for review
 * again. A @Before call resets the tap filter, and helpers poll lists for names, find the visible
 * banner page and answer picker requests.
 */
package com.bratetix.commonapp.module.skilluser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.user.skill.UserSkillDetailActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.skill.mineedit.MySkillListAdapter;
import com.bratetix.commonapp.module.user.skill.mineedit.up.SkillDetailEditActivity;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.widget.activity.videopreview.VideoPreviewActivity;
import com.bratetix.commonapp.util.AntiShake;
import com.bratetix.commonbase.config.DIR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A skill another user added lists under its type and shows in detail; my own skills list by state. */
@RunWith(RobolectricTestRunner.class)
public class SkillUsersTest {

    /** The tap filter keeps the last tap in a static while each test starts the clock again: the last tap was on no type cell. */
    @Before
    public void noEarlierTap() {
        // Records a tap on the types view itself, so a tap left over from a previous test no
        // longer decides whether the first type cell tapped here is counted.
        AntiShake.check(R.id.skillTypesView);
    }

    @Test
    public void addedSkillListsAndAnotherUserSeesIt() {
        // another user applies for singing from their own phone (cover, video and voice sent)
        String other = SocialDriver.other("13800000044", "唱歌的J44");
        // The apply call must answer api_code "200"; skill_type "2" is the type the detail below
        // names 唱歌, at price 30.
        assertEquals("200", SocialDriver.get("skill/apply", "token", other, "skill_type", "2", "price", "30", "skill_cover", "c.jpg",
                "skill_video", "v.mp4", "skill_radio", "r.mp3", "radio_time", "8").get("api_code").getAsString());

        Activity main = SignedIn.open(SocialDriver.home(), "SKILLUSERMAINACTIVITY", null);
        // Row 0 of the main list already names the new singer before any type is chosen.
        assertTrue(SignedIn.textsOf(SignedIn.item(main.findViewById(R.id.rv_list), 0)).contains("唱歌的J44"));
        // Type cell 1 opens the singing list here.
        SignedIn.clickItem(main.findViewById(R.id.skillTypesView), 1, 0);
        Activity typeUsers = SignedIn.opened();
        RecyclerView list = typeUsers.findViewById(R.id.rv_list);
        assertTrue(SignedIn.textsOf(SignedIn.item(list, 0)).contains("唱歌的J44"));
        SignedIn.clickItem(list, 0, 0);
        UserSkillDetailActivity detail = SignedIn.opened();
        assertEquals("唱歌", ((TextView) detail.findViewById(R.id.tv_skillname)).getText().toString());
        assertEquals("30", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // the banner's video page plays the skill's video
        shown(detail.findViewById(R.id.cb_skill), R.id.videoRL).performClick();
        Intent video = AppDriver.nextStarted();
        assertEquals(VideoPreviewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v.mp4", video.getStringExtra("VIDEOPATH"));
        // follow the singer from the detail, then order: the order page opens with my token
        String singer = SocialDriver.idOf(other);
        // The follow is checked on the server's follows list for my token, not in the UI.
        AppDriver.click(detail, R.id.follwStatusView);
        assertTrue(SocialDriver.get("follows", "token", UserCache.getInstance().getCache().token).getAsJsonArray("data").toString().contains("唱歌的J44"));
        // Drains every intent started so far, so the next nextStarted returns only what the order
        // tap starts.
        while (AppDriver.nextStarted() != null) {
            // screens started before the tap
        }
        // iv_follow is the order button: it opens an H5 page whose URL must carry both my token
        // and the singer's id.
        AppDriver.click(detail, R.id.iv_follow);
        Intent order = AppDriver.nextStarted();
        assertTrue(order.getComponent().getClassName().endsWith("H5SingleActivity"));
        String url = order.getStringExtra("URL");
        assertTrue(url, url.contains(UserCache.getInstance().getCache().token) && url.contains(singer));
        // a private chat with the singer, and the singer's profile
        AppDriver.click(detail, R.id.iv_private);
        // The chat intent must carry the singer's id as USERID and nickname as NICKNAME.
        Intent chat = AppDriver.nextStarted();
        assertEquals(singer, chat.getStringExtra("USERID"));
        assertEquals("唱歌的J44", chat.getStringExtra("NICKNAME"));
        // The user area opens the singer's profile, whose texts must include the nickname.
        AppDriver.click(detail, R.id.userRL);
        Activity profile = SignedIn.opened();
        assertTrue(AppDriver.texts(profile).toString(), AppDriver.texts(profile).toString().contains("唱歌的J44"));
    }

    @Test
    public void unverifiedUserIsToldToVerifyBeforeApplying() {
        // Row 1 of my skills is 陪聊; for this user a tap must give the not-verified toast.
        Activity mine = SignedIn.open(SocialDriver.home(), "MYSKILLLISTACTIVITY", null);
        RecyclerView list = mine.findViewById(R.id.rv_skills);
        String row = SignedIn.textsOf(SignedIn.item(list, 1));
        assertTrue(row, row.contains("陪聊"));
        SignedIn.clickItem(list, 1, 0);
        assertEquals(mine.getString(R.string.default_iden_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skillAddedFromTheAppWithCoverVideoAndVoiceListsAsApplied() throws Exception {
        Activity mine = SignedIn.open(SocialDriver.home(), "MYSKILLLISTACTIVITY", null);
        // Storage, media-image and audio permissions are granted before the edit screen opens, so
        // its pickers and recorder find them already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO);
        // the intent the list builds for an untaken skill (a tap asks for real-person verification, which can't pass here)
        RecyclerView list = mine.findViewById(R.id.rv_skills);
        // The 游戏陪玩 row is taken whole from the adapter's data and sent as the SKILLTYPE extra;
        // get() fails the test if the list has no such skill.
        Intent extras = new Intent().putExtra("SKILLTYPE", ((MySkillListAdapter) list.getAdapter()).getDatas().stream()
                .filter(k -> "游戏陪玩".equals(k.skill_name)).findFirst().get());
        Activity edit = SignedIn.open(mine, "SKILLUPACTIVITY", extras);

        // A real 40 by 30 PNG is written so the cover the picker returns by file URI can be
        // decoded.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // answer clicks the control, takes the activity it started for a result and replays
        // RESULT_OK with the given intent.
        answer(edit, R.id.iv_upcover, new Intent().setData(Uri.fromFile(cover)));
        File video = File.createTempFile("skill", ".mp4");
        Files.write(video.toPath(), new byte[64]);
        // The video returns in the VIDEOS string-list extra holding one 64-byte file's path.
        answer(edit, R.id.iv_upvideo, new Intent().putStringArrayListExtra("VIDEOS", new ArrayList<>(List.of(video.getPath()))));
        AppDriver.click(edit, R.id.iv_upvoice);
        AppDriver.click(edit, R.id.iv_start);
        // the microphone: the test fills the file the app records into
        File voice = Arrays.stream(new File(DIR.TEMP).listFiles((d, n) -> n.endsWith(".mp3"))).max(Comparator.comparing(File::lastModified)).get();
        // 32 bytes are written so the recording is not empty when it stops.
        Files.write(voice.toPath(), new byte[32]);
        AppDriver.click(edit, R.id.stopRL);
        AppDriver.type(edit, R.id.et_balance, "20");
        AppDriver.click(edit, R.id.tv_save);
        // cover, video and voice go up to the stand-in's object storage one after another, then the skill is sent
        for (int i = 0; i < 30 && !edit.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), edit.isFinishing());

        Activity again = SignedIn.open(mine, "MYSKILLLISTACTIVITY", null);
        RecyclerView skills = again.findViewById(R.id.rv_skills);
        // After sending, row 0 of the reopened list holds the new skill with pass "1" and the
        // price 20.
        assertEquals("1", ((MySkillListAdapter) skills.getAdapter()).getItem(0).pass); // under my skills
        String row = SignedIn.textsOf(SignedIn.item(skills, 0));
        assertTrue(row, row.contains("游戏陪玩") && row.contains("20"));
    }

    @Test
    public void passedSkillGetsANewPriceAndMoreListsEveryType() {
        Activity home = SocialDriver.home();
        // my singing skill was passed earlier (sent from another phone of mine)
        SocialDriver.get("skill/apply", "token", UserCache.getInstance().getCache().token, "skill_type", "2", "price", "30",
                "skill_cover", "c.jpg", "skill_video", "v.mp4", "skill_radio", "r.mp3", "radio_time", "8");
        // The singing application is sent under my own token before the list opens, so my list has
        // a 唱歌 row at price 30.
        Activity mine = SignedIn.open(home, "MYSKILLLISTACTIVITY", null);
        RecyclerView list = mine.findViewById(R.id.rv_skills);
        List<SkillEditItem> rows = ((MySkillListAdapter) list.getAdapter()).getDatas();
        // The row's index is found by name rather than fixed, and is reused on the list reopened
        // later.
        int singing = rows.indexOf(rows.stream().filter(k -> "唱歌".equals(k.skill_name)).findFirst().get());
        SignedIn.clickItem(list, singing, 0);
        Activity price = SignedIn.opened();
        assertEquals("唱歌", ((TextView) price.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("30", ((TextView) price.findViewById(R.id.et_balance)).getText().toString());
        // An empty price is refused with the price toast and the page stays open; 45 is then
        // accepted and the page finishes.
        AppDriver.type(price, R.id.et_balance, "");
        AppDriver.click(price, R.id.tv_save);
        assertEquals(price.getString(R.string.skill_edit_detail_price_txt), ShadowToast.getTextOfLatestToast());
        AppDriver.type(price, R.id.et_balance, "45");
        AppDriver.click(price, R.id.tv_save);
        assertTrue(price.isFinishing());
        RecyclerView again = SignedIn.open(home, "MYSKILLLISTACTIVITY", null).findViewById(R.id.rv_skills);
        // The reopened list shows the new price 45 at the same row.
        assertTrue(SignedIn.textsOf(SignedIn.item(again, singing)).contains("45"));
        // sending the skill for review again opens the upload screen with it
        SignedIn.clickItem(again, singing, 0);
        Activity price2 = SignedIn.opened();
        // Sending for review again finishes the price page and opens SkillDetailEditActivity with
        // the same skill as SKILLTYPE.
        AppDriver.click(price2, R.id.recheckLL);
        assertTrue(price2.isFinishing());
        Activity upload = SignedIn.opened();
        assertEquals(SkillDetailEditActivity.class, upload.getClass());
        assertEquals("唱歌", ((SkillEditItem) upload.getIntent().getSerializableExtra("SKILLTYPE")).skill_name);

        // the skill users' page: the last cell of the types opens every type, and a type there its users
        Activity main = SignedIn.open(home, "SKILLUSERMAINACTIVITY", null);
        RecyclerView types = main.findViewById(R.id.skillTypesView);
        // The last type cell, at item count minus one, opens the every-type list, which must hold
        // 3 types with 游戏陪玩 at row 2.
        SignedIn.clickItem(types, types.getAdapter().getItemCount() - 1, 0);
        Activity more = SignedIn.opened();
        RecyclerView all = more.findViewById(R.id.rv_list);
        assertEquals(3, all.getAdapter().getItemCount());
        assertTrue(SignedIn.textsOf(SignedIn.item(all, 2)).contains("游戏陪玩"));
        // Idling one second moves the clock past that 0.8 s window before the next type tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps on a type less than 0.8 s apart count once
        SignedIn.clickItem(all, 1, 0);
        RecyclerView users = SignedIn.opened().findViewById(R.id.rv_list);
        // The first user of type 1 is me, listed at the new price 45.
        assertTrue(SignedIn.textsOf(SignedIn.item(users, 0)).contains("45"));
        // my own skill's detail: no order and no chat with myself
        SignedIn.clickItem(users, 0, 0);
        UserSkillDetailActivity own = SignedIn.opened();
        // On my own skill's detail, both the order and the private chat are refused with self
        // toasts instead of opening a screen.
        AppDriver.click(own, R.id.iv_follow);
        assertEquals(own.getString(R.string.paidan_self_tip), ShadowToast.getTextOfLatestToast());
        AppDriver.click(own, R.id.iv_private);
        assertEquals(own.getString(R.string.private_self_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeUsersNarrowByGenderAndPrice() {
        // She is saved with gender "0" before applying at 12; he keeps his default gender and asks
        // 30.
        String she = SocialDriver.other("13800000144", "女歌手J44");
        SocialDriver.get("users/save", "token", she, "gender", "0");
        SocialDriver.get("skill/apply", "token", she, "skill_type", "2", "price", "12", "skill_cover", "c.jpg",
                "skill_video", "v.mp4", "skill_radio", "r.mp3", "radio_time", "8");
        String he = SocialDriver.other("13800000244", "男歌手J44");
        SocialDriver.get("skill/apply", "token", he, "skill_type", "2", "price", "30", "skill_cover", "c.jpg",
                "skill_video", "v.mp4", "skill_radio", "r.mp3", "radio_time", "8");
        Activity main = SignedIn.open(SocialDriver.home(), "SKILLUSERMAINACTIVITY", null);
        SignedIn.clickItem(main.findViewById(R.id.skillTypesView), 1, 0);
        Activity singers = SignedIn.opened();
        RecyclerView list = singers.findViewById(R.id.rv_list);
        // rows waits until she shows, and the unfiltered list must show him too.
        assertTrue(rows(list, "女歌手J44").contains("男歌手J44"));
        // the gender panel: women only
        AppDriver.click(singers, R.id.genderLL);
        // gender3LL picks women only: rows waits until he is gone, and the gender label must read
        // 女.
        AppDriver.click(singers, R.id.gender3LL);
        String women = rows(list, "女歌手J44", "男歌手J44");
        assertFalse(women, women.contains("男歌手J44"));
        assertEquals("女", ((TextView) singers.findViewById(R.id.tv_gender_use)).getText().toString());
        // back to everyone, then the filter panel: 25 and over
        AppDriver.click(singers, R.id.genderLL);
        // gender1LL returns to everyone before the price filter is applied.
        AppDriver.click(singers, R.id.gender1LL);
        AppDriver.click(singers, R.id.shaixuanLL);
        // tv_price6 and confirm keep the higher price: with 30 against 12, only he stays and she
        // must leave the list.
        AppDriver.click(singers, R.id.tv_price6);
        AppDriver.click(singers, R.id.tv_sx_confirm);
        String dear = rows(list, "男歌手J44", "女歌手J44");
        assertFalse(dear, dear.contains("女歌手J44"));
    }

    /** The list's texts once they show the first name and none of the others (the list comes from the stand-in). */
    private static String rows(RecyclerView list, String name, String... gone) {
        // Each of up to 30 rounds reads all of the list's texts and stops once name shows and
        // every gone name is absent; otherwise it runs frames and tries again.
        String texts = "";
        for (int i = 0; i < 30; i++) {
            SignedIn.item(list, 0);
            texts = SignedIn.textsOf(list);
            String t = texts;
            if (t.contains(name) && Arrays.stream(gone).noneMatch(t::contains)) break;
            SignedIn.frames();
        }
        // After 30 rounds only name is asserted, so a gone name still showing is left to the
        // caller's own assert.
        assertTrue(texts, texts.contains(name));
        return texts;
    }

    /** The first view with that id under root that is visible (the banner's video page). */
    private static View shown(View root, int id) {
        // Depth-first, root before its children, returning the first match; a hidden view with the
        // id is passed over but its children are still searched.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        // instanceof is checked before the cast in the loop condition, so a leaf view ends the
        // loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = shown(((ViewGroup) root).getChildAt(i), id);
            if (v != null) {
                return v;
            }
        }
        // No visible match gives null, and the caller's performClick on it would throw.
        return null;
    }

    private static void answer(Activity screen, int id, Intent result) {
        AppDriver.click(screen, id);
        // The picker intent is taken from the shadow's started-for-result queue, so receiveResult
        // is matched to the request the click made.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
        // frames lets the screen handle the result before the next control is used.
        SignedIn.frames();
    }
}

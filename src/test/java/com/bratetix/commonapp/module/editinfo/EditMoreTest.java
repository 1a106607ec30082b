/*
 * Covers the rest of the profile editor: hobby tags and referrer, the plain text rows and call
 * price, the birthday, emotion and hometown dialogs, and the registration screen for a new
 * profile. Each test opens its screen through the router and the recorded intent, changes fields,
 * and reads them back from the server record found by the cached token. Most tests then open a new
 * editor from the same intent to see the values shown. The hometown test first runs AppService by
 * hand and waits both for the city database to fill and for the editor's own province load.
 */
package com.bratetix.commonapp.module.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.application.AppService;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.city.db.CityDBHelper;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hobbies picked and a referrer entered in the profile editor are saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EditMoreTest {

    /**
     * Searches the view tree depth first for the first TextView whose text equals the given text
     * exactly. It returns null if there is none, so a missing tag makes the caller's performClick
     * throw.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Has no default for an absent field, so every field read here is expected to exist on the
     * record.
     */
    private static String saved(String token, String field) {
        return SocialDriver.get("users", "token", token).get(field).getAsString();
    }

    @Test
    public void hobbiesAndReferrerSavedAndShownAgain() {
        // A second account is created, and its id is the referrer typed in below.
        String referrer = SocialDriver.idOf(SocialDriver.other("13900000401", "推荐人小金"));
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        // Hobby and referrer are cleared first so the assertions see only what this test sets.
        SocialDriver.get("users/save", "token", me, "tuijianren", "", "hobby", "");
        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(home, null);
        Activity edit = AppDriver.open(AppDriver.nextStarted());

        Activity hobby = SocialDriver.clickOpen(edit, R.id.hobbyLL);
        for (String h : new String[]{"唱歌", "旅行"}) {
            // Tags are found by their visible text inside tagsLL, since the test does not locate
            // them by id.
            withText(hobby.findViewById(R.id.tagsLL), h).performClick();
        }
        AppDriver.click(hobby, R.id.tv_submit);
        // The two picked tags reach the server as a single comma-joined string.
        assertEquals("唱歌,旅行", saved(me, "hobby"));

        Activity recommend = SocialDriver.clickOpen(edit, R.id.recommendLL);
        // An empty referrer is refused with the no-referrer tip, and nothing is sent.
        AppDriver.click(recommend, R.id.tv_submit);
        assertEquals(recommend.getString(R.string.recomment_no_tip), ShadowToast.getTextOfLatestToast());
        AppDriver.type(recommend, R.id.et_what, referrer);
        AppDriver.click(recommend, R.id.tv_submit);
        assertEquals(referrer, saved(me, "tuijianren"));
        assertTrue(recommend.isFinishing());

        Activity again = AppDriver.open(new Intent(edit.getIntent()));
        assertTrue(AppDriver.texts(again).toString(), AppDriver.texts(again).containsAll(java.util.List.of("唱歌", "旅行", referrer)));
    }

    /** A row of the editor opens its sub-editor for a result; the text typed there is sent back and saved. */
    private static void editRow(Activity edit, int row, String text) {
        AppDriver.click(edit, row);
        Intent to = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity sub = AppDriver.open(to);
        AppDriver.type(sub, R.id.et_what, text);
        AppDriver.click(sub, R.id.tv_submit);
        // The sub-editor's result is handed to the editor, and settle lets the editor's save to
        // the server run.
        shadowOf(edit).receiveResult(to, Activity.RESULT_OK, shadowOf(sub).getResultIntent());
        AppDriver.settle();
    }

    @Test
    public void textRowsAndCallPriceSavedAndShownAgain() {
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(home, null);
        Activity edit = AppDriver.open(AppDriver.nextStarted());
        editRow(edit, R.id.heightLL, "178");
        editRow(edit, R.id.tizhongLL, "65");
        editRow(edit, R.id.jobLL, "J40工程师");
        editRow(edit, R.id.summaryLL, "J40签名");
        editRow(edit, R.id.xinggeLL, "J40开朗");
        // Each editor row maps to a server field: heightLL to shengao, tizhongLL to tizhong, jobLL
        // to job, summaryLL to summary and xinggeLL to character.
        assertEquals(java.util.List.of("178", "65", "J40工程师", "J40签名", "J40开朗"), java.util.List.of(saved(me, "shengao"),
                saved(me, "tizhong"), saved(me, "job"), saved(me, "summary"), saved(me, "character")));

        // the 1-to-1 price row shows once calls are on; a new price is sent with the switch
        AppDriver.click(edit, R.id.sb_1v1);
        // The price row appears only after the switch's change has been processed, so up to 20
        // settle rounds are run until it is visible.
        for (int i = 0; i < 20 && edit.findViewById(R.id.otoPriceLL).getVisibility() != View.VISIBLE; i++) AppDriver.settle();
        editRow(edit, R.id.otoPriceLL, "30");
        // The price is stored under settings.money, a nested object, and the test polls until it
        // reads "30".
        for (int i = 0; i < 20 && !"30".equals(SocialDriver.get("users", "token", me).getAsJsonObject("settings").get("money").getAsString()); i++) AppDriver.settle();
        assertEquals("30", SocialDriver.get("users", "token", me).getAsJsonObject("settings").get("money").getAsString());

        Activity again = AppDriver.open(new Intent(edit.getIntent()));
        String shown = String.join("|", AppDriver.texts(again));
        for (String t : new String[]{"178", "65", "J40工程师", "J40签名", "J40开朗", "30"}) assertTrue(shown, shown.contains(t));
    }

    @Test
    public void birthdayEmotionAndHometownPickedInDialogsSavedAndShownAgain() throws Exception {
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        // the system runs the service the app started; it fills the provinces and cities the hometown is picked from
        Intent start;
        // Walks the services started so far until it reaches AppService's intent. If no such
        // service was started, start ends up null.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !AppService.class.getName().equals(start.getComponent().getClassName()));
        // Counts the stored cities on a pool thread through CompletableFuture and waits for the
        // answer with join.
        java.util.function.Supplier<Integer> cities = () -> CompletableFuture.supplyAsync(() -> CityDBHelper.getInstance(RuntimeEnvironment.getApplication())
                .getDataBase().getCityDao().findAllCity().size()).join();
        cities.get(); // opened here first: the database helper may not be opened from two threads at once
        // Robolectric does not run started services itself, so AppService is built with its own
        // intent and created here to fill the database.
        Robolectric.buildService(AppService.class, start).create();
        // Waits up to 200 settle rounds until at least 3 cities are stored.
        for (int i = 0; i < 200 && cities.get() < 3; i++) AppDriver.settle();

        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(home, null);
        Activity edit = AppDriver.open(AppDriver.nextStarted());
        java.lang.reflect.Field read = edit.getClass().getDeclaredField("mProvinces"); // the editor reads them on a thread of its own
        read.setAccessible(true);
        // Polls the editor's mProvinces field by reflection until it is non-null and non-empty, so
        // that the hometown dialog has provinces to offer.
        for (int i = 0; i < 100 && (read.get(edit) == null || ((java.util.List<?>) read.get(edit)).isEmpty()); i++) AppDriver.settle();

        AppDriver.click(edit, R.id.birthLL); // by age: 25 on the wheel at first
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_age_ok).performClick();
        AppDriver.settle();
        // The age is stored as January 1st of the year 25 years back. For a current year Y, the
        // birthday is (Y−25)-01-01.
        String born = (java.time.Year.now().getValue() - 25) + "-01-01";
        assertEquals(born, saved(me, "birthday"));
        AppDriver.click(edit, R.id.emotionLL);
        TextView single = ShadowDialog.getLatestDialog().findViewById(R.id.tv_single);
        single.performClick();
        AppDriver.settle();
        // The emotion saved on the server is the label text of the option clicked.
        assertEquals(single.getText().toString(), saved(me, "emotion"));
        AppDriver.click(edit, R.id.addressLL); // the first province and its first city
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppDriver.settle();
        // Province and city are saved as separate fields and are joined with a space here for
        // comparison.
        assertEquals("广东省 广州市", saved(me, "hometown_province") + " " + saved(me, "hometown_city"));

        Activity again = AppDriver.open(new Intent(edit.getIntent()));
        assertTrue(AppDriver.texts(again).toString(), AppDriver.texts(again).containsAll(java.util.List.of(born, single.getText().toString(), "广东省 广州市")));
    }

    @Test
    public void roleGenderAndNickOfANewProfileSentTogether() {
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        RouterManager.getActivityRouter("REGISTEDITACTIVITY").startActivity(home, null); // as the login screen opens it for a new account
        Activity regist = AppDriver.open(AppDriver.nextStarted());
        AppDriver.type(regist, R.id.et_nick, "J40新人");
        AppDriver.click(regist, R.id.roleLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_role_1).performClick();
        assertEquals(regist.getString(R.string.filter_role_1), ((TextView) regist.findViewById(R.id.tv_role)).getText().toString());
        AppDriver.click(regist, R.id.tv_submit); // without a gender nothing is sent
        assertEquals(regist.getString(R.string.RegistEdit_txt_gender_tip), ShadowToast.getTextOfLatestToast());
        AppDriver.click(regist, R.id.genderLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl).performClick();
        AppDriver.click(regist, R.id.tv_submit);
        for (int i = 0; i < 20 && !"J40新人".equals(saved(me, "nickname")); i++) AppDriver.settle();
        // Role "1" comes from tv_role_1 and gender "0" from tv_girl; all three values arrive in
        // the one submit.
        assertEquals(java.util.List.of("J40新人", "1", "0"), java.util.List.of(saved(me, "nickname"), saved(me, "role"), saved(me, "gender")));
        // Restores the account's usual nickname and gender so later tests see them unchanged.
        SocialDriver.get("users/save", "token", me, "nickname", "主播小明", "gender", "1");
    }
}

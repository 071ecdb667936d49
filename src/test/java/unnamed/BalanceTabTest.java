/*
 * Drives the balance tab through the host's click, type and find calls, each test starting from
 * the fresh activity AppScreen's start sets up. query clicks the query button and polls until the
 * busy label is gone, because the call runs off the main thread. launch recreates the activity, so
 * values that survive it come from storage. The tests cover error and currency display, key
 * binding and masking, check-in counting, dialogs, links, tabs and the keys screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The balance tab as a person uses it, through the launcher activity and the host, against the API stand-in. */
public class BalanceTabTest extends AppScreen {
    /** Presses the query button and waits until the query is over. */
    private void query() throws InterruptedException {
        host.click("查询余额");
        // Matches both the busy label and the disabled button form shown while waiting.
        awaitGone("查询中");
    }

    private void typeKey(String key) {
        host.type("输入 API Key", key);
        idle();
    }

    @Test
    public void startShowsTabsAndBalanceTab() {
        assertShown("余额查询", "AI 聊天", "DeepSeek 余额查询", "未绑定", "签到打卡", "连续打卡 0 天", "未打卡", "累计打卡 0 天", "首页图标",
                "© 2026 Example Studio");
        // Screen text order puts the tab row before the title.
        assertTrue(host.screen().indexOf("AI 聊天") < host.screen().indexOf("DeepSeek 余额查询"));
        assertNull(host.find("错误详情"));
    }

    @Test
    public void queryShowsBalancesOrTheErrorCard() throws Exception {
        // With no key typed, the query ends in the error card instead of a balance.
        query();
        assertShown("错误详情", "请先填写 API Key");
        host.click("复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the error body on the clipboard.
        assertEquals("请先填写 API Key", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        typeKey("sk-unknown");
        query();
        assertShown("API Key 无效（HTTP 401）");

        typeKey("sk-two-currencies");
        query();
        // A two-currency key shows the CNY total and a multi-currency section listing USD.
        assertShown("25.50 CNY", "多币种余额", "USD", "总 3.25");
        assertNull(host.find("错误详情"));

        typeKey("sk-one-currency");
        query();
        assertShown("110.00 CNY");
        assertNull(host.find("多币种余额"));

        // The silent port accepts the connection but never answers, so the button stays disabled
        // while the socket is open.
        try (ServerSocket silent = silentServer()) {
            host.click("查询余额");
            idle();
            assertShown("[disabled] 查询中…");
        }
        // Closing the socket ends the hanging call, and the failure shows as a network error.
        awaitGone("查询中");
        assertShown("错误详情", "查询失败：网络不可用");
    }

    @Test
    public void bindShowsMaskedKeyTogglesItAndSurvivesRestart() {
        typeKey("sk-abcdefgh12345678");
        host.type("密钥名称", "工作");
        idle();
        host.click("绑定密钥");
        idle();
        // The masked form keeps sk-, then ****, then the last four characters: sk-abcdefgh12345678
        // shows as sk-****5678.
        assertShown("已绑定", "工作：sk-****5678");
        host.click("显示");
        idle();
        assertShown("工作：sk-abcdefgh12345678");
        host.click("隐藏");
        idle();
        assertShown("工作：sk-****5678");

        // A new activity still shows the binding, so it comes from storage.
        launch();
        assertShown("已绑定", "工作：sk-****5678");
        host.click("解除绑定");
        idle();
        assertShown("未绑定");
        assertNull(host.find("工作："));
        launch();
        assertShown("未绑定");
    }

    /**
     * Writes yesterday-style check-in state into the balance preferences. The date is today minus
     * daysAgo in yyyy-MM-dd form. commit writes synchronously before launch rebuilds the activity
     * to read it.
     */
    private void setLastCheckIn(int daysAgo, int streak, int total) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        activity.getSharedPreferences("balance", Context.MODE_PRIVATE).edit()
                .putString("checkin_last", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()))
                .putInt("checkin_streak", streak).putInt("checkin_total", total).commit();
        launch();
    }

    @Test
    public void firstQueryOfADayChecksIn() throws Exception {
        typeKey("sk-one-currency");
        host.click("绑定密钥");
        query();
        // The first query of a day sets streak and total to 1 and opens the success dialog.
        assertShown("连续打卡 1 天", "小鱼苗", "累计打卡 1 天", "打卡成功");
        host.click("确定");
        idle();
        assertNull(host.find("打卡成功"));
        // A second query on the same day changes neither count and shows no dialog.
        query();
        assertShown("连续打卡 1 天", "累计打卡 1 天");
        assertNull(host.find("打卡成功"));
        launch();
        assertShown("连续打卡 1 天", "累计打卡 1 天");

        // The last check-in was yesterday with streak 2 and total 5, so a query gives streak 3 and
        // total 6.
        setLastCheckIn(1, 2, 5);
        query();
        assertShown("连续打卡 3 天", "肥鱼学徒", "累计打卡 6 天");
        host.click("打卡成功"); // a tap beside the dialog
        idle();
        assertNull(host.find("打卡成功"));
        // A two-day gap resets the streak to 1, while the total still grows from 6 to 7.
        setLastCheckIn(2, 3, 6);
        query();
        assertShown("连续打卡 1 天", "累计打卡 7 天");
    }

    @Test
    public void dialogsLinksAndTabs() {
        host.click("关于本应用");
        idle();
        host.click("知道了");
        idle();
        // The dialog's confirm button shows a toast; cancel closes the dialog without one.
        assertEquals("感谢使用", ShadowToast.getTextOfLatestToast());
        assertNull(host.find("应用简介"));
        host.click("关于本应用");
        idle();
        host.click("取消");
        idle();
        assertNull(host.find("应用简介"));

        // Taps count only when they follow within a second; the fifth switches the icon and opens its dialog.
        tapIcon(4);
        // Two seconds pass, so the next taps begin a new count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapIcon(4);
        // Four more taps alone do not reach five in a row.
        assertNull(host.find("图标已切换"));
        tapIcon(1);
        assertShown("图标已切换");
        // The fifth tap within a second sets iconVariant to 1.
        assertEquals(1, ((BalanceUiState) activity.actions.uiState.getValue()).iconVariant);
        host.click("好的");
        idle();
        assertNull(host.find("图标已切换"));

        String[][] links = {{"去充值", "top_up"}, {"用量明细", "usage"}, {"参加拼团", "group_buy"}};
        for (String[] link : links) {
            host.click(link[0]);
            // Each link click is read back as an ACTION_VIEW intent whose data ends in the
            // expected path.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https://platform.deepseek.com/" + link[1], started.getDataString());
        }

        host.click("AI 聊天");
        idle();
        // The chat tab replaces the balance content, so the check-in card is gone until the
        // balance tab is chosen again.
        assertNull(host.find("签到打卡"));
        host.click("余额查询");
        idle();
        assertShown("签到打卡");
    }

    @Test
    public void keysScreenSavesTypedKeysUnderTheirNameOrKeyN() {
        host.click("管理密钥");
        // The click started ApiKeyActivity; its host now takes the test's input.
        host = open(ApiKeyActivity.class).host;
        host.type("输入 API Key", "sk-work-key-0001");
        host.type("密钥名称", "work");
        host.click("保存");
        host.type("输入 API Key", "sk-other-key-0002");
        host.click("保存");
        idle();
        // The second key, saved without a name, is labelled Key 2.
        assertShown("work sk-****0001", "Key 2 sk-****0002", "API Key 已保存");
        // Fields render as "label = value", so no field still holds a key after saving.
        assertNull(host.find(" = sk-"));

        // Opened again, the screen loads the saved keys.
        host = Robolectric.buildActivity(ApiKeyActivity.class).setup().get().host;
        idle();
        assertShown("work sk-****0001", "Key 2 sk-****0002");
    }

    private void tapIcon(int times) {
        for (int i = 0; i < times; i++) {
            // Each tap is followed by idle so its effects settle before the next.
            host.click("首页图标");
            idle();
        }
    }
}

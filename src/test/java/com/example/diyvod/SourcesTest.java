/*
 * Drives MainActivity's subscription (interface) manager and API manager dialogs under Robolectric
 * against a VodServer started before each test. Each test seeds the diyvod_interface_cache_v1
 * preferences with JSON before the activity starts, then checks dialog rows, toasts and what is
 * written back to those preferences. Network work is asynchronous, so tests idle until a toast
 * text appears, a disabled button is enabled again, or a new dialog is shown. DEAD is a loopback
 * address that is expected to fail, giving the unusable case without a server route.
 */
package com.example.diyvod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiEntry;
import unnamed.SubscriptionEntry;
import vodserver.VodServer;

/** Sources: the interface (subscription) manager and the API manager, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SourcesTest {
    /**
     * Port 1 on loopback has no server behind it, so checks against this URL end as unusable.
     */
    private static final String DEAD = "http://127.0.0.1:1/sub/dead";
    private VodServer server;
    private String base;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
        // The base URL is kept so seeded JSON and expected rows can name server paths.
        base = server.base();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SharedPreferences store() {
        // Tests write keys here before startHome so the launching activity reads them, and read
        // them back to check what was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("diyvod_interface_cache_v1", Context.MODE_PRIVATE);
    }

    private String saved(String key) {
        // org.json escapes "/" as "\/" when writing, so the escapes are undone before substring
        // checks on paths; a missing key gives "".
        return store().getString(key, "").replace("\\/", "/");
    }

    private MainActivity startHome() {
        return AppTestSupport.startHome();
    }

    private Dialog open(MainActivity activity, int button) {
        return open(activity.findViewById(button));
    }

    private static Dialog open(View button) {
        // Returns the most recently shown dialog, which is the one the click opened only if the
        // click opened one.
        button.performClick();
        return AppTestSupport.latestDialog();
    }

    private static List<String> rows(Dialog dialog, int container) {
        return AppTestSupport.texts(dialog.findViewById(container));
    }

    private static void click(Dialog dialog, String text) {
        // Searches the whole dialog window, so a row can be found by its full text, including the
        // newline between URL and status.
        AppTestSupport.findText(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static void waitForToast(String text) {
        // Waits for an exact match with the latest toast, so an earlier toast with different text
        // does not end the wait.
        AppTestSupport.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvAppTitle)).getText().toString();
    }

    private static void waitForEnabled(View button) {
        // Buttons are disabled while a check runs, so becoming enabled again marks the end of that
        // background work.
        AppTestSupport.idleUntil("the end of the test run", button::isEnabled);
    }

    /** Jobs 1-2: empty list, then the add dialog's clear/close, refusals and a successful add. */
    @Test
    public void interfaceManagerListsAndAddsSubscriptions() {
        // An empty saved list makes the manager show its empty label and no rows.
        store().edit().putString("subscriptions", "[]").commit();
        MainActivity activity = startHome();
        Dialog manager = open(activity, R.id.btnInterfaces);
        assertTrue(manager.isShowing());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tvSubscriptionEmpty).getVisibility());
        assertEquals(0, ((ViewGroup) manager.findViewById(R.id.subscriptionListContainer)).getChildCount());

        Dialog add = open(manager.findViewById(R.id.btnAddSubscription));
        add.findViewById(R.id.btnCloseAddSubscription).performClick();
        assertFalse(add.isShowing());
        add = open(manager.findViewById(R.id.btnAddSubscription));
        EditText input = add.findViewById(R.id.editSubscriptionUrl);
        TextView confirm = add.findViewById(R.id.btnConfirmAddSubscription);
        // The clear button empties the field, and confirming with empty input asks for an address.
        input.setText("something");
        add.findViewById(R.id.btnClearSubscriptionInput).performClick();
        assertEquals("", input.getText().toString());
        confirm.performClick();
        assertEquals("请输入订阅地址", ShadowToast.getTextOfLatestToast());
        // This input is refused at once, with no background check before the toast.
        input.setText("DIYVOD#c2hhcmVkLXN1YnNjcmlwdGlvbg==");
        confirm.performClick();
        assertEquals("不是有效的接口类型不可添加。", ShadowToast.getTextOfLatestToast());
        // /sub/bad is fetched in the background with the confirm button disabled; the same refusal
        // then follows, the dialog stays open and nothing is added.
        input.setText(base + "/sub/bad");
        confirm.performClick();
        assertFalse(confirm.isEnabled());
        waitForEnabled(confirm);
        assertEquals("不是有效的接口类型不可添加。", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertTrue(activity.subscriptions.isEmpty());

        // A valid subscription closes the dialog, shows one row with its latency, holds both of
        // its APIs and is saved with /api/two.
        input.setText(base + "/sub/a");
        confirm.performClick();
        waitForToast("添加成功");
        assertFalse(add.isShowing());
        assertEquals(View.GONE, manager.findViewById(R.id.tvSubscriptionEmpty).getVisibility());
        List<String> rows = rows(manager, R.id.subscriptionListContainer);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).matches(base + "/sub/a\n可用 \\d+ms"));
        assertEquals(2, activity.subscriptions.get(0).apis.size());
        assertTrue(saved("subscriptions").contains("/api/two"));
    }

    /** Job 3: every distinct subscription URL is pinged once; progress, states and the saved result. */
    @Test
    public void speedTestOfAllSubscriptions() throws Exception {
        // Seeds the a/ URL with a trailing slash plus DEAD, both untested with latency -1.
        store().edit().putString("subscriptions", "[{\"url\":\"" + base + "/sub/a/\",\"latencyMs\":-1,\"apis\":[]},"
                + "{\"url\":\"" + DEAD + "\",\"latencyMs\":-1,\"apis\":[]}]").commit();
        MainActivity activity = startHome();
        Dialog manager = open(activity, R.id.btnInterfaces);
        assertEquals(Arrays.asList(base + "/sub/a/\n未测速", DEAD + "\n未测速"), rows(manager, R.id.subscriptionListContainer));
        TextView test = manager.findViewById(R.id.btnTestSubscriptions);
        test.performClick();
        // The config's a and b and the stored a/ and dead: a counted once.
        assertEquals("测速中 0/3", test.getText().toString());
        // The button is disabled with a progress label until every URL has been pinged; then the
        // label returns.
        assertFalse(test.isEnabled());
        waitForEnabled(test);
        assertEquals("全部测速", test.getText().toString());
        List<String> rows = rows(manager, R.id.subscriptionListContainer);
        // Each row gets its result, and isValid is saved per entry in the same order.
        assertTrue(rows.get(0), rows.get(0).matches(base + "/sub/a/\n可用 \\d+ms"));
        assertEquals(DEAD + "\n不可用", rows.get(1));
        JSONArray saved = new JSONArray(store().getString("subscriptions", ""));
        assertTrue(saved.getJSONObject(0).getBoolean("isValid"));
        assertFalse(saved.getJSONObject(1).getBoolean("isValid"));
    }

    /** Jobs 4-5: opening refreshes a subscription (known APIs keep their state), its API list and its speed test; a dead one is marked. */
    @Test
    public void openingASubscriptionRefreshesItAndTestsItsApis() throws Exception {
        // Seeds an API whose URL differs from the refreshed one only by upper case and a trailing
        // slash and is marked invalid, plus an API absent from the refreshed list.
        store().edit().putString("subscriptions", "[{\"url\":\"" + base + "/sub/a\",\"latencyMs\":-1,\"apis\":["
                + "{\"name\":\"旧一号\",\"url\":\"" + base.toUpperCase() + "/api/one/\",\"isValid\":false,\"latencyMs\":-1},"
                + "{\"name\":\"已下线\",\"url\":\"" + base + "/api/gone\",\"isValid\":true,\"latencyMs\":9}]},"
                + "{\"url\":\"" + DEAD + "\",\"latencyMs\":-1,\"apis\":[]}]").commit();
        MainActivity activity = startHome();
        Dialog manager = open(activity, R.id.btnInterfaces);
        // Opening the dead subscription toasts that no API was found, marks its row unusable and
        // saves isValid false.
        click(manager, DEAD + "\n未测速");
        waitForToast("API无效，未找到API影视资源");
        assertEquals(DEAD + "\n不可用", rows(manager, R.id.subscriptionListContainer).get(1));
        assertFalse(new JSONArray(store().getString("subscriptions", "")).getJSONObject(1).getBoolean("isValid"));

        // Opening a refreshes it first; the API list dialog appears only after that request
        // finishes.
        click(manager, base + "/sub/a\n未测速");
        AppTestSupport.idleUntil("the API list", () -> AppTestSupport.latestDialog() != manager);
        Dialog apis = AppTestSupport.latestDialog();
        assertTrue(apis.isShowing());
        assertEquals("【" + base + "/sub/a】API列表", ((TextView) apis.findViewById(R.id.tvApiDialogTitle)).getText().toString());
        // Each API row is followed by a collect row. The API matching the upper-case, slash-ended
        // URL takes the refreshed name but keeps its unusable state, while the new API is
        // untested.
        assertEquals(Arrays.asList("一号影视\n不可用", "收藏到我的API", "二号影视\n未测速", "收藏到我的API"), rows(apis, R.id.apiListContainer));
        assertTrue(rows(manager, R.id.subscriptionListContainer).get(0).startsWith(base + "/sub/a\n可用 "));
        String saved = saved("subscriptions");
        // The saved subscription gains the new API and drops the one missing from the refreshed
        // list.
        assertTrue(saved.contains("二号影视") && !saved.contains("已下线"));

        TextView test = apis.findViewById(R.id.btnTestApis);
        test.performClick();
        // Two APIs give 0/2 at the start; their rows are at indices 0 and 2 because the collect
        // rows sit between them.
        assertEquals("测速中 0/2", test.getText().toString());
        assertFalse(test.isEnabled());
        waitForEnabled(test);
        List<String> rows = rows(apis, R.id.apiListContainer);
        assertTrue(rows.get(0), rows.get(0).matches("一号影视\n可用 \\d+ms"));
        assertTrue(rows.get(2), rows.get(2).matches("二号影视\n可用 \\d+ms"));
        JSONArray stored = new JSONArray(store().getString("subscriptions", "")).getJSONObject(0).getJSONArray("apis");
        assertTrue(stored.getJSONObject(0).getBoolean("isValid") && stored.getJSONObject(1).getBoolean("isValid"));
        // Closing the API list leaves the subscription manager open beneath it.
        apis.findViewById(R.id.btnCloseApiDialog).performClick();
        assertFalse(apis.isShowing());
        assertTrue(manager.isShowing());
    }

    /** Jobs 5 and 7: no-video refusal, collect (duplicate refused), select; after a restart all of it is back. */
    @Test
    public void selectingAndCollectingASubscriptionApiSurvivesARestart() {
        store().edit().putString("subscriptions", "[{\"url\":\"" + base + "/sub/b\",\"latencyMs\":-1,\"apis\":[]}]").commit();
        MainActivity activity = startHome();
        Dialog manager = open(activity, R.id.btnInterfaces);
        click(manager, base + "/sub/b\n未测速");
        AppTestSupport.idleUntil("the API list", () -> AppTestSupport.latestDialog() != manager);
        Dialog apis = AppTestSupport.latestDialog();
        ViewGroup list = apis.findViewById(R.id.apiListContainer);

        // Rows run API two, its collect row, the /api/empty API, its collect row; choosing the API
        // without videos is refused after its check.
        list.getChildAt(2).performClick();
        waitForToast("该接口暂无影视资源,请选择其他API接口");
        // Collecting API two is refused because the API list already holds it.
        list.getChildAt(1).performClick();
        assertEquals("您的api资源列表已有，无须收藏或添加", ShadowToast.getTextOfLatestToast());
        // Collecting /api/empty appends it after the two existing entries, recording the
        // subscription it came from, and saves it.
        list.getChildAt(3).performClick();
        assertEquals("添加到API成功", ShadowToast.getTextOfLatestToast());
        ApiEntry collected = activity.apiEntries.get(2);
        assertEquals(base + "/api/empty", collected.url);
        assertEquals(base + "/sub/b", collected.sourceUrl);
        assertTrue(saved("api_resources").contains("/api/empty"));

        // Selecting API two closes both dialogs, stores the subscription-based selection and loads
        // a grid of 4 items in 2 categories.
        list.getChildAt(0).performClick();
        waitForToast("已选择：二号影视");
        assertFalse(apis.isShowing());
        assertFalse(manager.isShowing());
        assertEquals("subscription", store().getString("selected_source", null));
        assertEquals(base + "/sub/b", store().getString("selected_subscription", null));
        assertEquals(base + "/api/two", store().getString("selected_api_url", null));
        AppTestSupport.idleUntil("API two's grid", () -> activity.adapter.getItemCount() == 4 && activity.categories.size() == 2);
        activity.finish();

        // A fresh launch restores the selected API, the subscription with its validity and its
        // APIs' validity, all three API entries and the same grid.
        MainActivity restarted = AppTestSupport.launch();
        assertEquals(base + "/api/two", restarted.selectedApi);
        assertEquals(1, restarted.subscriptions.size());
        SubscriptionEntry sub = restarted.subscriptions.get(0);
        assertEquals(Boolean.TRUE, sub.valid);
        assertEquals(Boolean.TRUE, ((ApiEntry) sub.apis.get(0)).valid);
        assertEquals(3, restarted.apiEntries.size());
        AppTestSupport.idleUntil("the restored grid", () -> restarted.adapter.getItemCount() == 4);
        assertEquals("远山", restarted.adapter.items.get(0).title);
    }

    /** Job 6: API manager: add (checked: bad address, invalid, no videos, success), speed test, select. */
    @Test
    public void apiManagerAddsTestsAndSelectsApis() {
        // An empty API list makes the manager show its empty label and leaves apiEntries empty
        // until an add succeeds.
        store().edit().putString("api_resources", "[]").commit();
        MainActivity activity = startHome();
        Dialog manager = open(activity, R.id.btnApis);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tvManagedApiEmpty).getVisibility());
        Dialog add = open(manager.findViewById(R.id.btnAddManagedApi));
        EditText url = add.findViewById(R.id.editApiUrl);
        TextView submit = add.findViewById(R.id.btnSubmitApi);
        ((EditText) add.findViewById(R.id.editApiName)).setText("一号");
        // A non-HTTP address is refused on the field before any request is made.
        url.setText("ftp://x");
        submit.performClick();
        assertNotNull(url.getError());
        // A missing endpoint and an endpoint with no videos each give their own toast, and neither
        // is added.
        url.setText(base + "/api/missing");
        submit.performClick();
        waitForToast("此api接口无效,请选择其他api接口");
        url.setText(base + "/api/empty");
        submit.performClick();
        waitForToast("该接口暂无影视资源,请选择其他API接口");
        assertTrue(activity.apiEntries.isEmpty());
        // A working API closes the dialog and shows name, URL and "usable" with no latency yet.
        url.setText(base + "/api/one");
        submit.performClick();
        waitForToast("API添加成功");
        assertFalse(add.isShowing());
        assertEquals(Arrays.asList("一号\n" + base + "/api/one\n可用"), rows(manager, R.id.managedApiListContainer));
        assertTrue(saved("api_resources").contains("/api/one"));

        TextView test = manager.findViewById(R.id.btnTestManagedApis);
        test.performClick();
        // With one entry the progress starts at 0/1, and the row gains a latency once the button
        // comes back.
        assertEquals("测速中 0/1", test.getText().toString());
        waitForEnabled(test);
        assertEquals("全部测速", test.getText().toString());
        String row = rows(manager, R.id.managedApiListContainer).get(0);
        assertTrue(row, row.matches("一号\n" + base + "/api/one\n可用 \\d+ms"));

        ((ViewGroup) manager.findViewById(R.id.managedApiListContainer)).getChildAt(0).performClick();
        // Tapping a row toasts that checking has started, then toasts the selection once the check
        // passes, closes the manager and stores "api" as the source.
        assertEquals("正在验证API影视接口...", ShadowToast.getTextOfLatestToast());
        waitForToast("已选择：一号");
        assertFalse(manager.isShowing());
        assertEquals("api", store().getString("selected_source", null));
        assertEquals(base + "/api/one", store().getString("selected_api_url", null));
        assertEquals(base + "/api/one", activity.selectedApi);
        AppTestSupport.idleUntil("API one's grid", () -> activity.adapter.getItemCount() == 9 && activity.categories.size() == 4);
    }

    /** A refreshed subscription's own config is kept for the next start; selecting my API goes back to the main config. */
    @Test
    public void activeSubscriptionConfigShowsFromTheStartAndGivesWayToMyApi() {
        // Seeds a selected subscription whose chosen API is API one, plus a personal API list
        // holding API two.
        store().edit().putString("subscriptions", "[{\"url\":\"" + base + "/sub/a\",\"latencyMs\":-1,\"apis\":[]}]")
                .putString("api_resources", "[{\"name\":\"我的二号\",\"url\":\"" + base + "/api/two\"}]")
                .putString("selected_source", "subscription").putString("selected_subscription", base + "/sub/a")
                .putString("selected_api_url", base + "/api/one").putString("selected_api_name", "一号影视").commit();
        MainActivity first = startHome();
        // Opening the subscription refreshes its config, and the title changes to the name that
        // config gives.
        click(open(first, R.id.btnInterfaces), base + "/sub/a\n未测速");
        AppTestSupport.idleUntil("the subscription's name", () -> title(first).equals("订阅A"));
        first.finish();

        MainActivity activity = startHome();
        // On the next start the title shows the subscription's name immediately, with no wait.
        assertEquals("订阅A", title(activity));
        // Reopening the subscription and closing both dialogs leaves that subscription active
        // before a personal API is picked.
        Dialog manager = open(activity, R.id.btnInterfaces);
        ((ViewGroup) manager.findViewById(R.id.subscriptionListContainer)).getChildAt(0).performClick();
        AppTestSupport.idleUntil("the API list", () -> AppTestSupport.latestDialog() != manager);
        AppTestSupport.latestDialog().dismiss();
        manager.dismiss();
        ((ViewGroup) open(activity, R.id.btnApis).findViewById(R.id.managedApiListContainer)).getChildAt(0).performClick();
        // Picking a personal API replaces the subscription's title with the app's default title.
        waitForToast("已选择：我的二号");
        assertEquals("DiyVod影视", title(activity));
    }

    /** The API manager lists the selected API first when it is opened again. */
    @Test
    public void reopenedApiManagerListsTheSelectedApiFirst() {
        store().edit().putString("api_resources", "[{\"name\":\"我的一号\",\"url\":\"" + base + "/api/one\"},"
                + "{\"name\":\"我的二号\",\"url\":\"" + base + "/api/two\"}]").commit();
        // The second saved API is selected through the manager.
        MainActivity activity = startHome();
        ((ViewGroup) open(activity, R.id.btnApis).findViewById(R.id.managedApiListContainer)).getChildAt(1).performClick();
        waitForToast("已选择：我的二号");
        // Reopening the manager lists the selected API first, with a check mark after its name.
        assertTrue(rows(open(activity, R.id.btnApis), R.id.managedApiListContainer).get(0).startsWith("我的二号 ✓"));
    }
}

/*
 * Robolectric tests that drive several app helpers from the outside and check only what they hand
 * back. Input filters and character-class fragments are fed text, Glide helpers are given a file
 * and a buffer, and the request signer is checked against an HMAC computed here. The path,
 * presenter, page-fragment and recycler tests set up real Android pieces first: a content
 * provider, a local HTTP server, a started activity or a measured view. TestSupport hosts the
 * fragment, supplies the one-row provider and waits for asynchronous results.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SignatureUtil;
import app.glide.file.FileModelLoader;
import app.input.filter.ChineseCharClass;
import app.input.filter.DigitClass;
import app.input.filter.HyphenClass;
import app.input.filter.LatinLetterClass;
import app.input.filter.MoneyValueFilter;
import app.input.filter.PunctuationClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.sun.net.httpserver.HttpServer;
import dlan.tools.project.base.Contract;
import dlan.tools.project.base.DataPresenter;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.page.BasePageFragment;
import dlan.tools.project.base.page.GlideRecyclerView;
import dlan.tools.project.common.utils.FilePathUtils;
import dlan.tools.project.databinding.ActivityServicesBinding;
import dlan.tools.project.ui.CourseActivity;
import fetcher.buffer.ByteBufferFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class UnusedPartsTest {

    /** Types text into a field filtered by the filter, one key at a time; returns what the field holds. */
    private static String type(MoneyValueFilter filter, String keys) {
        SpannableStringBuilder field = new SpannableStringBuilder();
        for (char key : keys.toCharArray()) {
            // Each key is offered as a one-character insertion at the end of the field, with the
            // whole field as dest and start equal to end at its length, the way an InputFilter is
            // called while typing at the cursor.
            CharSequence typed = filter.filter(String.valueOf(key), 0, 1, field, field.length(), field.length());
            // Per the InputFilter contract, null means the key is kept as typed and an empty
            // result drops it; so for "12.345" with two places the last 5 must come back empty to
            // leave "12.34".
            field.append(typed == null ? String.valueOf(key) : typed);
        }
        return field.toString();
    }

    @Test
    public void moneyFieldTakesDecimalsUpToItsPlaces() {
        assertEquals("12.34", type(new MoneyValueFilter(2), "12.34"));
        assertEquals("12.34", type(new MoneyValueFilter(2), "12.345"));
        // Typing ".5" into an empty field is expected to give "0.5", so the filter's answer to a
        // leading point has to carry a zero in front of it.
        assertEquals("0.5", type(new MoneyValueFilter(1), ".5"));
    }

    @Test
    public void charClassesMakeInputPatterns() {
        // The fragments are joined inside one [...]+, so a name may mix Chinese, Latin letters,
        // digits and hyphens, and the next assertion shows that a space makes it fail.
        Pattern name = Pattern.compile("[" + new ChineseCharClass().regex() + new LatinLetterClass().regex()
                + new DigitClass().regex() + new HyphenClass().regex() + "]+");
        assertTrue(name.matcher("客厅-TV2").matches());
        assertFalse(name.matcher("客厅 TV").matches());
        assertTrue(Pattern.compile(new PunctuationClass().regex()).matcher("，").matches());
    }

    @Test
    public void glideDecodesAFileAndRewindsABuffer() throws Exception {
        File file = new File("cover.jpg");
        FileModelLoader decoder = new FileModelLoader();
        assertTrue(decoder.handles(file, new Options()));
        // decode is expected to hand back the very same File instance, whatever size is asked for.
        assertSame(file, decoder.decode(file, 10, 10, new Options()).get());

        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{1, 2, 3});
        // Reading one byte moves the position to 1, and rewindAndGet must bring it back to 0 so
        // the buffer is read from its start.
        buffer.get();
        assertEquals(0, new ByteBufferFetcher.Factory().build(buffer).rewindAndGet().position());
    }

    @Test
    public void requestSignatureIsHmacSha1OfMethodUrlAndTime() throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("app-id".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The expected value is computed independently: HMAC-SHA1 keyed by the app id over
        // METHOD&encodedUrl&timestamp, then Base64. The method must come out upper-cased ("get"
        // gives "GET") and the URL percent-encoded, so ':' becomes %3A, '/' %2F, '?' %3F and '='
        // %3D.
        String expected = Base64.getEncoder().encodeToString(
                mac.doFinal("GET&http%3A%2F%2Fapi.test%2Fv1%3Fa%3D1&1700000000".getBytes(StandardCharsets.UTF_8)));

        assertEquals(expected, SignatureUtil.sign("app-id", "get", "http://api.test/v1?a=1", "1700000000"));
    }

    @Test
    public void urisBecomeFilePaths() {
        TestSupport.OneRowProvider.row.put("_data", "/sdcard/DCIM/tv.jpg");
        Robolectric.setupContentProvider(TestSupport.OneRowProvider.class, "photos.test");

        assertEquals("/sdcard/Movies/a.mp4", FilePathUtils.getFilePath(App.getContext(), Uri.parse("file:///sdcard/Movies/a.mp4")));
        assertEquals("/sdcard/DCIM/tv.jpg", FilePathUtils.getFilePath(App.getContext(), Uri.parse("content://photos.test/images/5")));
        assertEquals("https://site.test/a.mp4", FilePathUtils.getFilePath(App.getContext(), Uri.parse("https://site.test/a.mp4")));

        // With the same provider also serving the authority downloads, the plain-number Downloads
        // document below is expected to resolve to the same _data path.
        Robolectric.setupContentProvider(TestSupport.OneRowProvider.class, "downloads");
        // the system's Downloads documents provider, as the package manager lists document providers
        ComponentName downloads = new ComponentName(App.getContext(), "com.android.providers.downloads.documents");
        ProviderInfo info = new ProviderInfo();
        info.authority = downloads.getClassName();
        info.packageName = downloads.getPackageName();
        info.name = downloads.getClassName();
        shadowOf(App.getContext().getPackageManager()).addOrUpdateProvider(info);
        // The provider is both registered and given the DocumentsContract.PROVIDER_INTERFACE
        // filter, because DocumentsContract only treats an authority as a documents provider when
        // such a provider answers for it.
        shadowOf(App.getContext().getPackageManager()).addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        assertEquals("/sdcard/DCIM/tv.jpg", FilePathUtils.getFilePath(App.getContext(), Uri.parse("content://com.android.providers.downloads.documents/document/12")));
        // An id such as msf:12 (encoded as %3A) is not a plain number, and the path is then
        // expected to be null.
        assertNull(FilePathUtils.getFilePath(App.getContext(), Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A12")));
    }

    @Test
    public void dataPresenterLoadsAPageAsTextWithTheGivenUserAgent() throws Exception {
        // Port 0 asks the system for a free port, and the page URL is built later from the bound
        // address.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // The handler echoes the User-Agent header it received, so the body shows which agent
            // the presenter actually sent.
            byte[] body = ("agent=" + exchange.getRequestHeaders().getFirst("User-Agent")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        StringBuilder results = new StringBuilder();
        // Results and errors append to one buffer, each ending in ';', so the final string shows
        // exactly one success and no error.
        Contract.StringView view = new Contract.StringView() {
            public void onResult(String s) {
                results.append(s).append(';');
            }

            public void onStartLoad() {
            }

            public void onStopLoad() {
            }

            public void onError(int code, String msg) {
                results.append("error ").append(code).append(';');
            }
        };
        DataPresenter presenter = new DataPresenter();
        presenter.attach(view, Robolectric.buildActivity(CourseActivity.class).setup().get());
        String page = "http://127.0.0.1:" + site.getAddress().getPort() + "/page";

        presenter.loadWithUserAgent(page, "TestAgent/2.0");
        // The load finishes on another thread; the server is stopped only after the view has
        // received a callback, so the request is not cut off.
        TestSupport.waitFor(() -> results.length() > 0);
        site.stop(0);

        assertEquals("agent=TestAgent/2.0;", results.toString());
    }

    /** A list page of the app built on BasePageFragment. */
    public static class NamesPage extends BasePageFragment<ActivityServicesBinding, BasePresenter, String> {
        /**
         * Counts onRefresh calls so the test can see that refreshes reach the page.
         */
        int refreshes;
        /**
         * Kept in a field so the test can inspect the adapter before and after data arrives;
         * createAdapter hands out this same instance.
         */
        final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };

        @Override
        public void onPrepareData() {
            initRecycler(new LinearLayoutManager(getContext()));
        }

        public RecyclerView getRecyclerView() {
            return binding.recycleView;
        }

        public BaseQuickAdapter createAdapter() {
            return adapter;
        }

        public CoolRefreshView getRefreshView() {
            return binding.swipeRefreshLayout;
        }

        public void onLoadMore() {
        }

        public void onRefresh() {
            refreshes++;
        }
    }

    @Test
    public void pageFragmentShowsDataRefreshesAndShowsErrors() {
        NamesPage page = TestSupport.show(new NamesPage());

        page.showErrorMessage("网络错误");
        // showErrorMessage is expected to put the message into the tv_text view of the adapter's
        // empty layout.
        TextView error = page.adapter.getEmptyLayout().findViewById(R.id.tv_text);
        assertEquals("网络错误", error.getText().toString());
        // Turning refreshing on from code is expected to reach onRefresh once, taking the count
        // from 0 to 1.
        page.binding.swipeRefreshLayout.setRefreshing(true);
        assertEquals(1, page.refreshes);
        // showData fills the adapter and is expected to end the refresh indicator as well.
        page.showData(Arrays.asList("客厅电视", "卧室电视"));
        assertEquals(2, page.adapter.getData().size());
        assertFalse(page.binding.swipeRefreshLayout.isRefreshing());
        // The helper's refresh is a second route into onRefresh, taking the count to 2.
        page.helper.refresh();
        assertEquals(2, page.refreshes);
    }

    @Test
    public void glideRecyclerViewPausesImagesWhileScrolling() {
        GlideRecyclerView list = new GlideRecyclerView(Robolectric.buildActivity(CourseActivity.class).setup().get());
        // Called before any scrolling, so the pausing of image loads is in place when the scroll
        // starts.
        list.enableImageAutoLoad();
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1,
                Arrays.asList(new String[60])) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
            }
        });
        // The list is never attached to a window, so it is measured and laid out by hand; without
        // a size it cannot scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        StringBuilder directions = new StringBuilder();
        list.setScrollListener(new GlideRecyclerView.ScrollListener() {
            public void onScrollUp() {
                directions.append("up;");
            }

            public void onScrollDown() {
                directions.append("down;");
            }
        });

        // During the smooth scroll the list is settling and Glide is expected to be paused for its
        // context; stopScroll returns it to idle and loads resume.
        list.smoothScrollBy(0, 600);
        assertTrue(Glide.with(list.getContext()).isPaused());
        list.stopScroll();
        assertFalse(Glide.with(list.getContext()).isPaused());

        list.scrollBy(0, 50);
        list.scrollBy(0, 30);
        list.scrollBy(0, -20);
        // The scrolls of 50 and 30 pixels give one "down" and the scroll of -20 gives one "up", so
        // the listener fires on a change of direction, not on every step.
        assertEquals("down;up;", directions.toString());
    }
}

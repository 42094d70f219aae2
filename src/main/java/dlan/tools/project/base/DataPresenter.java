/*
 * Loads a URL through SingletonApiService as a string and hands it to the StringView. Each request
 * is composed with the lifecycle provider's bindToLifecycle and registered through
 * addSubscription. Its CommonSubscriber starts the view's loading state when built, stops it on
 * the result or on an error, and reports errors to the view.
 */
package dlan.tools.project.base;

import android.util.ArrayMap;

import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.common.utils.StringUtils;

import java.util.Map;

public class DataPresenter extends Contract.Presenter {

    @Override
    public void loadData(String url) {

        this.addSubscription(SingletonApiService.getInstance().getUrl(url)
                .compose(this.getLifecycleProvider()
                .bindToLifecycle())
                .subscribeWith(new CommonSubscriber<String>(this.view) {
                    @Override
                    public void onNext(String s) {
                        // super stops the loading indicator before the result is delivered.
                        super.onNext(s);
                        view.onResult(s);
                    }
                }));
    }

    @Override
    public void loadWithUserAgent(String url, String userAgent) {

        // The User-Agent header is added only when userAgent is not blank; otherwise the map is
        // sent empty.
        Map<String, String> headers = new ArrayMap<>();
        if (!StringUtils.isBlank(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        // Same flow as loadData, but through getPage with the header map.
        this.addSubscription(SingletonApiService.getInstance().getPage(url, headers)
                .compose(this.getLifecycleProvider()
                .bindToLifecycle())
                .subscribeWith(new CommonSubscriber<String>(this.view) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        view.onResult(s);
                    }
                }));
    }
}

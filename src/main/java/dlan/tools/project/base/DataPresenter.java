package dlan.tools.project.base;

import android.util.ArrayMap;

import dlan.tools.project.base.mvp.BaseView;

import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.common.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DataPresenter extends Contract.Presenter {

    @Override
    public void loadData(String url) {

        // The request is bound to the lifecycle provider and kept with addSubscription, and the
        // result is passed to the view as a StringView.
        this.addSubscription(SingletonApiService.getInstance().getUrl(url)
                .compose(this.getLifecycleProvider()
                .bindToLifecycle())
                .subscribeWith(new CommonSubscriber<String>(this.view) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ((Contract.StringView) DataPresenter.getFetchView(DataPresenter.this)).onResult(s);
                    }
                }));
    }

    @Override
    public void loadWithUserAgent(String url, String UA) {

        // The User-Agent header is added only when UA is not blank; otherwise the map is sent
        // empty.
        Map<String, String> headers = new ArrayMap<>();
        if (!StringUtils.isBlank(UA)) {
            headers.put("User-Agent", UA);
        }
        this.addSubscription((Disposable) SingletonApiService.getInstance().getPage(url, headers)
                .compose(this.getLifecycleProvider()
                .bindToLifecycle())
                .subscribeWith(new CommonSubscriber<String>(this.view) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ((Contract.StringView) DataPresenter.getHeaderView(DataPresenter.this)).onResult(s);
                    }
                }));
    }

    public static BaseView getFetchView(DataPresenter dataPresenter){
        return dataPresenter.view;
    }

    public static BaseView getHeaderView(DataPresenter dataPresenter){
        return dataPresenter.view;
    }
}

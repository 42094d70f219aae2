/*
 * Two equivalent ways to run an Observable chain's upstream work on the IO scheduler and deliver
 * its results on the Android main thread. One is a static call that wraps a given Observable; the
 * other is a reusable transformer for compose.
 */
package dlan.tools.project.api.utils;

import io.reactivex.annotations.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p><b>Description:</b> 线程切换rxJava2.x </p>
 */
public class RxSchedulers {

    /**
     * RxJava2.0线程调度
     * 用法: applySchedulers(observable)
     */
    public static <T> Observable<T> applySchedulers(final Observable<T> upstream) {
        // Returns a new Observable and leaves the argument as it is, so callers must use the
        // result.
        return upstream.compose(new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Holds no state, so one instance can be shared across chains of the same element type.
     */
    public static class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
            return  upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }
}

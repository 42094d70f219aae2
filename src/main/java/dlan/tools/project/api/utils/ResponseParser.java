/*
 * RxJava transformers and Gson helpers that turn server responses into plain data objects.
 * responseTransformer unwraps a BaseCodeBeen: for code 200 it passes the data on, and for any
 * other code it fails with an ApiException. decryptTransformer runs each BaseApiHashBean through
 * decryptResponse, which does Base64 decoding, JSON parsing, CryptoUtils decryption and typed Gson
 * parsing, and maps failures to CommonSubscriber's error codes. schedulersTransformer moves
 * upstream work to the IO scheduler and delivery to the Android main thread, so results and errors
 * reach the subscriber there.
 */
package dlan.tools.project.api.utils;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import crypto.CryptoUtils;

import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.entity.base.ApiException;
import dlan.tools.project.entity.base.BaseApiHashBean;
import dlan.tools.project.entity.base.BaseCodeBeen;
import dlan.tools.project.entity.base.ParameterizedTypeImpl;

import io.reactivex.functions.Function;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.lang.reflect.Type;
import java.util.List;

public class ResponseParser {

    // 将BaseCodeBeen包装为Flowable
    private static Flowable<BaseCodeBeen> wrapBeen(final BaseCodeBeen been) {
        return Flowable.create(
                new FlowableOnSubscribe<BaseCodeBeen>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<BaseCodeBeen> emitter) throws Exception {
                        emitter.onNext(been);
                    }
                }, BackpressureStrategy.BUFFER
        );
    }

    /**
     * Emits one value and then completes, buffering it if the subscriber has not requested yet.
     */
    private static <T> Flowable<T> wrapValue(final T value) {
        return Flowable.create(
                new FlowableOnSubscribe<T>() {
                    @Override
                    public void subscribe(FlowableEmitter<T> e) throws Exception {
                        try {
                            e.onNext(value);
                            e.onComplete();
                        } catch (Exception ex) {
                            e.onError(ex);
                            e.onComplete();
                        }
                    }
                }, BackpressureStrategy.BUFFER
        );

    }

    /**
     * Builds the generic type BaseCodeBeen<List<clazz>> at runtime so Gson fills data with typed
     * elements rather than maps. For example, clazz Foo gives data as a List<Foo>.
     */
    public static <T> BaseCodeBeen<List<T>> parseBeanList(String json, Class<T> clazz) {
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(List.class, new Class[]{clazz});
        ParameterizedTypeImpl type2 = new ParameterizedTypeImpl(BaseCodeBeen.class, new Type[]{type});
        return new Gson().fromJson(json, type2);
    }

    /**
     * Same as parseBeanList, but data is parsed as clazz itself.
     */
    public static <T> BaseCodeBeen<T> parseBean(String json, Class<T> clazz) {
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(BaseCodeBeen.class, new Class[]{clazz});
        return new Gson().fromJson(json, type);
    }


    /**
     * 剥离外结构
     */
    public static <T> FlowableTransformer<BaseCodeBeen<T>, T> responseTransformer() {
        return new FlowableTransformer<BaseCodeBeen<T>, T>() {

            // Code 200 passes data on as one item. Any other code becomes an ApiException carrying
            // the server's code and msg, which CommonSubscriber then maps to a message.
            private Publisher unwrap(BaseCodeBeen been) throws Exception {
                if (been.getCode() == CommonSubscriber.CODE_OK) {
                    return wrapObject(been.getData());
                }
                return Flowable.error(new ApiException(been.getCode(), been.getMsg()));
            }

            @Override
            public Publisher<T> apply(Flowable<BaseCodeBeen<T>> upstream) {
                // Uses flatMap so a non-200 code can end the stream with an error instead of
                // emitting an item.
                return upstream.flatMap(new Function<BaseCodeBeen<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseCodeBeen<T> baseCodeBeen) throws Exception {
                        return unwrap(baseCodeBeen);
                    }
                });

            }
        };
    }

    /**
     * 解密并剥离外结构
     */
    public static <T> FlowableTransformer<BaseApiHashBean<T>, T> decryptTransformer(final Class clazz, final boolean isArray) {
        // clazz picks the target type of data, and isArray says whether data is a list of it. T
        // must match what that choice produces.
        return new FlowableTransformer<BaseApiHashBean<T>, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<BaseApiHashBean<T>> upstream) {
                return decryptFlow(clazz, isArray, upstream);
            }
        };
    }

    /**
     * 线程调度
     */
    public static <T> FlowableTransformer<T, T> schedulersTransformer() {
        // Apply this near the end of a chain, since observeOn only moves the operators downstream
        // of it.
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Steps 01 to 03 share one try block, so a Base64, JSON or decryption failure all become
     * CODE_DECRYPT_ERROR.
     */
    private static Publisher decryptResponse(final Class clazz, final boolean isArray, BaseApiHashBean baseApiHashBean) throws Exception {
        String originString = null;
        BaseApiHashBean baseHashBeen = baseApiHashBean;
        try {
            //01. base64解码
            String base64BeanText = baseHashBeen.getText();
            String aseString = new String(Base64.decode(base64BeanText, Base64.NO_WRAP));
            //02. 反序列化baseHashBeen
            baseHashBeen = JsonUtils.fromJson(aseString, BaseApiHashBean.class);
            // The freshly parsed bean gets the original Base64 text back, because only the decoded
            // JSON was read into it.
            baseHashBeen.setText(base64BeanText);
            //03. aes解密
            originString = CryptoUtils.decrypt(baseHashBeen.getData(), baseHashBeen.getHash());
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(new ApiException(CommonSubscriber.CODE_DECRYPT_ERROR, "AES解密失败"));
        }
        //04. 反序列化
        BaseCodeBeen baseBean = JsonUtils.fromJson(originString, BaseCodeBeen.class);

        // The untyped parse just above sits outside both try blocks, so its exceptions leave
        // flatMap as they are and CommonSubscriber maps them by their own type. A non-200 code in
        // the decrypted payload ends the stream with the server's code and msg.
        if (baseBean.getCode() != CommonSubscriber.CODE_OK) {
            return Flowable.error(new ApiException(baseBean.getCode(), baseBean.getMsg()));
        }
        //如果是BaseCodeBeen()直接返回
        if (clazz == BaseCodeBeen.class) {
            // A caller asking for BaseCodeBeen gets the whole untyped bean, code and msg included.
            return wrapValue(baseBean);
        }
        //如果是String类型 返回data的json
        if (clazz == String.class) {
            // For String, the data field is re-serialized, so the caller gets data's JSON text,
            // such as {"id":1}, rather than the full response.
            return wrapValue(JsonUtils.toJson(baseBean.getData()));
        }

        // Otherwise the decrypted text is parsed a second time with the full generic type. A
        // failure here becomes CODE_PARSE_ERROR, kept separate from decryption failures.
        BaseCodeBeen baseCodeBeen = null;
        try {
            if (isArray) {
                baseCodeBeen = parseBeanList(originString, clazz);
            } else {
                baseCodeBeen = parseBean(originString, clazz);
            }
            //05. 把baseCodeBeen添加到baseHashBeen
            baseHashBeen.setBaseCodeBeen(baseCodeBeen);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(new ApiException(CommonSubscriber.CODE_PARSE_ERROR, "序列化错误，请联系客服"));
        }
        // Emits only data, dropping code and msg.
        return wrapValue(baseCodeBeen.getData());
    }

    /**
     * Raw types let one flatMap serve any clazz. Each BaseApiHashBean maps to a Flowable of either
     * one item or an error.
     */
    private static Publisher decryptFlow(final Class clazz, final boolean isArray, Flowable upstream) {
        return upstream.flatMap(new Function<BaseApiHashBean, Publisher>() {
            @Override
            public Publisher apply(@NonNull BaseApiHashBean baseApiHashBean) throws Exception {
                return decryptResponse(clazz, isArray, baseApiHashBean);
            }
        });
    }

    /**
     * Public entry to wrapValue for raw, untyped values, used by unwrap for the data of a 200
     * response.
     */
    public static Flowable wrapObject(final Object value) {
        return wrapValue(value);
    }

}

/*
 * Static helpers that build OkHttp request bodies: URL-encoded forms from a string map, and
 * multipart form uploads from one or more files, each sent under the part name "file".
 */
package dlan.tools.project.api.utils;

import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodies {
    private static final String TAG = "RequestUtil";

    /**
     * json类型
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType MULTIPART_TYPE = MediaType.parse("multipart/form-data");

    /**
     * 构造参数实体
     */
    public static RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null map yields an empty form instead of failing.
        if (null == params) {
            params = new HashMap<String, String>();
        }
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Values that StringUtils.isBlank rejects are sent as empty strings, so every key in
            // the map is still added to the form.
            if (StringUtils.isBlank(value)) {
                value = "";
            }
            builder.add(key, value);
        }
        return builder.build();
    }

    /**
     * Wraps one file as a single form-data part named file, using the file's own name and the
     * multipart/form-data type. The absolute path is then logged.
     */
    public static RequestBody buildFileBody(File file) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MULTIPART_TYPE, file))
                .build();
        LogUtils.debug("selectedImage", "selectedImagePath=" + file.getAbsolutePath());
        return requestBody;
    }

    /**
     * Adds each file as its own part, all under the same field name file. OkHttp's builder throws
     * IllegalStateException at build() for an empty list, because a multipart body needs at least
     * one part.
     */
    public static RequestBody buildFilesBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MULTIPART_TYPE, file));
        }
        return builder.build();
    }
}

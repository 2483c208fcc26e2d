/*
 * Collects text fields and files for a POST and turns them into an OkHttp body when the request is
 * built. The body is form-encoded when no file was added and multipart/form-data otherwise. Both
 * maps keep insertion order, so parts go out in the order they were added.
 */
package com.weldano.sunmobile.okhttp.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 请求：表单字段；有文件时改为 multipart，每个文件一个同名 part
 */
public class PostRequest extends BaseRequest<PostRequest> {

    /**
     * A later value for the same key replaces the earlier one, so each field name is sent at most
     * once.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Each key maps to every file added under it. Null or empty lists never create an entry, so an
     * empty map means form mode.
     */
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** 值为 null 的字段不发送 */
    public PostRequest params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files) {
        if (files != null && !files.isEmpty()) {
            List<File> list = fileParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParams.put(key, list);
            }
            list.addAll(files);
        }
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // File parts follow all text parts. Each file becomes its own part, named by the key
            // and carrying the file name.
            for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    // Names whose extension URLConnection does not recognise fall back to
                    // application/octet-stream.
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            body = multipart.build();
        }
        return getRequestBuilder().post(body).build();
    }
}

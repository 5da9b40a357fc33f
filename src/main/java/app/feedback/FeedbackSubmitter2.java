/*
 * Submits a feedback report. Any attached images are compressed, then the feedback API is asked
 * for one upload credential per compressed file. Each file is PUT to its signed URL through this
 * class's own OkHttp client, and finally the feedback record is created with the returned object
 * keys and its id is returned. submit drives the whole sequence and calls uploadImage once per
 * image, in credential order. Every network call blocks the calling thread, and any failure,
 * checked or not, leaves submit unchecked through sneakyThrow.
 */
package app.feedback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.smarthome.ai.storage.AiAppInstanceStore;
import com.smarthome.feedback.model.dto.FeedbackCreateRequest;
import com.smarthome.feedback.model.dto.FeedbackCreateResponse;
import com.smarthome.feedback.model.dto.FeedbackImageCredentialResponse;
import com.smarthome.net.api.FeedbackApi;
import com.welvetra.recall.android.net.base.BaseResponse;

import androidx.viewpager2.widget.l_2;
import app.callback3.RegionHelper;
import app.common.TaggedHolder;
import app.compat.AmbientPrefsHolder;
import app.compress.ImageCompressor;
import app.compress.ImageSource;
import app.compress.ImageSourceAdapter;
import app.compress.LocalImageSource;
import app.compress.UriImageSource;
import feedbacktype.FeedbackIssueType;
import app.network.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class FeedbackSubmitter2 {

    public static volatile FeedbackSubmitter2 instance;
    /**
     * Timeouts are 30 s to connect, 60 s for reads and 120 s for writes. The write limit is the
     * widest, and in this class the client is used only by uploadImage to send image bodies.
     */
    public final OkHttpClient httpClient;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FeedbackSubmitter2() {
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns the created feedback id. When the attachment list is empty the image step is skipped
     * entirely, so objectKeys stays empty and the request carries no images. It blocks on
     * blockingFirst and on OkHttp's execute, so it has to run off the main thread.
     */
    public final String submit(android.content.Context context, l_2 form,
            String deviceUuid, boolean authorizeDeviceLog) {
        try {
            FeedbackApi api = (FeedbackApi) ServiceLocator.getInstance().create(FeedbackApi.class);
            long userId = AmbientPrefsHolder.ambientPrefs.getUid();
            String regionCode = AiAppInstanceStore.getInstance().get(RegionHelper.getCurrentRegion());
            ArrayList objectKeys = new ArrayList();
            // The list read from form.b is cast to ArrayList and drives the image step. Anything
            // else there throws ClassCastException, which leaves through sneakyThrow.
            ArrayList attachments = (ArrayList) form.b;

            if (!attachments.isEmpty()) {
                // Wrap every attachment in an image source, then compress them one by one
                TaggedHolder loader = new TaggedHolder(12);
                loader.first = context;
                loader.second = new ArrayList<>();
                // Strings and Files become local sources and Uris become URI sources read through
                // the loader. Any other element aborts the whole submission with
                // IllegalArgumentException before anything is compressed or uploaded.
                for (Object attachment : attachments) {
                    ArrayList sources = (ArrayList) loader.second;
                    if (attachment instanceof String) {
                        sources.add(new LocalImageSource((String) attachment, 1));
                        continue;
                    }
                    if (attachment instanceof File) {
                        sources.add(new LocalImageSource((File) attachment, 0));
                        continue;
                    }
                    if (!(attachment instanceof Uri)) {
                        throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                    }
                    sources.add(new UriImageSource(loader, (Uri) attachment));
                }
                ImageCompressor compressor = new ImageCompressor();
                compressor.target = null;
                ArrayList sources = (ArrayList) loader.second;
                compressor.threshold = 100;
                new Handler(Looper.getMainLooper(), compressor);
                Context compressContext = (Context) loader.first;
                List<File> compressed = new ArrayList<>();
                Iterator iterator = sources.iterator();
                // Sources are compressed in list order, so compressed.get(i) matches attachment i.
                // Each source is closed in the finally block even when compress throws, and
                // iterator.remove empties loader.second as the loop goes.
                while (iterator.hasNext()) {
                    ImageSource source = (ImageSource) iterator.next();
                    File file;
                    try {
                        file = compressor.compress(compressContext, source);
                    } finally {
                        ((ImageSourceAdapter) source).close();
                    }
                    compressed.add(file);
                    iterator.remove();
                }
                // Guard so that an empty result never reaches the credential request.
                if (compressed.isEmpty()) {
                    throw new IOException("Luban returned empty file list for " + attachments.size() + " uris");
                }

                JSONObject body = new JSONObject();
                // The credential request asks for exactly as many slots as there are compressed
                // files. The reply must hold at least that many images; any extra ones are
                // ignored.
                body.put("count", compressed.size());
                BaseResponse<FeedbackImageCredentialResponse> creds =
                        api.getImageUploadCredentials(userId,
                                RequestBody.create(MediaType.parse("application/json"), body.toString()))
                                .blockingFirst();
                // A missing layer anywhere in the reply, or a result_code other than SUCCESS,
                // fails here before any upload starts.
                if (creds == null || !"SUCCESS".equals(creds.result_code)
                        || creds.data == null || creds.data.images == null
                        || creds.data.images.size() < compressed.size()) {
                    throw new IOException("image credentials failed: "
                            + (creds != null ? creds.result_code : "null"));
                }
                // File i goes to credential i, and its objectKey is recorded in the same order. An
                // upload failure throws out of submit, so no feedback is created and any files
                // already uploaded are left without a feedback record.
                for (int i = 0; i < compressed.size(); i++) {
                    File img = compressed.get(i);
                    FeedbackImageCredentialResponse.Item item = creds.data.images.get(i);
                    uploadImage(img, item.uploadUrl);
                    objectKeys.add(item.objectKey);
                }
            }

            FeedbackCreateRequest req = new FeedbackCreateRequest();
            FeedbackIssueType issueType = (FeedbackIssueType) form.a;
            // No issue type gives an empty code list; otherwise the list holds that type's single
            // code.
            req.issueTypeCodes = issueType == null
                    ? Collections.<Integer>emptyList()
                    : Collections.singletonList(issueType.getCode());
            String content = (String) form.c;
            // Null content and contact are sent as empty strings, since Gson would otherwise leave
            // null fields out of the JSON.
            req.content = content != null ? content : "";
            String contact = (String) form.d;
            req.contact = contact != null ? contact : "";
            req.deviceUuid = deviceUuid;
            req.imageObjectKeys = objectKeys;
            req.authorizeDeviceLog = authorizeDeviceLog;

            BaseResponse<FeedbackCreateResponse> response =
                    api.createFeedback(userId, regionCode,
                            RequestBody.create(MediaType.parse("application/json"),
                                    new Gson().toJson(req)))
                            .blockingFirst();
            // Success needs result_code SUCCESS and a non-null feedbackId. Anything else becomes
            // an IOException naming the code, or naming null when there was no response at all.
            if (response != null && "SUCCESS".equals(response.result_code)
                    && response.data != null && response.data.feedbackId != null) {
                return response.data.feedbackId;
            }
            throw new IOException("create feedback failed: "
                    + (response != null ? response.result_code : "null"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * PUTs the file as image/jpeg to the signed URL, and try-with-resources closes the response.
     * On a status outside 200 to 299, the query string is cut off before the URL goes into the
     * message, so a URL ending in /a.jpg?sig=xyz is reported as /a.jpg?<signed> and the signature
     * stays out of logs.
     */
    public final void uploadImage(File file, String url) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            Request request = new Request.Builder().url(url).put(body).build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    String safe = url;
                    int idx = url.indexOf('?');
                    if (idx >= 0) {
                        safe = url.substring(0, idx) + "?<signed>";
                    }
                    throw new IOException("OSS PUT failed: HTTP " + response.code() + " url=" + safe);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op at runtime, so the original Throwable is thrown
        // unchanged. The declared RuntimeException return only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}

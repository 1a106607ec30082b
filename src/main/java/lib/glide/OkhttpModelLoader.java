/*
 * Glide asks handles first, then buildLoadData. Its fetcher runs the listener's Call synchronously
 * on the thread Glide loads on and streams the response body back. cleanup closes that body after
 * Glide has read it, and cancel aborts a running call.
 */
package lib.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide loader for http(s) url strings whose request is built by the listener's OkHttp call.
 */
public class OkhttpModelLoader implements ModelLoader<String, InputStream> {
    private final Listener listener;

    /**
     * Builds the request for a url, so headers or the client can differ per url; a new Call is
     * asked for on every load.
     */
    public interface Listener {
        Call getCall(String model);
    }

    public OkhttpModelLoader(Listener listener) {
        this.listener = listener;
    }

    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // The cache key is the url text alone, so loads of the same url share cache entries
        // whatever Call is built for them.
        return new LoadData<>(new ObjectKey(model), new Fetcher(model));
    }

    @Override
    public boolean handles(String model) {
        return model != null && (model.startsWith("http://") || model.startsWith("https://"));
    }

    private class Fetcher implements DataFetcher<InputStream> {
        private final String model;
        /**
         * Volatile because cancel can run on another thread while loadData is executing.
         */
        private volatile Call call;
        private ResponseBody body;

        Fetcher(String model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                call = listener.getCall(model);
                Response response = call.execute();
                // Kept even on failure so that cleanup can close it.
                body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A reply outside 2xx, such as 404, fails the load with its status code.
                    callback.onLoadFailed(new IOException("Request failed with code: " + response.code()));
                    return;
                }
                callback.onDataReady(body.byteStream());
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            // Read once so that the null check and the cancel see the same call.
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        private final Listener listener;

        public Factory(Listener listener) {
            this.listener = listener;
        }

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkhttpModelLoader(listener);
        }

        @Override
        public void teardown() {
        }
    }
}

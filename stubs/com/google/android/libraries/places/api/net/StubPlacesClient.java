// Stand-in for the Google Places SDK's client implementation: instead of Google's servers it asks
// the replacement places server of stubs/server (https://places.example/), which searches its own
// address list, and runs each call off the main thread as the SDK does.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class StubPlacesClient implements PlacesClient {
    private static final HttpUrl BASE = HttpUrl.get("https://places.example/");
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final OkHttpClient client = new OkHttpClient();
    private final String apiKey;

    public StubPlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            HttpUrl.Builder url = BASE.newBuilder("autocomplete")
                    .addQueryParameter("input", request.getQuery());
            if (request.getCountry() != null) {
                url.addQueryParameter("country", request.getCountry());
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement element : get(url.build()).getAsJsonArray("predictions")) {
                JsonObject prediction = element.getAsJsonObject();
                predictions.add(new AutocompletePrediction(
                        prediction.get("placeId").getAsString(),
                        prediction.get("primaryText").getAsString(),
                        prediction.get("secondaryText").getAsString()));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        // Every reply fills the name, and the position whenever the server sends lat, whatever
        // fields were asked for; the Places SDK fills only the requested fields.
        return Tasks.call(EXECUTOR, () -> {
            HttpUrl url = BASE.newBuilder("details")
                    .addQueryParameter("placeId", request.getPlaceId())
                    .build();
            JsonObject place = get(url).getAsJsonObject("place");
            LatLng latLng = place.has("lat")
                    ? new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble())
                    : null;
            return new FetchPlaceResponse(
                    new Place(request.getPlaceId(), place.get("name").getAsString(), latLng));
        });
    }

    private JsonObject get(HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).header("X-Places-Key", apiKey).build();
        try (Response response = client.newCall(request).execute()) {
            // A failed reply fails the task with an IOException, where the Places SDK fails it
            // with an ApiException.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Places request failed with HTTP " + response.code());
            }
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}

// Stand-in for the Acoustic Mobile Push SDK's QueueEventsClient: queues the events it is sent in memory.
// A send with flush set moves everything queued so far to the sent list, as no SDK server takes them.
package co.acoustic.mobile.push.sdk.api.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class QueueEventsClient {

    private final List<Event> queuedEvents = new ArrayList<>();
    private final List<Event> sentEvents = new ArrayList<>();

    /** The context is taken as callers pass it; an in-memory queue needs none. */
    public QueueEventsClient(Context context) {
        this();
    }

    protected QueueEventsClient() {
    }

    public synchronized void sendEvent(Context context, Event event, boolean flush) {
        queuedEvents.add(event);
        if (flush) {
            sentEvents.addAll(queuedEvents);
            queuedEvents.clear();
        }
    }

    public synchronized List<Event> getQueuedEvents() {
        return new ArrayList<>(queuedEvents);
    }

    public synchronized List<Event> getSentEvents() {
        return new ArrayList<>(sentEvents);
    }
}

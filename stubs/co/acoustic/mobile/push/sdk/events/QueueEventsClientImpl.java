// Stand-in for the Acoustic Mobile Push SDK's QueueEventsClientImpl: the QueueEventsClient made without a
// context; it queues events in memory like its parent.
package co.acoustic.mobile.push.sdk.events;

import co.acoustic.mobile.push.sdk.api.event.QueueEventsClient;

public class QueueEventsClientImpl extends QueueEventsClient {

    public QueueEventsClientImpl() {
        super();
    }
}

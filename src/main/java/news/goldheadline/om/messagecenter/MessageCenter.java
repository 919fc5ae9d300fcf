/*
 * Runs one process-wide bus. post wraps a type and payload in a Message and pushes it into a
 * serialized PublishSubject. subscribe filters that stream by the given types and hands matches to
 * the action. The returned Subscription must be unsubscribed to stop delivery.
 */
package news.goldheadline.om.messagecenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Passes messages between the screens: a subscriber gets, on the main thread, the messages of the
 * types it asked for that are posted after it subscribed.
 */
public class MessageCenter {
    private static final MessageCenter INSTANCE = new MessageCenter();
    /**
     * SerializedSubject lets several threads post at once without overlapping onNext calls.
     */
    private final Subject<Message, Message> bus = new SerializedSubject<>(PublishSubject.<Message>create());

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void post(int type, Object data) {
        // Returns at once; delivery to each subscriber is queued onto the main thread.
        bus.onNext(new Message(type, data));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Subscription subscribe(final Action1 action, final int[] types) {
        return bus.filter(message -> {
            for (int t : types) {
                if (t == message.type) {
                    return true;
                }
            }
            // An unmatched type is dropped for this subscriber only.
            return false;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }
}

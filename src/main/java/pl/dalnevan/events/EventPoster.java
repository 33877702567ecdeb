/*
 * Static helpers that build an event by reflection through a public one-argument constructor and
 * post it as sticky on the default EventBus, so later subscribers still get the latest one.
 * Reflective construction failures are logged as a warning and nothing is posted.
 */
package pl.dalnevan.events;

import com.byoutline.secretsauce.events.DialogEvent;
import com.byoutline.secretsauce.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;

public final class EventPoster {

    private EventPoster() {
    }

    /**
     * The event class needs a public constructor taking one String, as DismissDialogEvent has.
     */
    public static void tryToPostDialogEvent(Class<? extends DialogEvent> eventClass, String logTag, String dialogID) {
        tryToPostStickyEvent(eventClass, logTag, String.class, dialogID);
    }

    public static void tryToPostStickyEvent(Class eventClass, String logTag, Class paramClass, Object param) {
        try {
            Object e = eventClass.getConstructor(paramClass).newInstance(param);
            EventBus.getDefault().postSticky(e);
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            LogUtils.warn(logTag, "failed to create event of class: " + eventClass, e);
        }
    }

}

// Stand-in for com.byoutline.eventcallback.EventCallback (eventcallback library, not served): a
// retrofit Callback that turns the reply into bus events. Built step by step: onSuccess() or
// onError(), each followed by the events to post, whether they are sticky, and whether they are
// valid only for the session the call was made in; build() builds. Only the members the app calls.
package com.byoutline.eventcallback;

import android.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventCallback<S, E> implements Callback<S> {
    private final CallbackConfig config;
    private final Type errorType;
    private final List<Post> successPosts;
    private final List<Post> errorPosts;
    /** Session id when the callback was built, i.e. when the call was made. */
    private final Object sessionId;

    protected EventCallback(Builder<S, E> builder) {
        this.config = builder.config;
        this.errorType = builder.errorType;
        this.successPosts = new ArrayList<>(builder.successPosts);
        this.errorPosts = new ArrayList<>(builder.errorPosts);
        this.sessionId = config.sessionIdProvider.get();
    }

    /**
     * @param errorType class of the error body that error ResponseEvents receive
     */
    public static <S, E> Builder<S, E> builder(CallbackConfig config, Type errorType) {
        return new Builder<>(config, errorType);
    }

    @Override
    public void success(S result, Response response) {
        boolean sameSession = isSameSession();
        if (sameSession && result != null) {
            SuccessHandler handler = config.successHandlers.get(result.getClass());
            if (handler != null) {
                handler.onSuccess(result);
            }
        }
        post(successPosts, result, sameSession);
    }

    @Override
    public void failure(RetrofitError error) {
        post(errorPosts, errorBody(error), isSameSession());
    }

    private boolean isSameSession() {
        Object current = config.sessionIdProvider.get();
        return sessionId == null ? current == null : sessionId.equals(current);
    }

    private Object errorBody(RetrofitError error) {
        if (error.getResponse() == null || errorType == null) {
            return null;
        }
        try {
            return error.getBodyAs(errorType);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void post(List<Post> posts, Object response, boolean sameSession) {
        for (Post post : posts) {
            if (post.thisSessionOnly && !sameSession) {
                if (config.debug) {
                    Log.d("EventCallback", "reply of an older session dropped: " + post.event);
                }
                continue;
            }
            if (post.withResponse) {
                ((ResponseEvent) post.event).setResponse(response);
            }
            if (post.sticky) {
                config.bus.postSticky(post.event);
            } else {
                config.bus.post(post.event);
            }
        }
    }

    private static class Post {
        final Object event;
        final boolean withResponse;
        boolean sticky;
        boolean thisSessionOnly;

        Post(Object event, boolean withResponse) {
            this.event = event;
            this.withResponse = withResponse;
        }
    }

    public static class Builder<S, E> {
        final CallbackConfig config;
        final Type errorType;
        final List<Post> successPosts = new ArrayList<>();
        final List<Post> errorPosts = new ArrayList<>();

        Builder(CallbackConfig config, Type errorType) {
            this.config = config;
            this.errorType = errorType;
        }

        /** On success: the events that follow are posted when the call succeeds. */
        public Events<S, E> onSuccess() {
            return new Events<>(this, successPosts);
        }

        /** On error: the events that follow are posted when the call fails. */
        public Events<S, E> onError() {
            return new Events<>(this, errorPosts);
        }

        /** Builds the callback. */
        public EventCallback<S, E> build() {
            return new EventCallback<>(this);
        }
    }

    public static class Events<S, E> {
        private final Builder<S, E> builder;
        private final List<Post> target;
        private final List<Post> pending = new ArrayList<>();

        Events(Builder<S, E> builder, List<Post> target) {
            this.builder = builder;
            this.target = target;
        }

        /** Events posted as they are. */
        public Events<S, E> postEvents(Object... events) {
            for (Object event : events) {
                pending.add(new Post(event, false));
            }
            return this;
        }

        /** Events that get the reply (or the error body) through setResponse before posting. */
        public Events<S, E> postResponseEvents(ResponseEvent... events) {
            for (ResponseEvent event : events) {
                pending.add(new Post(event, true));
            }
            return this;
        }

        /** Not sticky. */
        public Validity<S, E> notSticky() {
            return new Validity<>(builder, target, pending, false);
        }

        /** Sticky: the events stay on the bus until a receiver removes them. */
        public Validity<S, E> sticky() {
            return new Validity<>(builder, target, pending, true);
        }
    }

    public static class Validity<S, E> {
        private final Builder<S, E> builder;
        private final List<Post> target;
        private final List<Post> pending;

        Validity(Builder<S, E> builder, List<Post> target, List<Post> pending, boolean sticky) {
            this.builder = builder;
            this.target = target;
            this.pending = pending;
            for (Post post : pending) {
                post.sticky = sticky;
            }
        }

        /** Valid this session only: dropped when the reply comes after the session changed. */
        public Builder<S, E> validThisSessionOnly() {
            return add(true);
        }

        /** Valid between sessions: posted whatever session the reply comes in. */
        public Builder<S, E> validBetweenSessions() {
            return add(false);
        }

        private Builder<S, E> add(boolean thisSessionOnly) {
            for (Post post : pending) {
                post.thisSessionOnly = thisSessionOnly;
            }
            target.addAll(pending);
            return builder;
        }
    }
}

package com.pelviza.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Url router: maps url patterns ("scheme://host/path/:param") to an activity class or a
 * RouteHandler. open() matches a url against the patterns; the ":name" path segments and the
 * query parameters go into the extras as strings. The tables are filled by the RouterInit_*
 * module classes, loaded on first use.
 */
public final class Router {

    /** The modules whose RouterInit_* tables the build holds. */
    private static final String[] MODULES = {"account", "author", "global", "medusa", "message", "newsdetail", "order", "quotes", "setting", "topic", "trade"};

    private static final Map<String, Object> ROUTES = new LinkedHashMap<>();
    private static boolean initialized;

    private Router() {
    }

    public static synchronized void map(String url, Class<?> target) {
        ROUTES.put(url, target);
    }

    public static synchronized void map(String url, RouteHandler handler) {
        ROUTES.put(url, handler);
    }

    /** Loads every module's table once; a module left out of the build is skipped. */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (String module : MODULES) {
            try {
                Class.forName("com.pelviza.router.init.RouterInit_" + module).getMethod("init").invoke(null);
            } catch (Exception e) {
                // the module is not in the build
            }
        }
    }

    /** True when a pattern matches the url. */
    public static boolean canOpen(String url) {
        return find(url, new Bundle()) != null;
    }

    /** True when a pattern maps to the activity class. */
    public static synchronized boolean routes(Class<?> target) {
        initialize();
        return ROUTES.containsValue(target);
    }

    public static boolean open(Context context, String url) {
        return open(context, url, null);
    }

    /**
     * Opens the activity or calls the handler mapped to the url, with the path and query
     * parameters and the given extras. Returns false when no pattern matches.
     */
    public static boolean open(Context context, String url, Bundle extras) {
        Bundle params = new Bundle();
        Object target = find(url, params);
        if (target == null) {
            return false;
        }
        if (extras != null) {
            params.putAll(extras);
        }
        params.putString("router_url", url);
        if (target instanceof RouteHandler) {
            ((RouteHandler) target).handle(context, Uri.parse(url), params);
            return true;
        }
        Intent intent = new Intent(context, (Class<?>) target);
        intent.putExtras(params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static synchronized Object find(String url, Bundle params) {
        initialize();
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        List<String> segments = uri.getPathSegments();
        for (Map.Entry<String, Object> e : ROUTES.entrySet()) {
            Uri pattern = Uri.parse(e.getKey());
            if (!eq(pattern.getScheme(), uri.getScheme()) || !eq(pattern.getHost(), uri.getHost())) {
                continue;
            }
            List<String> parts = pattern.getPathSegments();
            if (parts.size() != segments.size()) {
                continue;
            }
            Bundle found = new Bundle();
            boolean match = true;
            for (int i = 0; i < parts.size() && match; i++) {
                String p = parts.get(i);
                if (p.startsWith(":")) {
                    found.putString(p.substring(1), segments.get(i));
                } else {
                    match = p.equals(segments.get(i));
                }
            }
            if (match) {
                for (String name : new ArrayList<>(uri.getQueryParameterNames())) {
                    found.putString(name, uri.getQueryParameter(name));
                }
                params.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}

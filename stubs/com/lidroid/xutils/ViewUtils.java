// Small working replacement for xUtils 2's ViewUtils, which no registry serves: only inject(Activity).
package com.lidroid.xutils;

import android.app.Activity;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    /** Sets each @ViewInject field of the activity to the view found by its id. */
    public static void inject(Activity activity) {
        // Unlike xUtils, this stub ignores @ContentView and event annotations and sets only
        // @ViewInject fields.
        for (Field field : activity.getClass().getDeclaredFields()) {
            ViewInject viewInject = field.getAnnotation(ViewInject.class);
            if (viewInject != null) {
                field.setAccessible(true);
                try {
                    field.set(activity, activity.findViewById(viewInject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

package com.meldelix.words3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheShippedResources() {
        assertEquals("Words 3", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /**
     * Every built view holder (built from its parent) and custom view (built as a layout builds it) inflates its
     * layout and looks up or binds its views: each layout must hold those views, of the types the code casts them
     * to, and the resources the views load.
     */
    @Test
    public void builtViewHoldersAndViewsFindTheirViewsInTheirLayouts() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes.resolve("com/meldelix"))) {
            names = files.map(p -> classes.relativize(p).toString().replace('/', '.'))
                    .filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - ".class".length())).sorted().collect(Collectors.toList());
        }
        List<String> faults = new ArrayList<>();
        for (String name : names) {
            Class<?> type;
            Constructor<?> constructor;
            Object[] args;
            try {
                type = Class.forName(name, false, getClass().getClassLoader());
                if (View.class.isAssignableFrom(type)) {
                    constructor = type.getConstructor(Context.class, AttributeSet.class);
                    args = new Object[] {context, null};
                } else if (name.endsWith("ViewHolder")) {
                    constructor = type.getConstructor(ViewGroup.class);
                    args = new Object[] {new FrameLayout(context)};
                } else {
                    continue;
                }
            } catch (NoSuchMethodException | LinkageError e) {
                continue;
            }
            if (Modifier.isAbstract(type.getModifiers())) continue;
            try {
                constructor.newInstance(args);
            } catch (Throwable e) {
                // Only faults of the resources count here: a layout that does not inflate, a view missing or of
                // another type than the code casts to (ButterKnife reports both), a resource not found.
                for (Throwable t = e; t != null; t = t.getCause()) {
                    boolean fromButterKnife = t.getStackTrace().length > 0
                            && t.getStackTrace()[0].getClassName().startsWith("butterknife.");
                    if (t instanceof InflateException || t instanceof ClassCastException
                            || t instanceof Resources.NotFoundException || fromButterKnife) {
                        faults.add(name + ": " + t);
                        break;
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }
}

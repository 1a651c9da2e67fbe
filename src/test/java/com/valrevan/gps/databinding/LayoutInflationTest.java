/*
 * Finds every generated binding class in this package on the test class path and calls each one's
 * static inflate by reflection against a single themed activity. Failures are collected rather
 * than stopping at the first, so one assertion reports every failing binding with the deepest
 * cause of its exception. bindingClassNames supplies the class names, de-duplicated and sorted.
 */
package com.valrevan.gps.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valrevan.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

/**
 * Inflates every layout through its binding class, as the screens do, so a layout that lacks a
 * view its binding looks up, or holds one of another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before setup so that views reading AppTheme attributes can resolve them
        // during inflation.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passed as parent with attachToParent false, so layout params are built from the parent
        // while the inflated views stay unattached.
        FrameLayout parent = new FrameLayout(activity);

        List<String> bindings = bindingClassNames();
        // An empty list would let the loop pass without checking anything, so it fails the test
        // instead.
        assertFalse("no binding classes found", bindings.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : bindings) {
            // getMethod sits outside the try, so a class with no matching inflate fails the whole
            // test instead of being added to the list.
            Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                if (inflate.invoke(null, inflater, parent, false) == null) failures.add(name + ": no binding");
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(name.substring(name.lastIndexOf('.') + 1) + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + bindings.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The binding classes the build compiled, found in the class folders of this package. */
    private static List<String> bindingClassNames() throws Exception {
        String pkg = LayoutInflationTest.class.getPackage().getName();
        // A TreeSet drops a name found in more than one folder and keeps the list sorted.
        TreeSet<String> names = new TreeSet<>();
        // One folder can come back for each class-path entry that holds this package.
        Enumeration<URL> dirs = LayoutInflationTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only file folders are listed; entries inside jars are skipped.
            if (!"file".equals(url.getProtocol())) continue;
            String[] files = new File(url.toURI()).list();
            if (files == null) continue;
            for (String f : files) {
                // Nested classes, which contain $, are skipped, and the six-character ".class"
                // suffix is cut, so FooBinding.class gives FooBinding.
                if (f.endsWith("Binding.class") && !f.contains("$")) names.add(pkg + "." + f.substring(0, f.length() - 6));
            }
        }
        return new ArrayList<>(names);
    }
}

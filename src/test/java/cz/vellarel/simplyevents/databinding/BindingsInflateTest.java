/*
 * Lists the source files of the databinding package, loads the class named by each file, and calls
 * its static inflate(LayoutInflater, ViewGroup, boolean) by reflection with a themed inflater. For
 * each binding it checks that the root view exists and that every public field is non-null.
 * Failures are collected as text rather than stopping at the first, so one run reports every
 * broken binding. The source directory path is relative, so the test depends on running from the
 * module directory.
 */
package cz.vellarel.simplyevents.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding in databinding/ inflates its layout and finds all of its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in the app theme lets layouts that use theme attributes
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent is passed with attachToRoot false, so its layout params are used but the view
        // is never added to it.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        String[] files = new File("src/main/java/cz/vellarel/simplyevents/databinding").list();
        for (String file : files) {
            // A class name is the package name plus the file name without ".java".
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + file.replace(".java", ""));
            try {
                // Only classes with the three-argument static inflate are checked; a class without
                // it lands in the failure list with NoSuchMethodException.
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                ViewBinding bound = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                View root = bound.getRoot();
                assertNotNull(root);
                // every public view field is bound
                for (java.lang.reflect.Field field : binding.getFields()) {
                    assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(bound));
                }
            } catch (Throwable e) {
                // Method.invoke wraps errors thrown inside inflate in InvocationTargetException,
                // so the cause gives the real error. Assertion errors have no cause and are kept
                // as they are.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Pins the number of binding sources, so adding or removing a binding also needs this
        // count changed.
        assertEquals(72, files.length);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}

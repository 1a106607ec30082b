/*
 * Lists the entries of two databinding directories under src/main/java, skips any named in
 * excluded-sources.txt, and reflectively calls each class's static inflate(LayoutInflater,
 * ViewGroup, boolean) with an activity's inflater. An exception thrown inside inflate is recorded
 * and the loop goes on, so one run reports every broken layout at once. The test then asserts that
 * nothing failed and that at least one binding inflated.
 */
package com.bratetix.commonapp.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/** Every ViewBinding class in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Lines must match the form sources() produces, a path relative to src/main/java with the
        // .java file name.
        Set<String> excluded = new HashSet<>(Files.readAllLines(Paths.get("excluded-sources.txt")));
        // Some views cast their context to FragmentActivity, so the layouts inflate in an activity.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        List<String> failures = new ArrayList<>();
        // An empty or misplaced directory would otherwise pass with no failures, so the final
        // check requires this count to be above zero.
        int bound = 0;
        for (String dir : new String[]{"com/bratetix/commonapp/databinding", "com/bratetix/commonbase/databinding"}) {
            for (String file : sources(dir)) {
                if (excluded.contains(file)) {
                    continue;
                }
                // For example, com/bratetix/commonapp/databinding/FooBinding.java becomes
                // com.bratetix.commonapp.databinding.FooBinding.
                String name = file.replace('/', '.').replaceAll("\\.java$", "");
                try {
                    // With attachToParent false, the FrameLayout only supplies layout params and
                    // the inflated root is not added to it.
                    Class.forName(name)
                            .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                    bound++;
                } catch (InvocationTargetException e) {
                    // e.getCause() is what inflate threw; the loop finds its innermost cause, and
                    // both go into the report line.
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(name + ": " + e.getCause() + " <- " + cause);
                }
            }
        }
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(bound > 0);
    }

    /**
     * The paths are relative to the working directory, so the test must run from the module
     * directory; Files.list is not recursive and throws if the directory is missing.
     */
    private static List<String> sources(String dir) throws IOException {
        Path root = Paths.get("src/main/java");
        List<String> out = new ArrayList<>();
        try (Stream<Path> files = Files.list(root.resolve(dir))) {
            files.forEach(p -> out.add(root.relativize(p).toString()));
        }
        return out;
    }
}

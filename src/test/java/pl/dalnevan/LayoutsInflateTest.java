/*
 * Inflates every layout in R.layout inside the themed launcher activity, collecting failures
 * instead of stopping at the first one. It then finds each ButterKnife view injector source under
 * src/main/java and checks that its class binds to at least one layout that its own source names.
 * The views inflated in the first pass also filter the second pass, so only layouts that inflated
 * on their own are tried for binding. Numeric ids found in source are turned back into names
 * through the id-to-name map, and every problem is reported by one assertion.
 */
package pl.dalnevan;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.activities.LoginActivity;

/**
 * Every layout inflates in the launcher activity (app theme), and every class with a checked-in
 * view injector binds with ButterKnife to a layout its source inflates (named by R.layout or by
 * number).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Group 1 catches a name written as R.layout.name. Group 2 catches any standalone ten-digit
     * number, which is later looked up as a layout id and dropped if it names none.
     */
    private static final Pattern LAYOUT_REF = Pattern.compile("R\\.layout\\.(\\w+)|\\b(\\d{10})\\b");

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any activity is built, so the application reads the replacement server's
        // address when it is made.
        TestServer.fresh();
    }

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Context ctx = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        Map<String, View> views = new HashMap<>();
        // Filled for every layout field, including skipped fragment layouts, so any id number can
        // be mapped back to a name.
        Map<Integer, String> names = new HashMap<>();
        List<String> errors = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            names.put(f.getInt(null), f.getName());
            File xml = new File("src/main/res/layout/" + f.getName() + ".xml");
            // A layout with no XML file at this path is still inflated; only a readable file that
            // contains a fragment tag is skipped.
            if (xml.exists() && new String(Files.readAllBytes(xml.toPath()), "UTF-8").contains("<fragment")) {
                continue; // its fragment needs its own activity as host: inflated whenever that one starts
            }
            try {
                views.put(f.getName(), inflate(inflater, ctx, f.getInt(null)));
            } catch (Exception e) {
                errors.add(f.getName() + ": " + e);
            }
        }

        Path root = new File("src/main/java").toPath();
        List<Path> injectors;
        try (Stream<Path> s = Files.walk(root)) {
            injectors = s.filter(p -> p.toString().endsWith("$$ViewInjector.java")).collect(Collectors.toList());
        }
        assertTrue("no view injectors found", !injectors.isEmpty());
        for (Path injector : injectors) {
            String name = root.relativize(injector).toString().replace(".java", "").replace('/', '.').replace("$$ViewInjector", "");
            Class<?> target = Class.forName(name);
            // Unsafe.allocateInstance cannot create an abstract class.
            if (Modifier.isAbstract(target.getModifiers())) {
                continue; // bound through its subclasses
            }
            // Scans the top-level class's file beside the injector: the simple name Outer$Holder
            // is split on $, giving Outer.java.
            Path source = injector.resolveSibling(name.substring(name.lastIndexOf('.') + 1).split("\\$")[0] + ".java");
            Set<String> layouts = new LinkedHashSet<>();
            Matcher m = LAYOUT_REF.matcher(new String(Files.readAllBytes(source), "UTF-8"));
            while (m.find()) {
                // A ten-digit number is parsed as a long and narrowed to int before the lookup. A
                // number that is no layout id gives null, which is never a key of views, so it is
                // skipped.
                String layout = m.group(1) != null ? m.group(1) : names.get((int) Long.parseLong(m.group(2)));
                if (views.containsKey(layout)) {
                    layouts.add(layout);
                }
            }
            // Doubles as the outcome: it becomes null on the first layout that binds, and
            // otherwise holds one message per layout that failed.
            List<String> failures = new ArrayList<>();
            for (String layout : layouts) {
                try {
                    // Each attempt binds a fresh, constructor-less instance to a freshly inflated
                    // tree, so an earlier failed attempt leaves nothing behind.
                    ButterKnife.inject(allocate(target), inflate(inflater, ctx, R.layout.class.getField(layout).getInt(null)));
                    failures = null;
                    break;
                } catch (Exception e) {
                    failures.add(layout + ": " + e.getMessage());
                }
            }
            // A class whose source names no inflated layout leaves layouts empty and adds no
            // error.
            if (failures != null && !layouts.isEmpty()) {
                errors.add(name + " binds none of " + failures);
            }
        }
        assertTrue(String.join("\n", errors), errors.isEmpty());
    }

    /** Inflated in a parent as a screen is; a merge layout is attached to it. */
    private static View inflate(LayoutInflater inflater, Context ctx, int id) {
        // The parent lets the root's layout parameters be generated for a FrameLayout without
        // attaching the root by default.
        FrameLayout parent = new FrameLayout(ctx);
        try {
            return inflater.inflate(id, parent, false);
        } catch (android.view.InflateException e) {
            // String.valueOf turns a null message into "null", so an exception without a message
            // is rethrown.
            if (!String.valueOf(e.getMessage()).contains("merge")) {
                throw e;
            }
            // A merge root has no view of its own, so it can only be inflated into a parent; the
            // parent holding the merged children is returned.
            return inflater.inflate(id, parent, true);
        }
    }

    /** A bare instance to bind to: ButterKnife only sets its view fields and listeners. */
    private static Object allocate(Class<?> type) throws Exception {
        // Reaches Unsafe reflectively. allocateInstance makes an object without running any
        // constructor, so classes whose constructors need arguments can still be bound.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class);
        return allocate.invoke(unsafe, type);
    }
}

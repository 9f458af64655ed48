/*
 * Checks under Robolectric that generated R constants resolve to resources of matching type and
 * entry name, and that inflating every layout turns up every R.id constant somewhere. ids inflates
 * one layout and hands its root to collect, which walks the view tree recursively and gathers each
 * assigned id into one shared set.
 */
package com.torverex.ubest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyRFieldNamesItsResource() throws Exception {
        Resources res = app.getResources();
        // getClasses returns the public nested classes of R, such as string, style, layout and id,
        // and each public field in them is a static int read with a null receiver.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The message argument gives the field name on a type mismatch and the class name
                // on an entry mismatch, so a failure points at the constant involved.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(type.getSimpleName(), field.getName(), res.getResourceEntryName(id));
            }
        }
        assertEquals("Confirm", app.getString(R.string.confirm));
        // The theme in ApplicationInfo is the resource id that the manifest sets on the
        // application element.
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void layoutsInflateAndHoldEveryViewId() throws Exception {
        Set<Integer> found = new HashSet<>();
        // Every layout is inflated, so one that cannot inflate throws and fails the test.
        for (Field layout : R.layout.class.getFields()) {
            found.addAll(ids(layout.getInt(null)));
        }
        for (Field id : R.id.class.getFields()) {
            // An id declared in R but used by no layout fails here, named by its field.
            assertTrue(id.getName(), found.contains(id.getInt(null)));
        }
        // twin screens hold the same ids as the layouts that first name them
        assertEquals(ids(R.layout.mo_amap_bubble_left), ids(R.layout.mo_amap_bubble_right));
        // Set equality ignores child order and any id repeated within one layout.
        assertEquals(ids(R.layout.meidascanner_photo_browser_item_layout), ids(R.layout.photo_browser_item_layout));
        assertEquals(ids(R.layout.meidascanner_photobrowser_main_layout), ids(R.layout.photobrowser_main_layout));
        assertTrue(ids(R.layout.uz_media_scanner_imgfilelist).contains(R.id.listView1));
    }

    private Set<Integer> ids(int layout) {
        Set<Integer> ids = new HashSet<>();
        // With a null root the inflated view stays unattached and is returned as the top of the
        // tree, so its own id is collected too.
        collect(LayoutInflater.from(app).inflate(layout, null), ids);
        return ids;
    }

    private static void collect(View view, Set<Integer> ids) {
        // Views without an id report NO_ID and are skipped, but their children are still visited
        // below.
        if (view.getId() != View.NO_ID) {
            ids.add(view.getId());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), ids);
            }
        }
    }
}

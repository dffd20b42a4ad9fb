/*
 * Puts InspectionPictureAdapter, in editing or viewing mode, into a RecyclerView on a plain
 * Activity and checks its add slot, delete button and tap routing. show injects the adapter
 * through the app's Dagger component, fills it with picture paths on the test server's base URL
 * and lays the list out. relayout must follow any data change so the child views match the data
 * again.
 */
package galranor.com.mainmodule.main.patrol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.*;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$apptest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import galranor.com.mainmodule.*;
import galranor.com.mainmodule.main.home.patrol.work.ItemImageBean;
import galranor.com.mainmodule.main.patrol.adapter.InspectionPictureAdapter;
import melneTro.base.*;
import melneTro.network.NetworkModule;

@RunWith(RobolectricTestRunner.class)
public class InspectionPictureAdapterTest {

    @Rule
    public StandIn standIn = new StandIn();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    private InspectionPictureAdapter show(boolean editing, int pictures) {
        InspectionPictureAdapter adapter = new InspectionPictureAdapter(editing);
        // Builds the component from this activity and injects the adapter before it is bound to
        // the list.
        DaggerComponents.builder().baseActivityModule(new BaseActivityModule(activity)).networkModule(new NetworkModule())
                .preferencesModule(new PreferencesModule(activity)).mainModuleServer(new MainModuleServer()).build().inject(adapter);
        ArrayList<ItemImageBean> paths = new ArrayList<>();
        // The base URL is the property StandIn sets before each test; the paths run files/0.jpg up
        // to files/(pictures-1).jpg.
        for (int i = 0; i < pictures; i++) paths.add(new ItemImageBean(System.getProperty("inspection.baseurl") + "files/" + i + ".jpg"));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setData(paths);
        relayout();
        return adapter;
    }

    private void relayout() {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void editingShowsAnAddSlotBelowFourAndDeletesAndRebinds() {
        // Two pictures while editing give three children, the third being the add slot. Its click
        // starts a picker for result with request code 5000 and a maximum of 2, which is four
        // pictures less the two present.
        InspectionPictureAdapter adapter = show(true, 2);
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).findViewById(R.id.item_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5000, picker.requestCode);
        assertEquals(2, picker.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));

        // Deleting child 0 leaves only 1.jpg. Tapping the remaining picture must route to the
        // details screen with position 0 and a one-element imgArray, so the adapter passes its
        // current list.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        relayout();
        assertEquals(1, adapter.getDataList().size());
        assertTrue(adapter.getDataList().get(0).getPath().endsWith("files/1.jpg"));
        list.getChildAt(0).performClick();
        Postcard details = ARouter$$Providers$$apptest.LOST.get(0);
        assertEquals("/patrol/PictureDetailsActivity", details.getPath());
        assertEquals(0, details.getExtras().getInt("position"));
        assertEquals(1, details.getExtras().getParcelableArrayList("imgArray").size());

        // At four pictures there is no add slot: four children, and the last one is a picture with
        // a delete view.
        show(true, 4);
        assertEquals(4, list.getChildCount());
        assertNotNull(list.getChildAt(3).findViewById(R.id.delete));
    }

    @Test
    public void viewingShowsNoAddSlotAndNoDelete() {
        // In viewing mode two pictures give exactly two children, and each delete view is hidden.
        show(false, 2);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.delete).getVisibility());
    }
}

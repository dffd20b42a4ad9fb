/*
 * Renders single rows of two list adapters in a real RecyclerView and checks their text, checkbox
 * visibility and tap handling.
 */
package galranor.com.mainmodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import galranor.com.mainmodule.demo.*;
import galranor.com.mainmodule.main.home.competition.adapter.NoAnswerAdapter;
import galranor.com.mainmodule.main.home.competition.bean.UnAnsweredBean;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A RecyclerView creates rows only once it has a layout manager, an adapter and a layout pass.
     * Measuring with 0 (unspecified) and laying out at 480 by 800 gives it room for the first row.
     */
    private View firstRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnansweredQuestionShowsItsNumberAndTitleAndATapGivesItsPosition() {
        NoAnswerAdapter adapter = new NoAnswerAdapter();
        List<Integer> tapped = new ArrayList<>();
        // The bean's index 4 is shown as number 5, while the tap callback receives the index 4
        // itself.
        adapter.setData(new ArrayList<>(Arrays.asList(new UnAnsweredBean(4, new UnAnsweredBean.Question("安全帽的作用")))), tapped::add);
        View row = firstRow(adapter);
        assertEquals("5:安全帽的作用", text(row, R.id.no_answer_text));
        row.performClick();
        assertEquals(Arrays.asList(4), tapped);
    }

    @Test
    public void aClassShowsItsFieldsItsCheckboxByTypeAndOpensItsDetails() {
        Classbean bean = new Classbean("C1", "安全一班", "一车间", false);
        ClassAdapter adapter = new ClassAdapter();
        // Type 1 hides the row's checkbox.
        adapter.setData(new ArrayList<>(Arrays.asList(bean)), 1);
        View row = firstRow(adapter);
        assertEquals("C1 安全一班 一车间", text(row, R.id.tabs_new_layout_ItemView) + " " + text(row, R.id.className) + " " + text(row, R.id.classBelong));
        assertEquals(View.GONE, row.findViewById(R.id.box).getVisibility());

        // Type 2 shows the checkbox, and tapping it sets the check flag on the very bean passed
        // in.
        adapter.setData(new ArrayList<>(Arrays.asList(bean)), 2);
        row = firstRow(adapter);
        row.findViewById(R.id.box).performClick();
        assertTrue(bean.isCheck());

        row.performClick();
        // The details screen is built from the intent that the row tap started, so the class name
        // reaches it through that intent.
        Activity details = Robolectric.buildActivity(UpDataClassActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("安全一班", text(details.getWindow().getDecorView(), R.id.className));
    }
}

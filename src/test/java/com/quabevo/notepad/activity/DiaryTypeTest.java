/*
 * Drives the event-type screen under Robolectric, reached through the intent that Main's type
 * button starts, by typing into `typeEdit` and clicking the save button, the delete button and
 * list rows. It then reads the names back from the list's cursor rows. The three tests cover
 * adding, renaming and deleting types; the dialogs that refuse an empty or repeated name; and a
 * delete that needs a tapped row and is refused for a type that an item refers to.
 */
package com.quabevo.notepad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import com.quabevo.notepad.R;
import com.quabevo.notepad.utils.DiaryUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiaryTypeTest {
    private DiaryType screen;
    private EditText typeEdit;

    /** Opens the event types as the user does: from Main's button. */
    @Before
    public void openFromMain() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.main_type).performClick();
        // Reuses the exact intent that Main started, so the screen opens with whatever Main put in
        // it.
        screen = Robolectric.buildActivity(DiaryType.class, shadowOf(main).getNextStartedActivity()).setup().get();
        typeEdit = screen.findViewById(R.id.typeEdit);
    }

    private void save(String name) {
        typeEdit.setText(name);
        // Save both adds and renames. After a row is tapped, the save replaces that row's name
        // instead of adding a new row.
        screen.findViewById(R.id.type_save).performClick();
    }

    private void tapRow(int position) {
        ListView list = screen.findViewById(R.id.typeList);
        // Passes the row's own id with a null view, so the list's item listener gets the same
        // position and id as on a real tap.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    private List<String> listed() {
        ListView list = screen.findViewById(R.id.typeList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Column 1 of each row's cursor is read as the type name.
            names.add(((Cursor) list.getItemAtPosition(i)).getString(1));
        }
        return names;
    }

    private String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Clearing the latest dialog stops a later call from reading the same message again, and
        // leaves none for the null check at 360.
        ShadowDialog.reset();
        return message;
    }

    @Test
    public void addsRenamesAndDeletesTypes() {
        save("工作");
        save("生活");
        assertEquals(List.of("工作", "生活"), listed());

        // Row 1 is the second saved type, so its name is loaded into the edit.
        tapRow(1);
        assertEquals("生活", typeEdit.getText().toString());
        save("学习");
        assertEquals(List.of("工作", "学习"), listed());

        tapRow(0);
        screen.findViewById(R.id.type_del).performClick();
        assertEquals(List.of("学习"), listed());
        // A delete also empties the edit, so the next save adds a new type.
        assertEquals("", typeEdit.getText().toString());
    }

    @Test
    public void refusesEmptyAndRepeatedNames() {
        save("");
        assertEquals("事件类型不能为空", dialogMessage());
        save("工作");
        save("工作");
        assertEquals("名称不能重复", dialogMessage());
        // Saving a tapped row under the name it already has counts as a repeat. The test expects
        // the refusal, one row, and an empty edit afterward.
        tapRow(0);
        save("工作");
        assertEquals("名称不能重复", dialogMessage());
        assertEquals(List.of("工作"), listed());
        assertEquals("", typeEdit.getText().toString());
    }

    @Test
    public void deleteKeepsTypesInUseAndNeedsALoadedRow() {
        save("工作");
        // With no row tapped, the delete removes nothing and shows no dialog.
        screen.findViewById(R.id.type_del).performClick();
        assertEquals(List.of("工作"), listed());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tapRow(0);
        ContentValues item = new ContentValues();
        // Column 0 of the tapped row is its `_id`, stored as the new item's `event_type`, which
        // puts that type in use.
        item.put("event_type", ((Cursor) ((ListView) screen.findViewById(R.id.typeList)).getItemAtPosition(0)).getLong(0));
        screen.getContentResolver().insert(DiaryUtil.DIARY_ITEM_CONTENT_URI, item);
        screen.findViewById(R.id.type_del).performClick();
        assertEquals("事件类型已经被使用，不能删除", dialogMessage());
        assertEquals(List.of("工作"), listed());
    }
}

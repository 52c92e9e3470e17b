/*
 * Shows the diary's event types in a list and lets the user add, rename or delete one through a
 * single edit box and two buttons. Clicking a row loads its id into `_id` and its name into
 * `typeEdit`. Save then inserts when `_id` is 0 or updates that row otherwise, and delete removes
 * it only if no diary item refers to it. `onCreate` must call `initViews` and `initEvents` before
 * `fillData`, since `fillData` opens the `dbUtil` adapter that both button handlers use. Banner
 * and interstitial ads are requested on creation, and the interstitial again on every resume.
 */
package com.quabevo.notepad.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.kc.openset.OSETBanner;
import com.kc.openset.OSETInsert;
import com.kc.openset.OSETListener;
import com.quabevo.notepad.BaseActivity;
import com.quabevo.notepad.R;
import com.quabevo.notepad.provider.TypeAdapter;
import com.quabevo.notepad.utils.DiaryUtil;
import com.quabevo.notepad.utils.HeaderView;

public class DiaryType extends BaseActivity {

	private HeaderView headerView;
	private TypeAdapter dbUtil;
	private Cursor eventTypeCursor;
	private EditText typeEdit;
	private ListView typeList;
	private Button type_save, type_del;
	/**
	 * Id of the selected type row; 0 means nothing is selected, so the next save creates a new
	 * type, and both handlers reset it to 0 after acting.
	 */
	private int _id;
	// Ad
	ViewGroup bannerContainer;
	private String banCodeId = "YOUR_BANNER_CODE_ID";//banner广告
	private String iadCodeId = "YOUR_INSERT_CODE_ID";//插屏

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diarytype);
		initViews();
		initEvents();
		fillData();

		bannerContainer = this.findViewById(R.id.diarytype_ad);
		OSETBanner.getInstance().show(DiaryType.this,banCodeId,bannerContainer, new OSETListener() {
			@Override
			public void onShow() {}
			@Override
			public void onClick() {}
			@Override
			public void onClose() {}
			@Override
			public void onError(final String s, final String s1) {}
		});
		// `onResume` also runs right after `onCreate`, so on first start the interstitial is
		// requested twice.
		showAd();

	}

	//展示插页广告
	public void showAd(){
		OSETInsert.getInstance().show(DiaryType.this, iadCodeId,new OSETListener() {
			@Override
			public void onShow() {}
			@Override
			public void onClick() {}
			@Override
			public void onClose() {}
			@Override
			public void onError(final String s, final String s1) { }
		});
	}

	private void fillData() {
		dbUtil = new TypeAdapter(this);
		dbUtil.open();
		eventTypeCursor = dbUtil.fetchAllEventTypes();
		// Managing the cursor ties it to the activity's lifecycle, and the `requery` calls in the
		// button handlers refresh this same cursor.
		startManagingCursor(eventTypeCursor);
		// Create an array of the fields we want to map from
		String[] from = new String[] { "name"};
		// and an array of the field ids we want to map to

		typeList = super.findViewById(R.id.typeList);
		typeEdit = super.findViewById(R.id.typeEdit);
		// Binds each row's `name` column to `listTextview` in the `typeitem` layout;
		// `SimpleCursorAdapter` requires the cursor to include an `_id` column.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				R.layout.typeitem, eventTypeCursor, from,
				new int[] { R.id.listTextview });
		typeList.setAdapter(adapter);
		typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Reads column 0 as the id and column 1 as the name. For example, tapping the
				// third row moves to position 2 and loads that row, so the next save updates it
				// instead of inserting.
				eventTypeCursor.moveToPosition(position);
				_id = eventTypeCursor.getInt(0);
				typeEdit.setText(eventTypeCursor.getString(1));
			}
		});
		typeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// The selection path, used for keyboard or trackball focus, reads the same two
				// columns from the adapter's selected cursor.
				SQLiteCursor mCursor = (SQLiteCursor) parent.getSelectedItem();
				_id = mCursor.getInt(0);
				typeEdit.setText(mCursor.getString(1));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Clearing the selection returns the screen to "new type" mode.
				_id = 0;
				typeEdit.setText("");
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		showAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbUtil.close();
	}

	@Override
	public void initViews() {
		headerView = findViewById(R.id.type_header);
		typeEdit = findViewById(R.id.typeEdit);
		type_save = findViewById(R.id.type_save);
		type_del = findViewById(R.id.type_del);
	}

	@Override
	public void initEvents() {
		headerView.setTitleText("新建类型");
		type_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Main.instance.onStop();
				Main.instance.onResume();
				// Checks run in this order: an empty name is rejected, then any name already in
				// the table. Because of the second check, saving a selected type under its
				// unchanged name is also rejected.
				String name = typeEdit.getText().toString();
				if (name.equals("")) {
					DiaryUtil.dialog("事件类型不能为空", DiaryType.this);
				} else if (isNameUsed(name)) {
					DiaryUtil.dialog("名称不能重复", DiaryType.this);
				} else if (_id == 0) {
					dbUtil.createEventType(name);
				} else {
					dbUtil.updateEventType(_id, name);
				}
				// This runs after every branch, rejections included, so the list is refreshed and
				// the typed text and selection are discarded either way.
				eventTypeCursor.requery();
				typeList.invalidateViews();
				typeEdit.setText("");
				_id = 0;
			}
		});
		type_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Main.instance.onStop();
				Main.instance.onResume();
				// Delete does nothing while no row is selected.
				if (_id == 0)
					return;
				if (isUsed(_id)) {
					DiaryUtil.dialog("事件类型已经被使用，不能删除", DiaryType.this);
				} else {
					dbUtil.deleteEventType(_id);
					eventTypeCursor.requery();
					typeList.invalidateViews();
					typeEdit.setText("");
					_id = 0;
				}
			}
		});
	}

	/**
	 * Looks up diary items whose `event_type` equals the id as a string; one match is enough to
	 * block deletion.
	 */
	private boolean isUsed(long id) {
		Cursor c = getContentResolver().query(DiaryUtil.DIARY_ITEM_CONTENT_URI,
				new String[] { "event_type"},
				"event_type=?", new String[] { "" + id }, null);
		int count = c.getCount();
		c.close();
		if (count > 0)
			return true;
		else
			return false;
	}

	/**
	 * Exact match against every stored type name; any existing row counts as used.
	 */
	private boolean isNameUsed(String name) {
		Cursor cursor = getContentResolver().query(
				DiaryUtil.EVENT_TYPE_CONTENT_URI,
				new String[] { "_id" }, "name=?",
				new String[] { name }, null);
		int count = cursor.getCount();
		cursor.close();
		if (count > 0)
			return true;
		else
			return false;
	}
}

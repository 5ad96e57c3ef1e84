// Stand-in for the B4A runtime: the ListView, one text row per item.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@SuppressWarnings("unchecked")
	public void AddSingleLine(CharSequence text) {
		ListView lv = getObject();
		if (lv.getAdapter() == null)
			lv.setAdapter(new ArrayAdapter<CharSequence>(lv.getContext(), android.R.layout.simple_list_item_1));
		((ArrayAdapter<CharSequence>) lv.getAdapter()).add(text);
	}
}

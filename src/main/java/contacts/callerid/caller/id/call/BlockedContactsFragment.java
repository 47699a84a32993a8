package contacts.callerid.caller.id.call;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * First page of the block screen: the blocked contacts, each with a coloured initial and a delete
 * button.
 */
public class BlockedContactsFragment extends Fragment {
	Cursor cursor;
	BlockDbHelper blockDb;
	/** The initials' circle colours, taken in turn by row. */
	int[] colors = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};
	RelativeLayout circleLayout;
	TextView iconText;
	ListView list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		list = (ListView) inflater.inflate(R.layout.photo_block_list, container, false);
		blockDb = new BlockDbHelper(getActivity());
		blockDb.open();
		refreshList();
		return list;
	}

	/** Reads the block list again and shows it. */
	void refreshList() {
		cursor = blockDb.getBlockedContacts();
		list.setAdapter(new BlockListAdapter(this, getActivity()));
	}
}

/*
 * Inflates a list and opens the block database, then binds the blocked-calls cursor's name, number
 * and time columns to three text views of each row.
 */
package contacts.callerid.caller.id.call;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Second page of the block screen: the calls that were blocked, with name, number and time.
 */
public class BlockedCallLogsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(R.layout.photo_block_list, container, false);
		BlockDbHelper blockDb = new BlockDbHelper(getActivity());
		// open must run before getBlockedCalls, which queries the database that open sets.
		blockDb.open();
		// The query includes _id, which the cursor adapter requires; with flags 0 it neither
		// requeries nor observes changes.
		list.setAdapter(new SimpleCursorAdapter(getActivity(), R.layout.photo_call_row, blockDb.getBlockedCalls(),
				new String[] {"name", "number", "time"}, new int[] {R.id.tv1, R.id.tv2, R.id.tv5}, 0));
		return list;
	}
}

/*
 * Lists blocked contacts by reading rows straight from the owner fragment's shared cursor. The row
 * count is the cursor's count. Each row moves the cursor to its position and reads column 1 as the
 * name and column 2 as the number. Each row also gets a tinted circle with the name's first
 * letter, and a delete button tied to that row's position.
 */
package contacts.callerid.caller.id.call;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

class BlockListAdapter extends BaseAdapter {
	final BlockedContactsFragment owner;
	Context context;

	public BlockListAdapter(BlockedContactsFragment owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	// Leaves the context unset.
	public BlockListAdapter(BlockedContactsFragment owner, BlockedContactsFragment other) {
		this.owner = owner;
	}
	
	/**
	 * Rows follow the owner's cursor, so the cursor must be set before the list is shown.
	 */
	public int getCount()
	{
		return owner.cursor.getCount();
	}
	
	/**
	 * Row data is read from the cursor in getView, so no item object or stable id is given.
	 */
	public Object getItem(int position)
	{
		return null;
	}
	
	public long getItemId(int position)
	{
		return 0L;
	}
	
	public View getView(final int position, View view, ViewGroup parent)
	{
		try
		{
			// A new row is inflated on every call; the recycled view passed in is only kept if
			// inflation throws.
			LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.photo_callblock_listview, parent, false);
			try
			{
				
				final TextView blockedName = (TextView)view.findViewById(R.id.textview2);
				final TextView phone = (TextView)view.findViewById(R.id.textview3);
				

				// These are fields on the owner, so each row overwrites them and they end up
				// holding the last row drawn.
				owner.circleLayout = (RelativeLayout) view.findViewById(R.id.circlerel);
				owner.iconText = (TextView) view.findViewById(R.id.idicon);
				
				// The name and number reads below depend on this move, because the cursor is
				// shared by all rows.
				owner.cursor.moveToPosition(position);
				
				try
				{
					LayerDrawable ld = (LayerDrawable) owner.circleLayout.getBackground();
					GradientDrawable shape = (GradientDrawable) ld
							.findDrawableByLayerId(R.id.shape_id);
					// Colours cycle by position; with 5 colours, position 7 uses colors[2].
					shape.setColor(owner.colors[position%owner.colors.length]);
					
					
				}
				catch(Exception e)
				{
					
				}
				
				blockedName.setText(owner.cursor.getString(1));
				
			    phone.setText(owner.cursor.getString(2));
				

				try {
					
					// Shows the first character of the name in upper case, so "anna" gives "A". An
					// empty or null name makes substring throw, which leads to "U" and "Unknown".
					owner.iconText.setText(owner.cursor.getString(1).substring(0, 1).toUpperCase().trim());
				} catch (Exception e) {
					
					owner.iconText.setText("U");
					blockedName.setText("Unknown");
				}
			} catch (Exception e) {
				Toast.makeText(owner.getActivity(), "exception at LIST.", Toast.LENGTH_SHORT).show();
				
			}
		}
		catch (Exception e) {
			// Inflation failed: the passed-in view is kept.
			Toast.makeText(owner.getActivity(), "exception at LIST.", Toast.LENGTH_SHORT).show();
		}
		// Attached outside both try blocks, so every returned row gets a delete handler for its
		// position.
		Button deleteButton = (Button)view.findViewById(R.id.deletebutton1);
		deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		return view;
	}
}

/*
 * Deletes a blocked contact once the user confirms. It moves the owner's shared cursor to the
 * stored position, passes column 0 of that row to blockDb.deleteBlock, then asks the fragment to
 * refreshList. Any failure shows a toast.
 */
package contacts.callerid.caller.id.call;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;
    private final int position;

    DeleteConfirmListener(DeleteClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which)
    {
      try
      {
        // The cursor is shared with the adapter, so it must be moved here before column 0 is read.
        parent.adapter.owner.cursor.moveToPosition(position);
        parent.adapter.owner.blockDb.deleteBlock(parent.adapter.owner.cursor.getString(0));
        parent.adapter.owner.refreshList();
      }
      catch (Exception e)
      {
        Toast.makeText(parent.adapter.owner.getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
      }
    }
  }

/*
 * Asks the user to confirm deleting one blocked-contact row. The dialog uses the owner fragment's
 * activity. ok goes to DeleteConfirmListener with this row's position, and cancel goes to
 * DeleteCancelListener. Any failure to build or show the dialog is swallowed.
 */
package contacts.callerid.caller.id.call;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final BlockListAdapter adapter;
    /**
     * This is the list position captured when the row was drawn, not a database id.
     */
    private final int position;

    DeleteClickListener(BlockListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
      try
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.owner.getActivity());
        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete block contact?");
        builder.setPositiveButton("ok", new DeleteConfirmListener(this, position));
        builder.setNegativeButton("cancel", new DeleteCancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
      }
      catch (Exception e)
      {
      }
    }
  }

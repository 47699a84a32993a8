/*
 * Hosts the block-list screen: a ViewPager filled by a BlockedTabsAdapter, and an options item
 * that opens a dialog for adding a blocked contact by name and number. The dialog's add-contact,
 * block and cancel buttons get listeners constructed with this activity. A picked contact comes
 * back through onActivityResult, which fills the dialog's edit fields. The BlockDbHelper opened in
 * onCreate is closed in onDestroy.
 */
package contacts.callerid.caller.id.call;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import contacts.callerid.caller.id.call.pager.BlockedTabsAdapter;

@SuppressLint("NewApi")
public class Photo_Contact_BlockActivity extends FragmentActivity{

    private ActionBar actionBar;

    BlockDbHelper blockDb;
    BlockedContactsFragment contactsFragment;
    ListView listView;
    private BlockedTabsAdapter pagerAdapter;
    Cursor cursor;
    Button addContactButton, cancelButton, blockButton;
    EditText nameEdit, numberEdit;
    Integer selectedId;
    /**
     * Not assigned in this class, so unless something else sets it, it is 0 and onActivityResult
     * only accepts results for request code 0.
     */
    protected int requestCode;
    /* Access the StartAppAd class */
    private StartAppAd startAppAd = new StartAppAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_stdcodes);
        StartAppSDK.init(this, getString( R.string.ApplicationID), true);
        StartAppAd.disableSplash();
        // Pager setup and the database open share one try, so a pager failure also leaves blockDb
        // null.
        try {
            ViewPager fragmentsPager = (ViewPager) findViewById(R.id.pager);
            BlockedTabsAdapter fragmentAdapter = new BlockedTabsAdapter(
                    getSupportFragmentManager());
            fragmentsPager.setAdapter(fragmentAdapter);
            blockDb = new BlockDbHelper(this);
            blockDb.open();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        blockDb.close();
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        try{
            if (reqCode == requestCode && resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        String id = cursor.getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String phone = cursor
                                .getString(cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        nameEdit.setText(id);
                        numberEdit.setText(phone);
                    }
                }
                cursor.close();
            }}
        catch(Exception e)
        {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addcontact_block, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.addnumber) {
            try {
                final Dialog dialog = new Dialog(Photo_Contact_BlockActivity.this);
                dialog.setContentView(R.layout.photo_insert);
                dialog.setTitle("Add Blocked Contact");
                // get the Refferences of views
                nameEdit = (EditText) dialog
                        .findViewById(R.id.contact_name);
                numberEdit = (EditText) dialog
                        .findViewById(R.id.phone_number);
                addContactButton = (Button) dialog
                        .findViewById(R.id.add_contact);

                addContactButton.setOnClickListener(new AddContactClickListener(Photo_Contact_BlockActivity.this));

                blockButton = (Button) dialog.findViewById(R.id.btn_block);
                blockButton.setOnClickListener(new SaveContactListener(this, dialog));
                dialog.show();

                cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
                cancelButton.setOnClickListener(new DismissListener(this,dialog));
                return true;
            } catch (Exception e) {

            }

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Load ads into Back Press AppWall
		 startAppAd.loadAd();
		    // Show the AppWall
		    startAppAd.onBackPressed();
    }
}

/*
 * Sets up a grid and a Home button, then starts ShuffleTask. The grid stays empty until a message
 * reaches the main-thread handler: 0 fills it from shuffledEntries, and 99 shows an alert instead.
 * The entry lists are instance fields, shared between the code that builds them and the handler
 * that reads shuffledEntries.
 */
package contacts.callerid.caller.id.call;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Shown on Back from the home screen: the apps the home screen fetched, in a shuffled order, and
 * a Home button.
 */
public class ExitActivity extends ActionBarActivity {
    AppIconViewHolder viewHolder;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    ArrayList entries = new ArrayList();
    ArrayList shuffledEntries = new ArrayList();
    ArrayList usedIndexes = new ArrayList();
    GridView grid;

    /** Message 0 shows shuffledEntries; message 99 reports that the shuffle failed. */
    Handler handler = new Handler(Looper.getMainLooper()) {
        // This runs on the main looper, so the handler may touch grid whatever thread sent the
        // message.
        public void handleMessage(Message message) {
            switch (message.what) {
            case 0:
                // Each message 0 sets a fresh adapter over the current contents of
                // shuffledEntries.
                grid.setAdapter(new AppIconAdapter(ExitActivity.this, ExitActivity.this,
                        R.layout.ltd_front_listitem, shuffledEntries));
                break;
            case 99:
                AlertDialog dialog = new AlertDialog.Builder(ExitActivity.this)
                        .setMessage("The apps could not be shown.").create();
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogDismissListener(ExitActivity.this, dialog));
                dialog.show();
                break;
            }
        }
    };

    /** The apps that the home screen fetched. */
    void loadEntries() {
        // This replaces the field's reference rather than adding to the list, so any earlier
        // contents of entries are dropped.
        entries = CountryEntry.getAllEntries();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        // The loader must be initialised before the grid's adapter asks it to display icons.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        grid = (GridView) findViewById(R.id.exit_gridview);
        ((Button) findViewById(R.id.home)).setOnClickListener(new HomeClickListener(this));
        // This is started last, so grid already exists when message 0 can arrive.
        new ShuffleTask(this).execute();
    }
}
